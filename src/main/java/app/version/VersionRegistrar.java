package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/** Contains various <i>version registration</i>-related component factories. */
public class VersionRegistrar {
  private VersionRegistrar() {}

  /**
   * Maps a value, such as the Context, to a library version string.
   */
  public interface ContextMapper<T> {
    String map(T value);
  }

  /**
   * Retrieves a component whose version is mapped from the context.
   *
   * @param name library name
   * @param mapper mapper from context to library version
   * @return {@link LibraryInfo} contributor component
   */
  public static Component<?> contextComponent(final String name, final ContextMapper<Context> mapper) {
    return Component.intoSetBuilder(LibraryInfo.class)
        .add(Dependency.required(Context.class))
        .factory(
            container -> {
              Context context = container.get(Context.class);
              String version = mapper.map(context);
              return LibraryInfo.create(name, version);
            })
        .build();
  }

  /**
   * Retrieves a component for a fixed library version.
   *
   * @param name library name
   * @param version library version
   */
  public static Component<?> create(String name, String version) {
    // The version is fixed when this method is called, not when the component is resolved.
    return Component.intoSet(LibraryInfo.create(name, version), LibraryInfo.class);
  }
}
