/*
 * Lets a value encoder write exactly one value for the current field by passing it to the shared
 * ObjectEncoder with the field descriptor and skip-null flag set by beginField. Callers must call
 * beginField before each add; a second add for the same field throws EncodingException until
 * beginField is called again. Each add returns this same context.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * One instance can serve many fields in turn, since beginField overwrites all three state fields.
 */
class SingleValueEncoderContext implements ValueEncoderContext {
	private final ObjectEncoder objectEncoder;
	private boolean valueWritten = false;
	private FieldDescriptor field;
	private boolean skipNull = false;

	SingleValueEncoderContext(ObjectEncoder objectEncoder) {
		this.objectEncoder = objectEncoder;
	}

	// only one value may be written per field
	private void checkNotWritten() {
		if (this.valueWritten) {
			throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
		}
		// The flag is set before encoding, so if encode throws, the field still counts as written.
		this.valueWritten = true;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(boolean value) throws IOException {
		checkNotWritten();
		// Before any beginField call, field is null and skipNull is false.
		objectEncoder.encode(field, value, skipNull);
		return this;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(@Nullable String value) throws IOException {
		checkNotWritten();
		objectEncoder.encode(field, value, skipNull);
		return this;
	}

	// resets the context for writing the value of the given field
	void beginField(FieldDescriptor field, boolean skipNull) {
		this.valueWritten = false;
		this.field = field;
		this.skipNull = skipNull;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(@NonNull byte[] value) throws IOException {
		checkNotWritten();
		objectEncoder.encode(field, value, skipNull);
		return this;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(float value) throws IOException {
		checkNotWritten();
		objectEncoder.encode(field, value, skipNull);
		return this;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(double value) throws IOException {
		checkNotWritten();
		objectEncoder.encode(field, value, skipNull);
		return this;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(int value) throws IOException {
		checkNotWritten();
		objectEncoder.encode(field, value, skipNull);
		return this;
	}

	@NonNull
	@Override
	public ValueEncoderContext add(long value) throws IOException {
		checkNotWritten();
		objectEncoder.encode(field, value, skipNull);
		return this;
	}
}
