// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): offline.DownloadAction, an action on one URI, written to bytes by type.
package com.alrebex.playercommon.exoplayer2.offline;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class DownloadAction {
    public abstract static class Deserializer {
        public final String type;
        public final int version;

        public Deserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }

        public abstract DownloadAction readFromStream(int version, DataInputStream input) throws IOException;
    }

    public final String type;
    public final int version;
    public final Uri uri;
    public final boolean isRemoveAction;
    public final byte[] data;

    protected DownloadAction(String type, int version, Uri uri, boolean isRemoveAction, byte[] data) {
        this.type = type;
        this.version = version;
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
        this.data = data != null ? data : new byte[0];
    }

    protected abstract void writeToStream(DataOutputStream output) throws IOException;

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream output = new DataOutputStream(bytes)) {
            output.writeUTF(type);
            output.writeInt(version);
            writeToStream(output);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DownloadAction deserializeFromStream(Deserializer[] deserializers, DataInputStream input) throws IOException {
        String type = input.readUTF();
        int version = input.readInt();
        for (Deserializer deserializer : deserializers) {
            if (type.equals(deserializer.type) && deserializer.version >= version) {
                return deserializer.readFromStream(version, input);
            }
        }
        throw new IOException("No deserializer found for:" + type + ", " + version);
    }
}
