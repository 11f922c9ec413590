/*
 * Package-private memberless interface that carries ExoPlayer's NonNullApi annotation.
 */
package app.player;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
interface PlayerMarker {
}
