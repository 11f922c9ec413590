/*
 * Holds a phone number, its tel URI and a title as an immutable parsed result of type TEL.
 */
package result;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * Represents a phone number.
 */
public final class TelParsedResult extends ParsedResult {

  private final String number;
  private final String telURI;
  private final String title;

  public TelParsedResult(String number, String telURI, String title) {
    super(ParsedResultType.TEL);
    this.number = number;
    this.telURI = telURI;
    this.title = title;
  }

  public String getNumber() {
    return number;
  }

  public String getTelURI() {
    return telURI;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String getDisplayResult() {
    // The display text is built from the number and then the title; the tel URI is left out.
    StringBuilder result = new StringBuilder(20);
    ParsedResult.maybeAppend(number, result);
    ParsedResult.maybeAppend(title, result);
    return result.toString();
  }

}
