// Stand-in for Firebase encoders' Protobuf.IntEncoding.
package app.protobuf;

/** How ints and longs go on the wire: plain varint, ZigZag varint or fixed width. */
public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
