// Stand-in for Firebase encoders' AtProtobuf, the @Protobuf builder (tag and int encoding).
package app.protobuf;

/** Builds a Protobuf property: set the tag, then build(). */
public final class AtProtobuf {
    private int tag;
    /**
     * Always DEFAULT, as this builder has no intEncoding setter, unlike AtProtobuf.
     */
    private final IntEncoding intEncoding = IntEncoding.DEFAULT;

    public static AtProtobuf builder() {
        return new AtProtobuf();
    }

    public AtProtobuf tag(int tag) {
        this.tag = tag;
        return this;
    }

    public Protobuf build() {
        return new ProtobufImpl(tag, intEncoding);
    }
}
