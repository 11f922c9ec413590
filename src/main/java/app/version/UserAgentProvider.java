/*
 * Builds a user-agent string of space-separated name/version tokens. Libraries supplied by the
 * component container are formatted once at construction, while those in the global registry are
 * formatted on every call, so later registrations still appear.
 */
package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Provides the User Agent built from the registered libraries. */
public class UserAgentProvider implements UserAgentSource {

  private final String libraries;
  private final LibraryRegistry registry;

  UserAgentProvider(Set<LibraryInfo> libraries, LibraryRegistry registry) {
    this.libraries = formatLibraries(libraries);
    this.registry = registry;
  }

  /**
   * Example: entries (a, 1) and (b, 2) give "a/1 b/2". Order follows the set's iteration, and an
   * empty set gives an empty string.
   */
  private static String formatLibraries(Set<LibraryInfo> libraries) {
    StringBuilder sb = new StringBuilder();
    for (Iterator<LibraryInfo> iterator = libraries.iterator(); iterator.hasNext();) {
      LibraryInfo library = iterator.next();
      sb.append(library.getName()).append('/').append(library.getVersion());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /**
   * Retrieves the {@link UserAgentSource} component.
   */
  public static Component<UserAgentSource> component() {
    return Component.builder(UserAgentSource.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(
            container ->
                new UserAgentProvider(
                    container.setOf(LibraryInfo.class), LibraryRegistry.getInstance()))
        .build();
  }

  @Override
  public String getUserAgent() {
    // The registry is copied twice per call. When it is empty, only the container part is
    // returned, so no trailing space is added.
    if (registry.getLibraries().isEmpty()) {
      return libraries;
    }
    return libraries + " " + formatLibraries(registry.getLibraries());
  }
}
