// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): extractor.Extractor.
package ve;

import java.io.IOException;

public interface Extractor {
    // The output the extractor sends its tracks to.
    void init(Object output);

    void seek(long position, long timeUs);

    // Returns 0 to continue, 1 when a seek is wanted, -1 at the end of the input.
    int read(ExtractorInput input, Object seekPosition) throws IOException, InterruptedException;
}
