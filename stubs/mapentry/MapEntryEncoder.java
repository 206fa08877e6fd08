// Stand-in for Firebase encoders' protobuf map-entry encoder.
package mapentry;

import app.protobuf.ProtobufDataEncoder;

import encoders.DataEncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;
import java.util.Map;

/** Encodes a map entry as a message with the key as field 1 and the value as field 2. */
public final class MapEntryEncoder implements ObjectEncoder {
    /** The app builds kind 1 only: the map-entry encoder. */
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, DataEncoderContext context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.add(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.add(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
