// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): extractor.DefaultExtractorInput over a data source.
package ve;

import com.alrebex.playercommon.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class DefaultExtractorInput implements ExtractorInput {
    private final DataSource dataSource;
    private final long streamLength;
    private long position;

    public DefaultExtractorInput(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException, InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        int read = dataSource.read(target, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }

    @Override
    public long getPosition() {
        return position;
    }

    public long getLength() {
        return streamLength;
    }
}
