// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): MetadataOutput (no members are called).
package com.alrebex.playercommon.exoplayer2.metadata;

public interface MetadataOutput {
}
