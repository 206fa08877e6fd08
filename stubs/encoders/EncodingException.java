// Stand-in for Firebase encoders' EncodingException.
package encoders;

/** Thrown when a value cannot be encoded, e.g. a field without a protobuf tag. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
