// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 14) builds it.
package request;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class IntSetting {
    public final int value;

    public IntSetting(int value) {
        this.value = value;
    }
}
