// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 5) builds it.
package request;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class CodeMessage {
    public final int first;
    public final int second;
    public final String text;

    public CodeMessage(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }
}
