/*
 * Holds one global, mutable static flag, which is false until code sets it.
 */
package analytics;

public class SdkFlags {
    public static boolean enabled;
}
