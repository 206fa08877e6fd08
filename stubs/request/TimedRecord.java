// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 12) builds it.
package request;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class TimedRecord {
    public final int firstInt;
    public final int secondInt;
    public final long longValue;
    public final String text;

    public TimedRecord(int firstInt, int secondInt, long longValue, String text) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.longValue = longValue;
        this.text = text;
    }
}
