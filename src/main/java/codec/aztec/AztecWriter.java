/*
 * Encodes a string as an Aztec symbol and scales it into a BitMatrix at least as large as
 * requested. Hints can override the charset (default ISO-8859-1), the error-correction percentage
 * (default 33) and the layer count (default 0). encodeBytes rejects every format except AZTEC and
 * passes the encoded bytes to ZXing's Encoder. renderScaled then enlarges each module by one
 * whole-number factor and centres the symbol.
 */
package codec.aztec;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Renders Aztec codes to BitMatrixes.
 */
public final class AztecWriter implements Writer {

    /** Default error correction % */
    private static final int DEFAULT_EC_PERCENT = 33;

    /** default number of layers */
    private static final int DEFAULT_LAYERS = 0;

    @Override
    public BitMatrix encode(String contents,
                              BarcodeFormat format,
                              int width,
                              int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                              BarcodeFormat format,
                              int width,
                              int height,
                              Map<EncodeHintType, ?> hints) {
        // These defaults apply when hints is null or lacks a key.
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = DEFAULT_EC_PERCENT;
        int layers = DEFAULT_LAYERS;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so either a Charset or its name works.
                // Charset.forName throws for an unknown name, and Integer.parseInt throws
                // NumberFormatException for non-numeric text.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return AztecWriter.encodeBytes(contents, format, width, height, charset, eccPercent, layers);
    }

    private static BitMatrix encodeBytes(String content,
                                         BarcodeFormat format,
                                         int width,
                                         int height,
                                         Charset charset,
                                         int eccPercent,
                                         int layers) {

        // This check runs only after the hints have been parsed, so a bad hint fails first.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        // String.getBytes replaces characters that the charset cannot represent with that
        // charset's default replacement bytes.
        AztecCode aztec = Encoder.encode(content.getBytes(charset), eccPercent, layers);

        return renderScaled(aztec, width, height);
    }

    private static BitMatrix renderScaled(AztecCode aztec, int width, int height) {
        BitMatrix input = aztec.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // A requested size smaller than the symbol is raised to the symbol's size, so the output
        // is never cropped.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // The scale uses the smaller floor ratio. For a 23x23 symbol at 100x80, multiple is
        // min(4,3)=3, so the symbol fills 69x69. leftPadding is (100-69)/2=15 and topPadding is
        // (80-69)/2=5.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        // Each set input module becomes a multiple-by-multiple square at the padded offset. Unset
        // modules stay clear because a new BitMatrix starts empty.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

}
