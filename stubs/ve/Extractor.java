// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): extractor.Extractor (obfuscated as ve.e_2).
package ve;

import java.io.IOException;

public interface Extractor {
    // init: the output the extractor sends its tracks to.
    void a(Object output);

    // seek.
    void a(long position, long timeUs);

    // read: 0 to continue, 1 when a seek is wanted, -1 at the end of the input.
    int a(ExtractorInput input, Object seekPosition) throws IOException, InterruptedException;
}
