package player.chunk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;

import com.alrebex.playercommon.exoplayer2.Format;
import com.alrebex.playercommon.exoplayer2.Timeline;
import com.alrebex.playercommon.exoplayer2.upstream.DataSource;
import com.alrebex.playercommon.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.style.PositionedText;
import text.style.SpanUtils;
import ve.Extractor;
import ve.ExtractorInput;

// Media fragments: an extractor chunk feeds its whole stream to the extractor and, after a failed read, resumes
// from the byte it reached; spans are replaced, not stacked; the empty timeline has nothing in it.
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentsTest {

    static final class BytesSource implements DataSource {
        final byte[] data;
        int position;
        boolean failed;
        final ByteArrayOutputStream opened = new ByteArrayOutputStream();

        BytesSource(byte[] data) {
            this.data = data;
        }

        @Override
        public long open(DataSpec dataSpec) {
            position = (int) dataSpec.position;
            opened.write(position);
            return data.length - position;
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) throws IOException {
            if (position == 4 && !failed) {
                failed = true;
                throw new IOException("connection dropped");
            }
            if (position == data.length) {
                return -1;
            }
            int count = Math.min(readLength, data.length - position);
            System.arraycopy(data, position, buffer, offset, count);
            position += count;
            return count;
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void extractorChunkLoadsAndResumesAfterAFailure() throws Exception {
        byte[] media = new byte[10];
        for (int i = 0; i < media.length; i++) {
            media[i] = (byte) (i + 1);
        }
        BytesSource source = new BytesSource(media);
        final ByteArrayOutputStream extracted = new ByteArrayOutputStream();
        final int[] inits = new int[1];
        Extractor extractor = new Extractor() {
            @Override
            public void init(Object output) {
                inits[0]++;
            }

            @Override
            public void seek(long position, long timeUs) {
            }

            @Override
            public int read(ExtractorInput input, Object seekPosition) throws IOException, InterruptedException {
                byte[] buffer = new byte[4];
                int read = input.read(buffer, 0, buffer.length);
                if (read == -1) {
                    return -1;
                }
                extracted.write(buffer, 0, read);
                return 0;
            }
        };
        ExtractorMediaChunk chunk = new ExtractorMediaChunk(source, new DataSpec(Uri.parse("file:///media")), new Format(),
                0, null, new ExtractorWrapper(extractor));
        try {
            chunk.load();
        } catch (IOException expected) {
            assertEquals("connection dropped", expected.getMessage());
        }
        assertEquals(4, chunk.bytesLoaded());

        // The retried load opens the source where the first stopped and does not initialise the extractor again.
        chunk.load();
        assertEquals(10, chunk.bytesLoaded());
        assertArrayEquals(media, extracted.toByteArray());
        assertEquals(1, inits[0]);
        assertEquals("[0, 4]", Arrays.toString(source.opened.toByteArray()));

        SpannableString text = new SpannableString("ruby text");
        SpanUtils.replaceSpan(text, new PositionedText("r", 1), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils.replaceSpan(text, new PositionedText("s", 2), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        PositionedText[] spans = text.getSpans(0, 4, PositionedText.class);
        assertEquals(1, spans.length);
        assertEquals("s", spans[0].text);

        assertEquals(0, Timeline.EMPTY.getWindowCount());
        assertEquals(-1, Timeline.EMPTY.getIndexOfPeriod("period"));
    }
}
