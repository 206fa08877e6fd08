// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 26) builds it.
package records;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class EntryRecord {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(26);

    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final long firstLong;
    public final long secondLong;
    public final String firstText;
    public final String secondText;
    public final int fourthInt;
    public final int fifthInt;

    public EntryRecord(int firstInt, int secondInt, int thirdInt, long firstLong, long secondLong, String firstText, String secondText, int fourthInt, int fifthInt) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fourthInt = fourthInt;
        this.fifthInt = fifthInt;
    }
}
