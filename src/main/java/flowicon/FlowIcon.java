package flowicon;

import android.app.Activity;

// A loaded floating icon ad: configure, show over an activity, hide, dismiss.
public interface FlowIcon {
  void setConfig(FlowIconConfig config);

  void show(Activity activity);

  void hide();

  void dismiss();
}
