// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 9) builds it.
package request;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class FlagTriple {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagTriple(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
