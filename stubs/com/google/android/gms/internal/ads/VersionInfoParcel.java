// Stand-in for a Google Mobile Ads parcelable (read as field 14 of an AdOverlayInfoParcel).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;

/** Its version (field 1) and text (field 2). */
public final class VersionInfoParcel {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            int version = 0;
            String text = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        version = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        text = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new VersionInfoParcel(version, text);
        }

        @Override
        public Object[] newArray(int size) {
            return new VersionInfoParcel[size];
        }
    };

    public final int version;
    public final String text;

    public VersionInfoParcel(int version, String text) {
        this.version = version;
        this.text = text;
    }
}
