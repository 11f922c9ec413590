package com.dravorio.merge.firing;

// A flag waiting to be handed to the game when the activity comes back to the front.
public class PendingPayload {
    private static boolean value;

    public static boolean getValue() {
        return value;
    }

    public static void recycle() {
        value = false;
    }
}
