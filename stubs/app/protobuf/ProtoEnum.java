// Stand-in for Firebase encoders' ProtoEnum marker.
package app.protobuf;

/** Marks values that the protobuf encoder writes as their enum number (see proto.ProtoEnumValue). */
public interface ProtoEnum {
}
