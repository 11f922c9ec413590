package bridge;

// What an H5 page's host hands the web view: the JS bridge to register.
public interface WebBridge {
  JsBridge getJsBridge();
}
