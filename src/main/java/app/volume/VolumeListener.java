package app.volume;

public interface VolumeListener {
  /**
   * 音量回调监听
   *
   * @param ratio 音量变化
   */
  void onVolumeChanged(float ratio);
}
