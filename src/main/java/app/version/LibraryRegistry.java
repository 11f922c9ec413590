package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Registry for libraries. */
public class LibraryRegistry {
  private static volatile LibraryRegistry INSTANCE;

  private final Set<LibraryInfo> libraries = new HashSet<>();

  LibraryRegistry() {}

  /**
   * Singleton accessor.
   *
   * @return Instance of this.
   */
  public static LibraryRegistry getInstance() {
    // The local copy keeps the fast path to a single volatile read.
    LibraryRegistry result = INSTANCE;
    if (result == null) {
      synchronized (LibraryRegistry.class) {
        result = INSTANCE;
        if (result == null) {
          INSTANCE = result = new LibraryRegistry();
        }
      }
    }
    return result;
  }

  /**
   * Publish library.
   * @param name of published library
   * @param version of published library
   */
  public void register(String name, String version) {
    // Adding an equal name and version pair again leaves the set unchanged.
    synchronized (libraries) {
      libraries.add(LibraryInfo.create(name, version));
    }
  }

  /**
   * The result is a read-only copy taken under the lock, so later registrations do not show
   * through it.
   */
  Set<LibraryInfo> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(new HashSet<>(libraries));
    }
  }
}
