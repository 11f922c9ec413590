package encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class SingleValueEncoderContextTest {

    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    @Test
    public void writesOneValuePerField() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SingleValueEncoderContext context = new SingleValueEncoderContext(new ObjectEncoder(out));

        context.beginField(field("count", 1), false);
        context.add(150);
        assertThrows(EncodingException.class, () -> context.add(1));
        context.beginField(field("name", 2), true);
        context.add("");
        context.beginField(field("name", 2), true);
        context.add("hi");

        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'}, out.toByteArray());
    }
}
