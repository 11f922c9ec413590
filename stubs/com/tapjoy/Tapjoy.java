// Stand-in for the Tapjoy SDK class com.tapjoy.Tapjoy (version only).
package com.tapjoy;

public class Tapjoy {
    public static String getVersion() {
        return "stand-in";
    }
}
