// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 13) builds it.
package request;

import android.os.Bundle;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class EventRecord {
    public final String firstText;
    public final long longValue;
    public final ChainedEntry entry;
    public final Bundle bundle;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;

    public EventRecord(String firstText, long longValue, ChainedEntry entry, Bundle bundle, String secondText, String thirdText, String fourthText, String fifthText) {
        this.firstText = firstText;
        this.longValue = longValue;
        this.entry = entry;
        this.bundle = bundle;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
