/*
 * Finds and decodes an Aztec symbol in a binarized image, returning a Result with the text, raw
 * bits, corner points and optional metadata. decode runs the ZXing Detector with its flag false
 * and, only if that yields no decoder result, runs it again with the flag true. ZXing uses that
 * flag for mirrored detection. When both attempts fail, errors from the first attempt win over
 * those from the second. Found points go to an optional callback from the hints before the Result
 * is built. The reader keeps no state between calls, so reset has nothing to clear.
 */
package codec.aztec;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.List;
import java.util.Map;

/** This implementation can detect and decode an Aztec code in an image. */
public final class AztecReader implements Reader {

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Passing null hints means no result-point callback is told about the points.
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {

        // These two hold the first attempt's failure, so that it can be rethrown if the second
        // attempt also fails.
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        // The image is binarized once, and the same detector serves both attempts.
        Detector detector = new Detector(image.getBlackMatrix());
        ResultPoint[] points = null;
        DecoderResult decoderResult = null;
        try {
            // Detection or decoding can throw here; either exception leaves decoderResult null,
            // which triggers the retry.
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // If the retry succeeds, its points replace any points from the first attempt.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException e) {
                // The precedence is a first-pass NotFoundException, then a first-pass
                // FormatException, and only then the second-pass error. For example, a first-pass
                // FormatException followed by a second-pass NotFoundException throws the
                // FormatException.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            } catch (FormatException e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }

        if (hints != null) {
            // The hint value is cast directly. points cannot be null here, because a non-null
            // decoderResult means some detect call returned.
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                for (ResultPoint point : points) {
                    rpcb.foundPossibleResultPoint(point);
                }
            }
        }

        // The timestamp is taken when the Result is built, not when the image was captured.
        Result result = new Result(
                decoderResult.getText(),
                decoderResult.getRawBytes(),
                decoderResult.getNumBits(),
                points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());

        // Each piece of metadata is attached only when the decoder produced it.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    @Override
    public void reset() {
        // do nothing
    }

}
