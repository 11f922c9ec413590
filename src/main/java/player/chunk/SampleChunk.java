package player.chunk;

import com.alrebex.playercommon.exoplayer2.Format;
import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;

/**
 * A base class for chunks that contain media samples.
 */
public abstract class SampleChunk extends BaseMediaChunk {

    /**
     * The seek time, in microseconds.
     */
    public final long seekTimeUs;

    private ChunkOutput output;
    private int[] firstSampleIndices;

    /**
     * @param dataSource          The source from which the data should be loaded.
     * @param dataSpec            Defines the data to be loaded.
     * @param trackFormat         The format of the track.
     * @param trackSelectionReason The reason for the track selection.
     * @param trackSelectionData  Data for the track selection.
     * @param startTimeUs         The start time of the media contained by the chunk, in microseconds.
     * @param endTimeUs           The end time of the media contained by the chunk, in microseconds.
     * @param seekTimeUs          The seek time, in microseconds.
     * @param chunkIndex          The chunk index.
     */
    public SampleChunk(DataSource dataSource,
                       DataSpec dataSpec, Format trackFormat,
                       int trackSelectionReason, Object trackSelectionData, long startTimeUs,
                       long endTimeUs, long seekTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs,
                endTimeUs, chunkIndex);
        this.seekTimeUs = seekTimeUs;
    }

    /**
     * Initializes the chunk for loading, setting the {@link ChunkOutput} that
     * it should output to.
     */
    public void bindOutput(ChunkOutput output) {
        this.output = output;
        firstSampleIndices = output.getWriteIndices();
    }

    /**
     * 获取样本索引.
     *
     */
    public final int getFirstSampleIndex(int trackIndex) {
        return firstSampleIndices[trackIndex];
    }

    /**
     * @return The output to which receiving media samples should be sent, or null
     * if {@link #bindOutput(ChunkOutput)} isn't called
     */
    protected final ChunkOutput getOutput() {
        return output;
    }
}
