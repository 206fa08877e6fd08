// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 7) builds it.
package request;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
