// Stand-in for Play services' Scope (an OAuth scope), as app.parcel.ParcelCreator (kind 22) builds it.
package com.google.android.gms.common.api;

import android.os.Parcelable;
import app.parcel.ParcelCreator;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class Scope {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(22);

    public final String text;
    public final int versionCode;

    public Scope(String text, int versionCode) {
        this.text = text;
        this.versionCode = versionCode;
    }
}
