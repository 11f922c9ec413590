// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): source.chunk.ChunkExtractorWrapper (shaded into player.chunk): initialises
// its extractor on the first init and seeks it on later ones.
package player.chunk;

import ve.Extractor;

public final class ExtractorWrapper {
    public final Extractor extractor;
    private boolean extractorInitialized;

    public ExtractorWrapper(Extractor extractor) {
        this.extractor = extractor;
    }

    public void init(Object trackOutputProvider, long startTimeUs) {
        if (!extractorInitialized) {
            extractor.init(trackOutputProvider);
            extractorInitialized = true;
        } else {
            extractor.seek(0, startTimeUs == -9223372036854775807L ? 0 : startTimeUs);
        }
    }
}
