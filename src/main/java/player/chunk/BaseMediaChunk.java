/*
 * Base for media chunks that hold a position in a chunk sequence. It hands data type 1 and the
 * start and end times to BaseChunk, and leaves it to subclasses to report whether loading has
 * finished.
 */
package player.chunk;

import com.alrebex.playercommon.exoplayer2.Format;
import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;
import com.alrebex.playercommon.exoplayer2.util.Assertions;

public abstract class BaseMediaChunk extends BaseChunk {
  /**
   * The chunk index.
   */
  public final long chunkIndex;

  public BaseMediaChunk(DataSource dataSource, DataSpec dataSpec,
                        Format trackFormat, int trackSelectionReason, Object trackSelectionData,
                        long startTimeUs, long endTimeUs, long chunkIndex) {
    super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason,
        trackSelectionData, startTimeUs, endTimeUs);
    // Runs after super, so a null format fails here only once BaseChunk's constructor has already
    // received it.
    Assertions.checkNotNull(trackFormat);
    this.chunkIndex = chunkIndex;
  }

  /**
   * Returns the next chunk index, or -1 if the chunk index is -1.
   */
  public long getNextChunkIndex() {
    return chunkIndex != -1L ? chunkIndex + 1 : -1L;
  }

  public abstract boolean isLoadCompleted();
}
