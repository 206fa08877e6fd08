// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 17) builds it.
package entry;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class NamedCount {
    public final String text;
    public final int count;

    public NamedCount(String text, int count) {
        this.text = text;
        this.count = count;
    }
}
