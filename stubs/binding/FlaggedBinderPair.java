// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 2) builds it.
package binding;

import android.os.IBinder;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class FlaggedBinderPair {
    public final boolean flag;
    public final IBinder firstBinder;
    public final IBinder secondBinder;

    public FlaggedBinderPair(boolean flag, IBinder firstBinder, IBinder secondBinder) {
        this.flag = flag;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
    }
}
