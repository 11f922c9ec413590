// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): upstream.DataSource under its obfuscated name h_2.
package com.alrebex.playercommon.exoplayer2.upstream;

public interface h_2 extends DataSource {
}
