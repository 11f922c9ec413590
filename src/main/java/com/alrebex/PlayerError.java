package com.alrebex;

import androidx.annotation.NonNull;

// Error handed to every load/show listener of the SDK: a code and a message.
public final class PlayerError {
  public static final Companion Companion = new Companion();

  private final String code;
  private final String msg;

  public PlayerError(String code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public PlayerError(int code, String msg) {
    this(String.valueOf(code), msg);
  }

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  @NonNull
  @Override
  public String toString() {
    return "PlayerError{code=" + code + ", msg=" + msg + "}";
  }

  public static PlayerError defaultError() { return new PlayerError("9000", "Unknown error"); }
  public static PlayerError unknownError() { return new PlayerError("9001", "Unknown error"); }
  public static PlayerError notInitialized() { return new PlayerError("9002", "SDK not initialized"); }
  public static PlayerError sdkNotInitialized() { return notInitialized(); }
  public static PlayerError requesting() { return new PlayerError("9003", "Ad is requesting"); }
  public static PlayerError alreadyRequesting() { return requesting(); }
  public static PlayerError alreadyLoading() { return requesting(); }
  public static PlayerError busy() { return requesting(); }
  public static PlayerError noFill() { return new PlayerError("9004", "No fill"); }
  public static PlayerError noOffer() { return new PlayerError("9005", "No offer"); }
  public static PlayerError emptyAd() { return new PlayerError("9006", "Ad is empty"); }
  public static PlayerError invalidOffer() { return new PlayerError("9007", "Invalid offer"); }
  public static PlayerError invalidResponse() { return new PlayerError("9008", "Invalid response"); }
  public static PlayerError parseError() { return new PlayerError("9009", "Parse error"); }
  public static PlayerError requestRejected() { return new PlayerError("1006", "Request rejected"); }
  public static PlayerError loadTimeout() { return new PlayerError("9010", "Ad Load Timeout"); }
  public static PlayerError videoSourceTimeout() { return new PlayerError("9011", "Video source timeout"); }
  public static PlayerError showFailed() { return new PlayerError("9013", "Ad show failed"); }
  public static PlayerError adNotReady() { return new PlayerError("9014", "Ad not ready"); }
  public static PlayerError renderError() { return new PlayerError("9015", "Render error"); }
  public static PlayerError imageUrlEmpty() { return new PlayerError("9016", "Image url is empty"); }
  public static PlayerError imageLoadFailed() { return new PlayerError("9018", "Image load failed"); }
  public static PlayerError cancelled() { return new PlayerError("9020", "Cancelled"); }

  // Kotlin-style access from Java callers: PlayerError.Companion.noFill()
  public static final class Companion {
    private Companion() {}
    public PlayerError defaultError() { return PlayerError.defaultError(); }
    public PlayerError unknownError() { return PlayerError.unknownError(); }
    public PlayerError notInitialized() { return PlayerError.notInitialized(); }
    public PlayerError sdkNotInitialized() { return PlayerError.sdkNotInitialized(); }
    public PlayerError requesting() { return PlayerError.requesting(); }
    public PlayerError alreadyRequesting() { return PlayerError.alreadyRequesting(); }
    public PlayerError alreadyLoading() { return PlayerError.alreadyLoading(); }
    public PlayerError busy() { return PlayerError.busy(); }
    public PlayerError noFill() { return PlayerError.noFill(); }
    public PlayerError noOffer() { return PlayerError.noOffer(); }
    public PlayerError emptyAd() { return PlayerError.emptyAd(); }
    public PlayerError invalidOffer() { return PlayerError.invalidOffer(); }
    public PlayerError invalidResponse() { return PlayerError.invalidResponse(); }
    public PlayerError parseError() { return PlayerError.parseError(); }
    public PlayerError requestRejected() { return PlayerError.requestRejected(); }
    public PlayerError loadTimeout() { return PlayerError.loadTimeout(); }
    public PlayerError videoSourceTimeout() { return PlayerError.videoSourceTimeout(); }
    public PlayerError showFailed() { return PlayerError.showFailed(); }
    public PlayerError adNotReady() { return PlayerError.adNotReady(); }
    public PlayerError renderError() { return PlayerError.renderError(); }
    public PlayerError imageUrlEmpty() { return PlayerError.imageUrlEmpty(); }
    public PlayerError imageLoadFailed() { return PlayerError.imageLoadFailed(); }
    public PlayerError cancelled() { return PlayerError.cancelled(); }
  }
}
