// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 24) builds it.
package records;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class LabeledInt {
    public final String text;
    public final int value;

    public LabeledInt(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
