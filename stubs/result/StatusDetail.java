// Stand-in for the Play services parcelable that details a failed status (read as field 4 of a
// Status and field 3 of ParcelCreator kind 28).
package result;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;

/** The failure's code (field 1) and message (field 2). */
public final class StatusDetail {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        code = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        message = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new StatusDetail(code, message);
        }

        @Override
        public Object[] newArray(int size) {
            return new StatusDetail[size];
        }
    };

    public final int code;
    public final String message;

    public StatusDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
