// Stand-in for Firebase encoders' ValueEncoder.
package encoders;

import app.protobuf.ValueEncoderContext;

import java.io.IOException;

/** Writes an object as one single value (not a nested message). */
public interface ValueEncoder {
    void encode(Object value, ValueEncoderContext context) throws IOException;
}
