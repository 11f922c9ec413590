package flowcore;

// The ad side of a floating window: its unit id and whether it takes touches.
public interface InternalFlow {
  String getUnitId();

  void setTouchable(boolean touchable);
}
