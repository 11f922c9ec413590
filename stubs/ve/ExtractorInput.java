// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): extractor.ExtractorInput.
package ve;

import java.io.IOException;

public interface ExtractorInput {
    // Returns the number of bytes read, or -1 at the end of the input.
    int read(byte[] target, int offset, int length) throws IOException, InterruptedException;

    long getPosition();
}
