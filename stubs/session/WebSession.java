// Stand-in for the web page session of the VasSonic library (renamed package "session"): a page url
// and no cached data.
package session;

public class WebSession {
  private final String url;

  public WebSession(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
