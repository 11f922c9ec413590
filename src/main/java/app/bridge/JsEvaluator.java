/*
 * Calls a page function named by the host's unitId, passing the encoded argument as a quoted
 * string, by loading a javascript: URL.
 */
package app.bridge;

class JsEvaluator implements Runnable {
  final BridgeHost bridge;
  final String argument;

  JsEvaluator(BridgeHost bridge, String argument) {
    this.bridge = bridge;
    this.argument = argument;
  }

  @Override
  public void run() {
    String method = "javascript:" + bridge.unitId + "('" + JsEncoder.encode(argument) + "')";
    bridge.listener.webViewHolder.getWebView().loadUrl(method);
  }
}
