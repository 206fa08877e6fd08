// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 28) builds it.
package records;

import android.os.IBinder;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class BinderResult {
    public final int versionCode;
    public final IBinder binder;
    public final result.StatusDetail detail;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public BinderResult(int versionCode, IBinder binder, result.StatusDetail detail, boolean firstFlag, boolean secondFlag) {
        this.versionCode = versionCode;
        this.binder = binder;
        this.detail = detail;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
