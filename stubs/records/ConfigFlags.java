// Stand-in for a Play services parcelable, as app.parcel.ParcelCreator (any kind without a case) builds it.
package records;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class ConfigFlags {
    public final int versionCode;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstInt;
    public final int secondInt;

    public ConfigFlags(int versionCode, boolean firstFlag, boolean secondFlag, int firstInt, int secondInt) {
        this.versionCode = versionCode;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
