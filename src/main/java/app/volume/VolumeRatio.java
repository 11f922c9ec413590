package app.volume;

/**
 * 定义控制音量的比例。
 */

public class VolumeRatio {
  /**
   * 获取音量变量的比例
   *
   * @param value 当前音量
   * @param max   最大音量
   * @return 当前音量与最大音量的比例（0到1）.
   */
  public float ratio(int value, int max) {
    if (max <= 0 || value <= 0) return 0f;
    float rv = (float) value / max;
    return rv > 1 ? 1 : rv;
  }
}
