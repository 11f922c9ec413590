// Stand-in for the player event value that ExoPlayer's EventListener receives (shaded into app.player).
package app.player;

public class PlayerEvent {
}
