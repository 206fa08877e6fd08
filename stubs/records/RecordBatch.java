// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (kind 25) builds it.
package records;

import java.util.ArrayList;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class RecordBatch {
    public final int value;
    public final ArrayList entries;

    public RecordBatch(int value, ArrayList entries) {
        this.value = value;
        this.entries = entries;
    }
}
