// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 11) builds it.
package request;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class NestedSpec {
    /**
     * Unlike a Play services parcelable, this stub does not implement Parcelable, so it has no
     * writeToParcel and cannot be written back into a parcel; it only holds what ParcelCreator
     * reads.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);

    public final String name;
    public final int firstInt;
    public final int secondInt;
    public final boolean firstFlag;
    public final int thirdInt;
    public final int fourthInt;
    public final NestedSpec[] children;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final boolean ninthFlag;

    public NestedSpec(String name, int firstInt, int secondInt, boolean firstFlag, int thirdInt, int fourthInt, NestedSpec[] children, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag, boolean seventhFlag, boolean eighthFlag, boolean ninthFlag) {
        this.name = name;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.children = children;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.ninthFlag = ninthFlag;
    }
}
