package click;

// What a click opens: the offer's click url, how to open it and the ids it is reported under.
public abstract class ClickTarget {
  public abstract String getOfferId();

  public abstract int getOpenType();

  public abstract String getPackageName();

  public abstract String getClickUrl();

  public abstract String getUniqueId();

  public abstract boolean isEnabled();
}
