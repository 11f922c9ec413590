// Stand-in for ExoPlayer (shaded as com.alrebex.playercommon.exoplayer2): offline.ProgressiveDownloadAction, the action for a plain media file.
package com.alrebex.playercommon.exoplayer2.offline;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ProgressiveDownloadAction extends DownloadAction {
    private static final String TYPE = "progressive";
    private static final int VERSION = 0;

    public static final Deserializer DESERIALIZER = new Deserializer(TYPE, VERSION) {
        @Override
        public DownloadAction readFromStream(int version, DataInputStream input) throws IOException {
            Uri uri = Uri.parse(input.readUTF());
            boolean isRemoveAction = input.readBoolean();
            byte[] data = new byte[input.readInt()];
            input.readFully(data);
            String customCacheKey = input.readBoolean() ? input.readUTF() : null;
            return new ProgressiveDownloadAction(uri, isRemoveAction, data, customCacheKey);
        }
    };

    public final String customCacheKey;

    public ProgressiveDownloadAction(Uri uri, boolean isRemoveAction, byte[] data, String customCacheKey) {
        super(TYPE, VERSION, uri, isRemoveAction, data);
        this.customCacheKey = customCacheKey;
    }

    @Override
    protected void writeToStream(DataOutputStream output) throws IOException {
        output.writeUTF(uri.toString());
        output.writeBoolean(isRemoveAction);
        output.writeInt(data.length);
        output.write(data);
        output.writeBoolean(customCacheKey != null);
        if (customCacheKey != null) {
            output.writeUTF(customCacheKey);
        }
    }
}
