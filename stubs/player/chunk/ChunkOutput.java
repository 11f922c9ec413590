// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): source.chunk.BaseMediaChunkOutput (shaded into player.chunk): the sample
// queues a chunk writes to, given here by their current write indices.
package player.chunk;

public final class ChunkOutput {
    private final int[] writeIndices;

    public ChunkOutput(int... writeIndices) {
        this.writeIndices = writeIndices;
    }

    public int[] getWriteIndices() {
        return writeIndices.clone();
    }
}
