/*
 * Holds no members beyond a private constructor that blocks instantiation.
 */
package app.util6;

public final class StaticUtils {
  private StaticUtils() {}

}
