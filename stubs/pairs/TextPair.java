// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 19) builds it.
package pairs;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class TextPair {
    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
