package app.version;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

/** Detects the kotlin version. Guards against missing kotlin. */
public final class KotlinVersionDetector {
  private KotlinVersionDetector() {}

  @Nullable
  public static String getKotlinVersion() {
    // This throws NoClassDefFoundError when the Kotlin runtime is absent, so callers get null.
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignore) {
      return null;
    }
  }
}
