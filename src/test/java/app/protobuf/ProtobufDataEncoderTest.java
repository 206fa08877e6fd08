/*
 * Checks ProtobufDataEncoder's output byte for byte. Fields tagged through AtProtobuf become
 * protobuf wire records, and a registered ObjectEncoder writes a nested message. Lists become
 * repeated records and map entries become key-value messages. A field without a tag throws, and
 * CountingOutputStream counts every byte written to it.
 */
package app.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ProtobufDataEncoderTest {
    private static final class Inner {
    }

    private static FieldDescriptor tag(int tag) {
        return FieldDescriptor.of("f" + tag).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Inner's encoder writes true under tag 1, so an embedded Inner becomes the two bytes 0x08
     * 0x01 inside its length-delimited record.
     */
    private final ProtobufDataEncoder encoder = new ProtobufDataEncoder(out,
            Collections.singletonMap(Inner.class, (ObjectEncoder) (o, ctx) -> ctx.add(tag(1), true)),
            Collections.emptyMap(), null);

    @Test
    public void message_encodes_to_the_exact_wire_bytes() throws Exception {
        encoder.add(tag(1), 150)
                .add(tag(2), 300L)
                .add(tag(3), 1.0)
                .add(tag(4), "hi")
                .add(tag(5), new Inner())
                .add(tag(6), Arrays.asList(1, 0))
                .add(tag(7), Collections.singletonMap("a", 2))
                .add(tag(8), 0)
                .add(tag(9), "");
        // Each record opens with the tag shifted left by three and or'd with the wire type. Tags 8
        // and 9 carry 0 and the empty string and add no bytes, while the 0 inside tag 6's list is
        // still written.
        assertArrayEquals(new byte[] {
                0x08, (byte) 0x96, 0x01,
                0x10, (byte) 0xAC, 0x02,
                0x19, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F,
                0x22, 2, 'h', 'i',
                0x2A, 2, 0x08, 1,
                0x30, 1, 0x30, 0,
                0x3A, 5, 0x0A, 1, 'a', 0x10, 2}, out.toByteArray());
    }

    @Test
    public void untagged_fields_throw_and_the_counter_counts() throws Exception {
        assertThrows(EncodingException.class, () -> encoder.add(FieldDescriptor.of("bare").build(), 5));

        CountingOutputStream counter = new CountingOutputStream();
        counter.write(7);
        counter.write(new byte[3]);
        counter.write(new byte[10], 2, 5);
        // The counts are 1 + 3 + 5: the offset write counts only its length of 5, not the array's
        // 10.
        assertEquals(9, counter.count);
    }
}
