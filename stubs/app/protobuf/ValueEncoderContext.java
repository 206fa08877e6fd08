// Stand-in for Firebase encoders' protobuf value-encoder context.
package app.protobuf;

import encoders.EncodingException;
import encoders.FieldDescriptor;

import java.io.IOException;

/** Lets a value encoder write one value for the field the encoder is at. */
public final class ValueEncoderContext {
    public final ProtobufDataEncoder encoder;
    public boolean nested;
    public FieldDescriptor fieldDescriptor;
    public boolean skipDefault;

    public ValueEncoderContext(ProtobufDataEncoder encoder) {
        this.encoder = encoder;
    }

    public ValueEncoderContext add(Object value) throws IOException {
        if (nested) {
            throw new EncodingException("A value encoder may write one value only");
        }
        nested = true;
        encoder.encodeObject(fieldDescriptor, value, skipDefault);
        return this;
    }
}
