/*
 * Turns scanned text that starts with smtp: or SMTP: into an email result, splitting off the
 * subject and body at the first two colons.
 */
package com.google.zxing.client.result;

/**
 * Parses an "smtp:" URI result of the form smtp:address[:subject[:body]].
 */
public final class SmtpResultParser extends ResultParser {

  @Override
  public EmailAddressParsedResult parse(com.google.zxing.Result result) {
    String rawText = ResultParser.getMassagedText(result);
    // Only these two spellings match; a mixed-case prefix such as Smtp: returns null.
    if (!rawText.startsWith("smtp:") && !rawText.startsWith("SMTP:")) {
      return null;
    }
    String emailAddress = rawText.substring(5);
    String subject = null;
    String body = null;
    int colon = emailAddress.indexOf(':');
    if (colon >= 0) {
      subject = emailAddress.substring(colon + 1);
      emailAddress = emailAddress.substring(0, colon);
      colon = subject.indexOf(':');
      if (colon >= 0) {
        body = subject.substring(colon + 1);
        subject = subject.substring(0, colon);
      }
    }
    return new EmailAddressParsedResult(new String[] {emailAddress}, 
                                      null, null, subject, body);
  }

}
