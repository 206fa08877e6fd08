// Stand-in for a Firebase encoders protobuf enum constant: a value with its wire number.
package proto;

import app.protobuf.ProtoEnum;

/** An enum value that is written as its protobuf number. */
public class ProtoEnumValue implements ProtoEnum {
    public final int number;

    public ProtoEnumValue(int number) {
        this.number = number;
    }
}
