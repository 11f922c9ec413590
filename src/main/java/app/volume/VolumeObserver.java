/*
 * Watches system settings and reports the music stream's volume, scaled to 0 to 1 by VolumeRatio,
 * to a VolumeListener. start stores the current ratio, reports it at once, and then registers for
 * changes. onChange rereads the ratio and reports only when it differs from the stored one. stop
 * unregisters the observer.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/*
  系统音量变化观察者
 */
public final class VolumeObserver extends ContentObserver {
  private final VolumeRatio   ratio;
  private final VolumeListener listener;
  private final AudioManager  audioManager;
  private final Context       context;
  /**
   * Last reported ratio, shared by start and onChange; it is compared with exact float inequality.
   */
  private       float         volume;

  /**
   * @param handler       handler
   * @param context       context representation
   * @param ratio         音量比例计算
   * @param listener      监听音量变化
   */
  public VolumeObserver(Handler handler, Context context,
      VolumeRatio ratio, VolumeListener listener) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.ratio = ratio;
    this.listener = listener;
  }

  private float readVolumeRatio() {
    int value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    return ratio.ratio(value, max);
  }

  private boolean isVolumeChanged(float changedValue) {
    return changedValue != volume;
  }

  private void notifyListener() {
    listener.onVolumeChanged(volume);
  }

  public void start() {
    // The value is stored before registering so that the first onChange reports only a real
    // difference from it.
    volume = readVolumeRatio();
    notifyListener();
    // With notifyDescendants true, a change to any Settings.System entry fires onChange, so
    // non-volume changes are filtered by the comparison there.
    context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
  }

  public void stop() {
    context.getContentResolver().unregisterContentObserver(this);
  }

  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float next = readVolumeRatio();
    if (isVolumeChanged(next)) {
      volume = next;
      notifyListener();
    }
  }
}
