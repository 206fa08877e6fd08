// Stand-in for Firebase encoders' @Protobuf builder (tag and int encoding).
package com.google.android.gms.internal.ads;

import app.protobuf.IntEncoding;
import app.protobuf.Protobuf;
import app.protobuf.ProtobufImpl;

/** Builds a Protobuf property: set A (the tag) and B (the int encoding), then j(). */
public final class xt {
    public int A;
    public IntEncoding B = IntEncoding.DEFAULT;

    public static xt l() {
        return new xt();
    }

    public Protobuf j() {
        return new ProtobufImpl(A, B);
    }
}
