// Stand-in for Play services' reader of its field-tagged parcel form.
package reader;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the field-tagged parcel form. An object is a header followed by its fields; every header
 * is one int holding an id in its low 16 bits and the byte size of what follows in its high 16
 * bits (0xFFFF there means the size follows as an int). The object header's size is the length of
 * all its fields, so a reader can skip the fields it does not know.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /** The parcel does not hold what its headers say. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    public static int readSize(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }

    /** Reads an object's header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        // The id in the object header is never checked in this stub, unlike Play services'
        // SafeParcelReader, which throws ParseException when the header does not carry its
        // object-header id.
        int size = readSize(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        if (size < 0 || start + size > parcel.dataSize()) {
            throw new ParseException("Object of " + size + " bytes at " + start + " runs past the parcel's end at "
                    + parcel.dataSize());
        }
        return start + size;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Object ends at " + end + " but was read to " + parcel.dataPosition());
        }
    }

    public static void ensureSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new ParseException("Field " + (int) (char) header + " has " + size + " bytes, expected " + expected);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        ensureSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        ensureSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        ensureSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** Reads a field of variable size with value; a size of 0 stands for null. */
    private static Object readSized(Parcel parcel, int header, Function<Parcel, Object> value) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object result = value.apply(parcel);
        parcel.setDataPosition(start + size);
        return result;
    }

    public static String readString(Parcel parcel, int header) {
        return (String) readSized(parcel, header, Parcel::readString);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return (IBinder) readSized(parcel, header, Parcel::readStrongBinder);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return (Bundle) readSized(parcel, header, Parcel::readBundle);
    }

    /** A list of strings. */
    public static ArrayList readList(Parcel parcel, int header) {
        return (ArrayList) readSized(parcel, header, Parcel::createStringArrayList);
    }

    /** One object, read by the creator of its type. */
    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readSized(parcel, header, creator::createFromParcel);
    }

    /** A count, then per element a presence flag (int 0 or 1) and the element. */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return (Object[]) readSized(parcel, header, in -> in.createTypedArray(creator));
    }

    /** The same form as readTypedArray, into a list. */
    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return (ArrayList) readSized(parcel, header, in -> in.createTypedArrayList(creator));
    }
}
