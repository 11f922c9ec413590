/*
 * Loads one chunk by feeding its data source through the wrapper's extractor, and can resume:
 * bytesLoaded records how far a load got, and the next load call starts from that offset.
 * cancelLoad, called from another thread, ends the read loop.
 */
package player.chunk;

import androidx.annotation.Nullable;

import com.alrebex.playercommon.exoplayer2.Format;
import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;
import com.alrebex.playercommon.exoplayer2.util.Assertions;
import com.alrebex.playercommon.exoplayer2.util.Util;

import ve.DefaultExtractorInput;
import ve.Extractor;
import ve.ExtractorInput;

import java.io.IOException;

public final class ExtractorMediaChunk extends BaseChunk {

  private final ExtractorWrapper extractorWrapper;

  /**
   * Both fields are volatile, so values written on the loading thread are seen by threads that
   * call bytesLoaded or cancelLoad, and the other way round.
   */
  private volatile int bytesLoaded;

  private volatile boolean loadCanceled;

  public ExtractorMediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat,
      int trackSelectionReason, @Nullable Object trackSelectionData, ExtractorWrapper extractorWrapper) {
    // Data type 2; -9223372036854775807L is used for both time bounds.
    super(dataSource, dataSpec, 2, trackFormat,
        trackSelectionReason, trackSelectionData, -9223372036854775807L, -9223372036854775807L);
    this.extractorWrapper = extractorWrapper;
  }

  @Override
  public long bytesLoaded() {
    return bytesLoaded;
  }

  @Override
  public void cancelLoad() {
    loadCanceled = true;
  }

  @Override
  public void load() throws IOException, InterruptedException {
    // Skips what earlier attempts read; the extractor is initialized only on the first attempt,
    // while bytesLoaded is still 0.
    DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
    try {
      ExtractorInput input = new DefaultExtractorInput(dataSource,
          loadDataSpec.absoluteStreamPosition, dataSource.open(loadDataSpec));

      if (bytesLoaded == 0) {
        extractorWrapper.init(null, -9223372036854775807L);
      }

      try {
        Extractor extractor = extractorWrapper.extractor;
        // Keep reading while the extractor returns 0 and the load is not canceled.
        int result = 0;
        while (result == 0 && !loadCanceled) {
          result = extractor.read(input, null);
        }
        // A result of 1 fails this check; a canceled load leaves result at 0 and passes.
        Assertions.checkState(result != 1);
      } finally {
        // Runs even when reading throws, so progress is kept: a spec starting at 1000 with input
        // at 1600 stores 600, and the next load opens from offset 600.
        bytesLoaded = (int) (input.getPosition() - dataSpec.absoluteStreamPosition);
      }
    } finally {
      Util.closeQuietly(dataSource);
    }
  }

}
