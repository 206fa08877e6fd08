// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 4) builds it.
package request;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class IntParcel {
    public final int value;

    public IntParcel(int value) {
        this.value = value;
    }
}
