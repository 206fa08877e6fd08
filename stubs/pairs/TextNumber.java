// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 20) builds it.
package pairs;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class TextNumber {
    public final String text;
    public final int number;

    public TextNumber(String text, int number) {
        this.text = text;
        this.number = number;
    }
}
