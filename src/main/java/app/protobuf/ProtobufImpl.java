/*
 * Implements the Protobuf annotation interface as a plain object holding a field number and the
 * IntEncoding that ProtobufDataEncoder reads in getTag, encodeInt and encodeLong.
 */
package app.protobuf;

public final class ProtobufImpl implements Protobuf {
    public final int tag;

    public final IntEncoding intEncoding;
    public ProtobufImpl(int tag, IntEncoding intEncoding)
    {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class annotationType()
    {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        // Only another ProtobufImpl can be equal, and both tag and intEncoding must match.
        // hashCode mixes the same two fields, which keeps the two methods consistent.
        if (!(obj instanceof ProtobufImpl)) {
            return false;
        }
        Protobuf protobuf = (Protobuf) obj;
        return tag == ((ProtobufImpl) protobuf).tag &&
                intEncoding.equals(((ProtobufImpl) protobuf).intEncoding);
    }

    @Override
    public final int hashCode()
    {
        return ((0x79ad669e) ^ intEncoding.hashCode()) +
                (0xde0d66 ^ tag);
    }

    @Override
    public final String toString()
    {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ")";
    }
}
