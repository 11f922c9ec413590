package jump;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import click.ClickTarget;
import com.alrebex.core.interactivead.activity.RXBrowserActivity;
import content.AdContent;
import listener.OfferJumpListener;
import meta.AdMeta;
import provider.ClickTargetProvider;

// Opens an offer's click url: open_type 1 in the in-app browser, 3 in the app market, anything
// else (2 is the server default) in the system browser.
public final class OfferJumper {
  private final Context context;
  private final String unitId;

  public OfferJumper(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  // Starts the activity for the target; returns null when it was started, else the reason.
  public static String open(Context context, String unitId, ClickTarget target) {
    if (!target.isEnabled()) {
      return "offer is not clickable";
    }
    String url = target.getClickUrl();
    if (TextUtils.isEmpty(url)) {
      return "click url is empty";
    }
    Intent intent;
    if (target.getOpenType() == 1) {
      intent = new Intent(context, RXBrowserActivity.class);
      intent.putExtra(RXBrowserActivity.PARAM_URL, url);
      intent.putExtra(RXBrowserActivity.UNITY_ID, unitId);
      intent.putExtra(RXBrowserActivity.UNIQUELY_ID, target.getUniqueId());
    } else if (target.getOpenType() == 3 && !TextUtils.isEmpty(target.getPackageName())) {
      intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + target.getPackageName()));
    } else {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
      return null;
    } catch (ActivityNotFoundException | SecurityException e) {
      return String.valueOf(e.getMessage());
    }
  }

  public void jump(ClickTargetProvider offer, OfferJumpListener listener) {
    ClickTarget target = offer.createClickTarget();
    AdContent content = new AdContent(new AdMeta(target.getUniqueId()));
    listener.onStart(content);
    String error = open(context, unitId, target);
    if (error == null) {
      listener.onClickJumpSuccess(content, null);
      listener.onJump2TargetSuccess(content, null);
    } else {
      listener.onClickJumpFailure(content, new AdContent.ClickResult(error));
    }
  }
}
