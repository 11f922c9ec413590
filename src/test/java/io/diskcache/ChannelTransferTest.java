package io.diskcache;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import streams.Buffer;
import streams.ByteString;

// File transfer of the disk buffer: bytes written from a buffer at an offset are read back from there.
public class ChannelTransferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bytesGoInAndOutAtTheirOffset() throws Exception {
        File file = folder.newFile();
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            ChannelTransfer transfer = new ChannelTransfer(raf.getChannel());
            transfer.transferIn(0, new Buffer().write(ByteString.encodeUtf8("magic!")), 6);
            Buffer source = new Buffer().write(ByteString.encodeUtf8("body")).writeLong(42L);
            transfer.transferIn(6, source, source.size());
            assertEquals(0, source.size());
            assertEquals(18, file.length());

            Buffer sink = new Buffer();
            transfer.transferOut(6, sink, 12);
            assertEquals(ByteString.encodeUtf8("body"), sink.readByteString(4));
            assertEquals(42L, sink.readLong());
        }
    }
}
