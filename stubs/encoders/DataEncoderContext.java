// Stand-in for Firebase encoders' object-encoder context: the adders app.protobuf.ProtobufDataEncoder implements.
package encoders;

import java.io.IOException;

/** Takes the fields of the object being encoded, one descriptor and value at a time. */
public interface DataEncoderContext {
    DataEncoderContext add(FieldDescriptor field, long value) throws IOException;

    DataEncoderContext add(FieldDescriptor field, int value) throws IOException;

    DataEncoderContext add(FieldDescriptor field, boolean value) throws IOException;

    DataEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    DataEncoderContext add(FieldDescriptor field, double value) throws IOException;
}
