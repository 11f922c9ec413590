package codec.aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

/** Extends DetectorResult with more information specific to the Aztec format,
 * like the number of layers and whether it's compact.
 */
public final class AztecDetectorResult extends DetectorResult {

    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    /**
     * The three Aztec values are stored exactly as given, with no range checks, and never change
     * afterwards.
     */
    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points,
                               boolean compact, int nbDatablocks, int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public boolean isCompact() {
        return compact;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public int getNbLayers() {
        return nbLayers;
    }

}
