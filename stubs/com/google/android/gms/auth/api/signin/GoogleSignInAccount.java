// Stand-in for Play services' GoogleSignInAccount (a signed-in Google account), as app.parcel.ParcelCreator (kind 21) builds it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;
import app.parcel.ParcelCreator;
import java.util.ArrayList;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class GoogleSignInAccount {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public final int versionCode;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final Uri uri;
    public final String fifthText;
    public final long longValue;
    public final String sixthText;
    public final ArrayList scopes;
    public final String seventhText;
    public final String eighthText;

    public GoogleSignInAccount(int versionCode, String firstText, String secondText, String thirdText, String fourthText, Uri uri, String fifthText, long longValue, String sixthText, ArrayList scopes, String seventhText, String eighthText) {
        this.versionCode = versionCode;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.uri = uri;
        this.fifthText = fifthText;
        this.longValue = longValue;
        this.sixthText = sixthText;
        this.scopes = scopes;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }
}
