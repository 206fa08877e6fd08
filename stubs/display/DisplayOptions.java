// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 18) builds it.
package display;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class DisplayOptions {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String text;
    public final boolean thirdFlag;
    public final float floatValue;
    public final int intValue;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;

    public DisplayOptions(boolean firstFlag, boolean secondFlag, String text, boolean thirdFlag, float floatValue, int intValue, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.text = text;
        this.thirdFlag = thirdFlag;
        this.floatValue = floatValue;
        this.intValue = intValue;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
    }
}
