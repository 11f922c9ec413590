/*
 * Deprecated callback for player events and integer status changes with a readiness flag.
 */
package app.player;

@Deprecated
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);
    void onStateChanged(int status , boolean isReady);
}
