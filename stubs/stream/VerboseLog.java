// Stand-in for okio's GzipSource: the gunzipped bytes of a source.
package stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class VerboseLog extends GZIPInputStream {
    public VerboseLog(InputStream source) throws IOException {
        super(source);
    }
}
