// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): source.chunk.Chunk (shaded into player.chunk), a loadable piece of media.
package player.chunk;

import com.alrebex.playercommon.exoplayer2.Format;
import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;
import com.alrebex.playercommon.exoplayer2.util.Assertions;

import java.io.IOException;

public abstract class BaseChunk {
    public final DataSpec dataSpec;
    public final int type;
    public final Format trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    public final long endTimeUs;
    protected final DataSource dataSource;

    public BaseChunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat, int trackSelectionReason,
            Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = Assertions.checkNotNull(dataSource);
        this.dataSpec = Assertions.checkNotNull(dataSpec);
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public abstract long bytesLoaded();

    public abstract void cancelLoad();

    public abstract void load() throws IOException, InterruptedException;
}
