// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 1) builds it.
package binding;

import android.os.IBinder;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class FlaggedBinder {
    public final boolean flag;
    public final IBinder binder;

    public FlaggedBinder(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
