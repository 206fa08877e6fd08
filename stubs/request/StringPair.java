// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 3) builds it.
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class StringPair {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
