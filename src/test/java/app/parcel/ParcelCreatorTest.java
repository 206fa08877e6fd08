/*
 * Writes tagged parcels by hand and checks that ParcelCreator, given a kind number, reads them
 * into the matching record. Fields are found by id in any order, and an id the record lacks does
 * not break the read. Nested objects, arrays with null slots and lists are read recursively. A
 * header that claims more bytes than remain fails, and an unmapped kind falls back to ConfigFlags.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ParcelReader;
import records.ConfigFlags;
import request.CodeMessage;
import request.NestedSpec;
import request.StringPair;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /** Writes a header with id, then the body, then puts the body's size in the header's high half. */
    private static void field(Parcel p, int id, Consumer<Parcel> body) {
        // The id is written first as a placeholder so that the body's size can be measured from
        // the position just after it.
        int at = p.dataPosition();
        p.writeInt(id);
        body.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(at);
        // The 4 subtracted is the header int itself; an int body gives end - at - 4 = 4, so for id
        // 1 the header becomes 4 << 16 | 1, which is 0x00040001.
        p.writeInt((end - at - 4) << 16 | id);
        p.setDataPosition(end);
    }

    /**
     * The outer field with id 0 is the object's own header around all its fields, and rewinding
     * lets the creator read from the start.
     */
    private static Object read(int kind, Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        field(p, 0, fields);
        p.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(p);
    }

    private static Consumer<Parcel> string(int id, String s) {
        return p -> field(p, id, b -> b.writeString(s));
    }

    private static Consumer<Parcel> integer(int id, int i) {
        return p -> field(p, id, b -> b.writeInt(i));
    }

    @Test
    public void tagged_parcels_read_back_with_every_field() {
        // Id 2 comes before id 1 and id 9 matches no StringPair field, yet both strings land in
        // their places.
        StringPair pair = (StringPair) read(3, string(2, "b").andThen(integer(9, 7)).andThen(string(1, "a")));
        assertEquals("a", pair.first);
        assertEquals("b", pair.second);

        CodeMessage code = (CodeMessage) read(5, integer(1, 404).andThen(integer(2, 2)).andThen(string(3, "missing")));
        assertEquals(404, code.first);
        assertEquals(2, code.second);
        assertEquals("missing", code.text);

        Consumer<Parcel> child = p -> field(p, 0, string(2, "leaf").andThen(integer(3, 5)));
        NestedSpec spec = (NestedSpec) read(11, string(2, "root")
                .andThen(p -> field(p, 8, b -> {
                    b.writeInt(2);
                    b.writeInt(1);
                    child.accept(b);
                    b.writeInt(0);
                }))
                .andThen(p -> field(p, 16, b -> b.writeInt(1))));
        assertEquals("root", spec.name);
        assertTrue(spec.ninthFlag);
        assertEquals(2, spec.children.length);
        assertEquals("leaf", spec.children[0].name);
        assertEquals(5, spec.children[0].firstInt);
        assertNull(spec.children[1]);

        GoogleSignInAccount account = (GoogleSignInAccount) read(21, integer(1, 3).andThen(string(2, "id-1"))
                .andThen(p -> field(p, 8, b -> b.writeLong(1234567890123L)))
                .andThen(p -> field(p, 10, b -> {
                    // The scope list is laid out like that array: a count of 1, a 1 for a present
                    // element, then the Scope object with its int and string fields.
                    b.writeInt(1);
                    b.writeInt(1);
                    field(b, 0, integer(1, 1).andThen(string(2, "email")));
                })));
        assertEquals(3, account.versionCode);
        assertEquals("id-1", account.firstText);
        assertEquals(1234567890123L, account.longValue);
        assertEquals("email", ((Scope) account.scopes.get(0)).text);
    }

    @Test
    public void short_parcels_fail_and_unknown_kinds_read_as_config_flags() {
        Parcel p = Parcel.obtain();
        // The outer header claims 40 body bytes but only 8 follow, the field header 0x00040001 and
        // its int 7, so the read runs short and throws.
        p.writeInt(40 << 16);
        p.writeInt(0x00040001);
        p.writeInt(7);
        p.setDataPosition(0);
        assertThrows(ParcelReader.ParseException.class, () -> new ParcelCreator(5).createFromParcel(p));

        ConfigFlags flags = (ConfigFlags) read(99, integer(1, 2).andThen(integer(3, 1)).andThen(integer(5, 9)));
        assertEquals(2, flags.versionCode);
        assertTrue(flags.secondFlag);
        assertEquals(9, flags.secondInt);
        // newArray follows the kind as well, giving a ConfigFlags array for the unmapped 99.
        assertEquals(ConfigFlags[].class, new ParcelCreator(99).newArray(1).getClass());
    }
}
