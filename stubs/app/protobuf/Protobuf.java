// Stand-in for Firebase encoders' @Protobuf field annotation; its values live in ProtobufImpl.
package app.protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The protobuf property of a field descriptor: its tag and int encoding (see ProtobufImpl). */
@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
}
