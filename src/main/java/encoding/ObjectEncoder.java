package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Writes field values to a stream in the protobuf wire format. The tag and int encoding of each
 * field come from its {@link Protobuf} property; with skipDefault, zero, false and empty values are
 * left out.
 */
final class ObjectEncoder {
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final OutputStream output;

	ObjectEncoder(OutputStream output) {
		this.output = output;
	}

	void encode(FieldDescriptor field, boolean value, boolean skipDefault) throws IOException {
		encode(field, value ? 1 : 0, skipDefault);
	}

	void encode(FieldDescriptor field, String value, boolean skipDefault) throws IOException {
		if (value == null) {
			return;
		}
		encode(field, value.getBytes(UTF_8), skipDefault);
	}

	void encode(FieldDescriptor field, byte[] value, boolean skipDefault) throws IOException {
		if (value == null || (skipDefault && value.length == 0)) {
			return;
		}
		writeVarint((protobuf(field).tag() << 3) | 2);
		writeVarint(value.length);
		output.write(value);
	}

	void encode(FieldDescriptor field, float value, boolean skipDefault) throws IOException {
		if (skipDefault && value == 0) {
			return;
		}
		writeVarint((protobuf(field).tag() << 3) | 5);
		output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
	}

	void encode(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
		if (skipDefault && value == 0) {
			return;
		}
		writeVarint((protobuf(field).tag() << 3) | 1);
		output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
	}

	void encode(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
		if (skipDefault && value == 0) {
			return;
		}
		Protobuf protobuf = protobuf(field);
		switch (protobuf.intEncoding()) {
			case FIXED:
				writeVarint((protobuf.tag() << 3) | 5);
				output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
				break;
			case SIGNED:
				writeVarint(protobuf.tag() << 3);
				writeVarint(((value << 1) ^ (value >> 31)) & 0xffffffffL);
				break;
			default:
				writeVarint(protobuf.tag() << 3);
				writeVarint(value);
				break;
		}
	}

	void encode(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
		if (skipDefault && value == 0) {
			return;
		}
		Protobuf protobuf = protobuf(field);
		switch (protobuf.intEncoding()) {
			case FIXED:
				writeVarint((protobuf.tag() << 3) | 1);
				output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
				break;
			case SIGNED:
				writeVarint(protobuf.tag() << 3);
				writeVarint((value << 1) ^ (value >> 63));
				break;
			default:
				writeVarint(protobuf.tag() << 3);
				writeVarint(value);
				break;
		}
	}

	private static Protobuf protobuf(FieldDescriptor field) {
		Protobuf protobuf = field.getProperty(Protobuf.class);
		if (protobuf == null) {
			throw new EncodingException("Field has no @Protobuf config");
		}
		return protobuf;
	}

	// seven bits per byte, low group first; the high bit marks that more bytes follow
	private void writeVarint(long value) throws IOException {
		while ((value & ~0x7FL) != 0) {
			output.write(((int) value & 0x7F) | 0x80);
			value >>>= 7;
		}
		output.write((int) value);
	}
}
