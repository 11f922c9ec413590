package bridge;

// An object the web page reaches as window.<bridge name>.
public interface JsBridge {
  String getBridgeName();
}
