/*
 * An immutable name and version pair whose equality and hashing AutoValue generates, so sets of it
 * drop duplicate entries.
 */
package app.version;

import com.google.auto.value.AutoValue;

import androidx.annotation.NonNull;

/** Contains information about library. */
@AutoValue
abstract class LibraryInfo {
  static LibraryInfo create(String name, String version) {
    return new AutoValue_LibraryInfo(name, version);
  }

  @NonNull
  public abstract String getName();

  @NonNull
  public abstract String getVersion();
}
