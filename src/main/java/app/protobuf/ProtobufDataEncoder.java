/*
 * Serializes objects into protobuf wire format on a swappable output stream, taking each field's
 * number and integer encoding from the Protobuf property on its FieldDescriptor. The add overloads
 * route to encodeInt, encodeLong, encodeDouble or encodeObject. encodeObject branches on the
 * runtime type, recursing for collections and maps and handing other types to encoders registered
 * by exact class. Nested messages go through encodeNested, which runs the encoder twice: once into
 * a byte counter to learn the length prefix, then into the real stream. Every write goes through
 * the shared output field, so it must be restored after each measuring pass.
 */
package app.protobuf;

import descriptor.FieldDescriptorBuilder;

import mapentry.MapEntryEncoder;

import proto.ProtoEnumValue;

import encoders.DataEncoderContext;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements DataEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final FieldDescriptor KEY_DESCRIPTOR;

    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder DEFAULT_CONFIG;

    static {
        // Map entries are encoded with the key under field number 1 and the value under field
        // number 2, matching protobuf's map entry layout.
        FieldDescriptorBuilder keyBuilder = FieldDescriptor.of("key");
        AtProtobuf keyTag = AtProtobuf.builder();
        keyTag.tag(1);
        keyBuilder.withProperty(keyTag.build());
        KEY_DESCRIPTOR = keyBuilder.build();
        FieldDescriptorBuilder valueBuilder = FieldDescriptor.of("value");
        AtProtobuf valueTag = AtProtobuf.builder();
        valueTag.tag(2);
        valueBuilder.withProperty(valueTag.build());
        VALUE_DESCRIPTOR = valueBuilder.build();
        DEFAULT_CONFIG = new MapEntryEncoder(1);
    }

    /**
     * Used by encodeObject for any value that matches no built-in type, registered encoder or
     * enum.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * Both maps are looked up with obj.getClass(), so a subclass of a registered type does not
     * match its parent's entry.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * A single context is reused for every value-encoder call, and encodeObject overwrites its
     * nested, fieldDescriptor and skipDefault fields before each use.
     */
    public final ValueEncoderContext objectEncoderContext;
    /**
     * This field is not final because encodeNested swaps it for a CountingOutputStream during its
     * measuring pass and then puts it back.
     */
    public OutputStream output;

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2,
                        ObjectEncoder objectEncoder)
    {
        objectEncoderContext = new ValueEncoderContext(this);
        output = byteArrayOutputStream;
        objectEncoders = map;
        valueEncoders = map2;
        fallbackEncoder = objectEncoder;
    }

    /**
     * The public add overloads pass skipDefault true, so zero, false, 0.0 and empty values produce
     * no bytes, like proto3 defaults.
     */
    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        encodeLong(fieldDescriptor, j, true);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        encodeInt(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final DataEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        encodeDouble(fieldDescriptor, d, true);
        return this;
    }

    /**
     * A descriptor without a Protobuf property throws EncodingException here instead of producing
     * a field with tag 0.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufImpl) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * The third argument is skipDefault. When it is true, empty strings and byte arrays, zero
     * numbers, false and zero-length nested messages are left out. A null value writes nothing,
     * whatever the flag.
     */
    public final void encodeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (!z || charSequence.length() != 0) {
                    // The key is (tag << 3) | 2, the length-delimited wire type, so tag 3 gives
                    // 26. The length is the UTF-8 byte count, so "é" has length 2, not 1.
                    writeVarInt32(((getTag(fieldDescriptor) << 3) | 2));
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarInt32(bytes.length);
                    output.write(bytes);
                    return;
                }
                return;
            }
            if (obj instanceof Collection) {
                for (Object encodeObject : (Collection) obj) {
                    // Each element is written as its own field with the same tag and with
                    // skipDefault false, so zeros and empty strings inside a repeated field are
                    // kept.
                    encodeObject(fieldDescriptor, encodeObject, false);
                }
            } else if (obj instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    // Each entry becomes a separate length-delimited field under the map's tag,
                    // encoded by DEFAULT_CONFIG. skipDefault is false, so an entry is written even
                    // if it encodes to nothing.
                    encodeNested(DEFAULT_CONFIG, fieldDescriptor, entry, false);
                }
            } else if (obj instanceof Double) {
                encodeDouble(fieldDescriptor, ((Double) obj).doubleValue(), z);
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!z || floatValue != 0.0F) {
                    // Wire type 5 is fixed 32-bit, and the float's bits follow as four
                    // little-endian bytes.
                    writeVarInt32(((getTag(fieldDescriptor) << 3) | 5));
                    output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (obj instanceof Number) {
                // Other Number types, such as Integer, Long, Short or Byte, are widened to long
                // and go through the field's integer encoding.
                encodeLong(fieldDescriptor, ((Number) obj).longValue(), z);
            } else if (obj instanceof Boolean) {
                encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!z || bArr.length != 0) {
                    writeVarInt32((getTag(fieldDescriptor) << 3) | 2);
                    writeVarInt32(bArr.length);
                    output.write(bArr);
                }
            } else {
                // Types are tried in this order: object encoders, then value encoders, then enums,
                // then the fallback encoder. The first match wins.
                ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDescriptor, obj, z);
                    return;
                }
                ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    ValueEncoderContext valueEncoderContext = objectEncoderContext;
                    // These fields are reset before every call because the context is shared, so
                    // settings from an earlier value do not carry over.
                    valueEncoderContext.nested = false;
                    valueEncoderContext.fieldDescriptor = fieldDescriptor;
                    valueEncoderContext.skipDefault = z;
                    valueEncoder.encode(obj, valueEncoderContext);
                } else if (obj instanceof ProtoEnum) {
                    encodeInt(fieldDescriptor, ((ProtoEnumValue) obj).number, true);
                } else if (obj instanceof Enum) {
                    // Plain enums are written as their ordinal, so reordering the constants
                    // changes the bytes produced.
                    encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    // Anything else, including classes with no registered encoder, is encoded as a
                    // nested message by the fallback encoder.
                    encodeNested(fallbackEncoder, fieldDescriptor, obj, z);
                }
            }
        }
    }

    /**
     * Writes obj as a length-delimited nested message. The encoder runs twice on the same object,
     * so it must produce identical bytes both times or the length prefix will not match the body.
     */
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj,
                              boolean z) throws IOException
    {
        // The first pass only measures the encoded length, the second pass writes the message.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0L;
        try {
            OutputStream outputStream = output;
            // During this pass every write from the encoder goes to the counter and nothing
            // reaches the real stream.
            output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
                // The output is restored before the key and length are written, so they go to the
                // real stream.
                output = outputStream;
                long size = countingOutputStream.count;
                countingOutputStream.close();
                // With skipDefault true, a message that encodes to zero bytes is dropped.
                // Otherwise even an empty message is written as a key plus length 0.
                if (!z || size != 0) {
                    writeVarInt32(((getTag(fieldDescriptor) << 3) | 2));
                    writeVarInt64(size);
                    objectEncoder.encode(obj, this);
                }
            } catch (Throwable th) {
                // Restores the real stream when either pass throws, so later writes are not
                // swallowed by the counter.
                output = outputStream;
                throw th;
            }
        } catch (Throwable e) {
            // A failure while closing the counter is attached as suppressed, so the original
            // exception is the one thrown.
            try {
                countingOutputStream.close();
            } catch (Throwable e2) {
                e.addSuppressed(e2);
            }
            throw e;
        }
    }

    /**
     * Branches on the field's IntEncoding ordinal: 0 is a plain varint (wire type 0), 1 is a
     * ZigZag varint, and 2 is fixed 32-bit little-endian (wire type 5). Any other ordinal writes
     * nothing. With skipDefault true, a zero value returns before the lookup, so a missing
     * Protobuf property throws only for non-zero values.
     */
    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (!z || i != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
            if (protobuf != null) {
                ProtobufImpl protobufImpl = (ProtobufImpl) protobuf;
                switch (protobufImpl.intEncoding.ordinal()) {
                    case 0:
                        writeVarInt32(protobufImpl.tag << 3);
                        // A negative i takes five bytes here, because writeVarInt32 shifts the
                        // 32-bit value without sign extension.
                        writeVarInt32(i);
                        return;
                    case 1:
                        // ZigZag encoding for signed values
                        writeVarInt32(protobufImpl.tag << 3);
                        // Small magnitudes of either sign become small unsigned numbers: 0→0,
                        // -1→1, 1→2, -2→3, so -1 takes one byte instead of five.
                        writeVarInt32((i << 1) ^ (i >> 31));
                        return;
                    case 2:
                        writeVarInt32(5 | (protobufImpl.tag << 3));
                        output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                        return;
                    default:
                        return;
                }
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * Uses the same branches as encodeInt, but the varints are 64-bit and the fixed form is wire
     * type 1 with eight bytes.
     */
    public final void encodeLong(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        int i = 0;
        if (!z || j != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.properties.get(Protobuf.class);
            if (protobuf != null) {
                ProtobufImpl protobufImpl = (ProtobufImpl) protobuf;
                int ordinal = protobufImpl.intEncoding.ordinal();
                long j2;
                switch (ordinal) {
                    case 0:
                        writeVarInt32(protobufImpl.tag << 3);
                        writeVarInt64(j);
                        return;
                    case 1:
                        // ZigZag encoding for signed values
                        writeVarInt32(protobufImpl.tag << 3);
                        // For example, -3 becomes (-6) ^ (-1) = 5, and 3 becomes 6.
                        writeVarInt64((j << 1) ^ (j >> 63));
                        return;
                    case 2:
                        // Fixed 64-bit value, little-endian
                        writeVarInt32((protobufImpl.tag << 3) | 1);
                        j2 = j;
                        // Writes the lowest byte first and shifts eight bits each round, so 258
                        // gives 02 01 followed by six 00 bytes.
                        while (i < 8) {
                            output.write((byte) (((int) j2) & 255));
                            j2 >>= 8;
                            i++;
                        }
                        return;
                    default:
                        return;
                }
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * Writes wire type 1 followed by eight little-endian IEEE 754 bytes. Because -0.0 == 0.0,
     * negative zero is skipped too when skipDefault is true, while NaN is always written.
     */
    public final void encodeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        if (!z || d != 0.0d) {
            writeVarInt32((getTag(fieldDescriptor) << 3) | 1);
            output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
        }
    }

    // Base-128 varint, lowest 7-bit group first
    public final void writeVarInt32(int i) throws IOException {
        // Loops while bits above the low seven remain. For 300, it writes (300 & 127) | 128 =
        // 0xAC, shifts to 2, then writes 0x02. For a negative value, the unsigned shift ends the
        // loop after five bytes.
        while (((long) (i & -128)) != 0) {
            output.write((i & 127) | 128);
            i >>>= 7;
        }
        output.write(i & 127);
    }

    public final void writeVarInt64(long j) throws IOException {
        // Uses the same scheme on 64 bits, so a negative long takes ten bytes.
        while (((-128 & j) != 0 ? 1 : 0) != 0) {
            output.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        output.write(((int) j) & 127);
    }

}
