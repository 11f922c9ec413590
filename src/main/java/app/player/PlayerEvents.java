/*
 * Final holder of static notify methods whose parameters mirror the two PlayerEventListener
 * callbacks.
 */
package app.player;

public final class PlayerEvents {
    
    public static void notifyStateChanged(PlayerEventListener listener, int playBackstatus, boolean playWhenReady) {
    }

    public static void notifyEvent(PlayerEventListener listener, PlayerEvent event) {
    }
}
