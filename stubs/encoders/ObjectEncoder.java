// Stand-in for Firebase encoders' ObjectEncoder.
package encoders;

import java.io.IOException;

/** Writes the fields of one object into a context. */
public interface ObjectEncoder {
    void encode(Object value, DataEncoderContext context) throws IOException;
}
