// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.TransferListener (no members are called).
package com.alrebex.playercommon.exoplayer2.upstream;

public interface TransferListener {
}
