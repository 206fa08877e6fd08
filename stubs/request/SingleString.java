// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 8) builds it.
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class SingleString {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public final String value;

    public SingleString(String value) {
        this.value = value;
    }
}
