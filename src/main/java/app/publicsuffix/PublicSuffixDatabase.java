package app.publicsuffix;

import app.util3.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.IDN;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import stream.BufferedInput;
import stream.Streams;
import stream.VerboseLog;
import text.StringDecoder;

/** A database of public suffix rules, loaded from a bundled resource. */
public final class PublicSuffixDatabase {

  public static String PUBLIC_SUFFIX_RESOURCE = StringDecoder.decode(new byte[]{}, "");

  private static final byte EXCEPTION_MARKER = '!';

  private static final byte[] WILDCARD_RULE = {'*'};

  private static final String[] EMPTY_RULES = new String[0];

  private static final String[] PREVAILING_RULE = new String[] {StringDecoder.decode(new byte[]{}, "")};

  private static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

  private final AtomicBoolean listReadStarted = new AtomicBoolean(false);
  private final CountDownLatch listReadLatch = new CountDownLatch(1);

  /** The list of public suffixes, by reverse rule by label. */
  private byte[] rules;
  private byte[] exceptionRules;

  /**
   * Returns the matching {@code rule}.
   */
  private String[] findMatchingRule(String[] labels) {
    if (!listReadStarted.get() && listReadStarted.compareAndSet(false, true)) {
      loadRulesSafely();
    } else {
      try {
        listReadLatch.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }

    synchronized (this) {
      if (rules == null) {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, ""));
      }
    }

    // Encode each label as UTF-8.
    byte[][] domainLabels = new byte[labels.length][];
    for (int i = 0; i < labels.length; i++) {
      domainLabels[i] = labels[i].getBytes(Util.UTF_8);
    }

    // Start by looking for exact matches. We start at the leftmost label. For example, foo.bar.com
    // will look like: [foo, bar, com], [bar, com], [com]. The longest matching rule wins.
    String exactMatch = null;
    for (int i = 0; i < domainLabels.length; i++) {
      String rule = binarySearch(rules, domainLabels, i);
      if (rule != null) {
        exactMatch = rule;
        break;
      }
    }

    // Try wildcard rules: labels are replaced with '*' one by one from the left,
    // and the first match wins.
    String wildcardMatch = null;
    if (domainLabels.length > 1) {
      byte[][] wildcardLabels = domainLabels.clone();
      for (int labelIndex = 0; labelIndex < wildcardLabels.length - 1; labelIndex++) {
        wildcardLabels[labelIndex] = WILDCARD_RULE;
        String rule = binarySearch(rules, wildcardLabels, labelIndex);
        if (rule != null) {
          wildcardMatch = rule;
          break;
        }
      }
    }

    // Exception rules are only tried if a wildcard rule matched.
    String exception = null;
    if (wildcardMatch != null) {
      for (int labelIndex = 0; labelIndex < domainLabels.length - 1; labelIndex++) {
        String rule = binarySearch(exceptionRules, domainLabels, labelIndex);
        if (rule != null) {
          exception = rule;
          break;
        }
      }
    }

    String[] rule;
    if (exception != null) {
      exception = StringDecoder.decode(new byte[]{}, "")
          + exception;
      rule = exception.split(StringDecoder.decode(new byte[]{}, ""));

    } else if (exactMatch == null && wildcardMatch == null) {
      return PREVAILING_RULE;

    } else {
      // Assemble the result array. Start with the longest match.
      String[] exactRuleLabels = exactMatch != null
          ? exactMatch.split(StringDecoder.decode(new byte[]{}, ""))
          : EMPTY_RULES;
      String[] wildcardRuleLabels = wildcardMatch != null
          ? wildcardMatch.split(StringDecoder.decode(new byte[]{}, ""))
          : EMPTY_RULES;
      rule = exactRuleLabels.length > wildcardRuleLabels.length
          ? exactRuleLabels
          : wildcardRuleLabels;
    }

    return rule;
  }
 
  private void loadRules() throws IOException {
    InputStream resource = PublicSuffixDatabase.class.getResourceAsStream(PUBLIC_SUFFIX_RESOURCE);
    if (resource == null) {
      return;
    }

    byte[] rules;
    byte[] exceptionRules;

    BufferedInput bufferedSource = Streams.buffer(new VerboseLog(
        Streams.source(resource)));
    try {
      int totalBytes = bufferedSource.readInt();
      rules = new byte[totalBytes];
      bufferedSource.readFully(rules);

      int totalExceptionBytes = bufferedSource.readInt();
      exceptionRules = new byte[totalExceptionBytes];
      bufferedSource.readFully(exceptionRules);
    } finally {
      Util.closeQuietly(bufferedSource);
    }

    synchronized (this) {
      this.rules = rules;
      this.exceptionRules = exceptionRules;
    }
  }

  private void loadRulesSafely() {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          loadRules();
          break;
        } catch (InterruptedIOException e) {
          interrupted = true;
        } catch (IOException e) {
          platform.Logger.get().log(5,
              StringDecoder.decode(new byte[]{}, ""), e);
          break;
        }
      }
    } finally {
      // Waiting callers go on even when the rules could not be read.
      listReadLatch.countDown();
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }

  }
 
  public static PublicSuffixDatabase getInstance() {
    return INSTANCE;
  }

  /**
   * Binary-searches {@code rules}, a sorted list of newline-terminated rules, for the rule that
   * equals the labels of {@code domainLabels} from {@code labelIndex} on, joined by dots.
   *
   * @param rules an array of rules, where each rule is several labels separated by dots (ex.
   * {@code "foo.bar.com"}.
   * @param domainLabels a domain's labels, i.e. {@code ["foo", "bar", "com"]}.
   * @param labelIndex the first label of {@code domainLabels} to compare.
   * @return {@code null} if there is no match, otherwise the matching rule.
   */
  private static String binarySearch(byte[] rules, byte[][] domainLabels, int labelIndex) {
    int low = 0;
    int high = rules.length;
    String match = null;

    while (low < high) {

      // Look at the label at the halfway point.
      // Move back to the start of the line containing the midpoint.
      int mid = (low + high) / 2;
      while (mid > -1 && rules[mid] != '\n') {
        mid--;
      }
      mid++;
      
      // get how long that line is going to be
      int end = 1;
      while (rules[mid + end] != '\n') {
        end++;
      }
      int publicSuffixLength = mid + end - mid;

      // Compare the rule with the labels.
      int compareResult;
      int rulePos = 0;
      int labelPos = labelIndex;
      boolean expectDot = false;
      int labelByteIndex = 0;
      while (true) {
        int labelChar;
        if (expectDot) {
          labelChar = '.';
          expectDot = false;
        } else {
          labelChar = domainLabels[labelPos][labelByteIndex] & 0xff;
        }

        int ruleChar = rules[mid + rulePos] & 0xff;
        compareResult = labelChar - ruleChar;

        if (compareResult != 0) {
          break;
        }
        rulePos++;
        labelByteIndex++;

        if (rulePos == publicSuffixLength) {
            break;
        }
        
        if (domainLabels[labelPos].length != labelByteIndex) {
          continue; // Still inside the current label.
        }
        if (labelPos == domainLabels.length - 1) {
          break;
        }
        labelPos++;
        expectDot = true;
        labelByteIndex = -1;
        
      }
      
      if (compareResult < 0) {
        high = mid - 1;
      } else if (compareResult > 0) {
        low = mid + end + 1;
      } else {
        // The compared prefixes are equal; compare the bytes left on both sides.
        int publicSuffixBytesLeft = publicSuffixLength - rulePos;
        int labelBytesLeft = domainLabels[labelPos].length - labelByteIndex;
        for (int i = labelPos + 1, labelsLength = domainLabels.length; i < labelsLength; i++) {
          labelBytesLeft += domainLabels[i].length;
        }

        if (labelBytesLeft < publicSuffixBytesLeft) {
            high = mid - 1;
        } else if (labelBytesLeft > publicSuffixBytesLeft) {
            low = mid + end + 1;
        } else {
            match = new String(rules, mid, publicSuffixLength, Util.UTF_8);
            break;
        }
      }
    }
    return match;
  }

  /**
   * Returns the effective top-level domain plus one (eTLD + 1) by referencing the public suffix
   * list. Returns null if the domain is itself a public suffix.
   */
  public String getEffectiveTldPlusOne(String domain) {
    if (domain == null) throw new NullPointerException(StringDecoder.decode(new byte[]{}, ""));

    // We use UTF-8 in the list so we need to convert to Unicode.
    String unicodeDomain = IDN.toUnicode(domain);
    String[] domainLabels = unicodeDomain.split(StringDecoder.decode(new byte[]{}, ""));
    String[] rule = findMatchingRule(domainLabels);
    if (domainLabels.length == rule.length && rule[0].charAt(0) != EXCEPTION_MARKER) {
      return null; // The domain is a public suffix.
    }

    int firstLabelOffset;
    if (rule[0].charAt(0) == EXCEPTION_MARKER) {
      // Exception rules hold the effective TLD plus one.
      firstLabelOffset = domainLabels.length - rule.length;
    } else {
      // Otherwise the rule is for a public suffix, so we must take one more label.
      firstLabelOffset = domainLabels.length - (rule.length + 1);
    }

    StringBuilder effectiveTldPlusOne = new StringBuilder();
    String[] punycodeLabels = domain.split(StringDecoder.decode(new byte[]{}, ""));
    for (int i = firstLabelOffset; i < punycodeLabels.length; i++) {
      effectiveTldPlusOne.append(punycodeLabels[i]).append('.');
    }
    effectiveTldPlusOne.deleteCharAt(effectiveTldPlusOne.length() - 1);
    return effectiveTldPlusOne.toString();
  }

  void setListBytes(byte[] rules, byte[] exceptionRules) {
    this.rules = rules;
    this.exceptionRules = exceptionRules;
    listReadStarted.set(true);
    listReadLatch.countDown();
  }
}
