// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 6) builds it.
package request;

import android.os.IBinder;
import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class ChainedEntry {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(6);

    public final int code;
    public final String firstText;
    public final String secondText;
    public final ChainedEntry cause;
    public final IBinder binder;

    public ChainedEntry(int code, String firstText, String secondText, ChainedEntry cause, IBinder binder) {
        this.code = code;
        this.firstText = firstText;
        this.secondText = secondText;
        this.cause = cause;
        this.binder = binder;
    }
}
