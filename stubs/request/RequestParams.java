// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 10) builds it.
package request;

import android.location.Location;
import android.os.Bundle;
import java.util.ArrayList;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class RequestParams {
    /**
     * Unlike a Play services parcelable, this stub neither implements Parcelable nor declares a
     * CREATOR field, so Android cannot read or write it on its own; only ParcelCreator builds it.
     */
    public final int firstInt;
    public final long longValue;
    public final Bundle firstBundle;
    public final int secondInt;
    public final ArrayList firstList;
    public final boolean firstFlag;
    public final int thirdInt;
    public final boolean secondFlag;
    public final String firstText;
    public final SingleString singleString;
    public final Location location;
    public final String secondText;
    public final Bundle secondBundle;
    public final Bundle thirdBundle;
    public final ArrayList secondList;
    public final String thirdText;
    public final String fourthText;
    public final boolean thirdFlag;
    public final StringPair stringPair;
    public final int fourthInt;
    public final String fifthText;
    public final ArrayList thirdList;
    public final int fifthInt;
    public final String sixthText;
    public final int sixthInt;

    public RequestParams(int firstInt, long longValue, Bundle firstBundle, int secondInt, ArrayList firstList, boolean firstFlag, int thirdInt, boolean secondFlag, String firstText, SingleString singleString, Location location, String secondText, Bundle secondBundle, Bundle thirdBundle, ArrayList secondList, String thirdText, String fourthText, boolean thirdFlag, StringPair stringPair, int fourthInt, String fifthText, ArrayList thirdList, int fifthInt, String sixthText, int sixthInt) {
        this.firstInt = firstInt;
        this.longValue = longValue;
        this.firstBundle = firstBundle;
        this.secondInt = secondInt;
        this.firstList = firstList;
        this.firstFlag = firstFlag;
        this.thirdInt = thirdInt;
        this.secondFlag = secondFlag;
        this.firstText = firstText;
        this.singleString = singleString;
        this.location = location;
        this.secondText = secondText;
        this.secondBundle = secondBundle;
        this.thirdBundle = thirdBundle;
        this.secondList = secondList;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.thirdFlag = thirdFlag;
        this.stringPair = stringPair;
        this.fourthInt = fourthInt;
        this.fifthText = fifthText;
        this.thirdList = thirdList;
        this.fifthInt = fifthInt;
        this.sixthText = sixthText;
        this.sixthInt = sixthInt;
    }
}
