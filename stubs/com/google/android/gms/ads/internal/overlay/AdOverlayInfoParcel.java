// Stand-in for Google Mobile Ads' AdOverlayInfoParcel (how an ad overlay is opened), as app.parcel.ParcelCreator (kind 16) builds it.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import com.google.android.gms.internal.ads.VersionInfoParcel;

/** The fields ParcelCreator reads from its tagged parcel, in the order the constructor takes them. */
public final class AdOverlayInfoParcel {
    /**
     * Unlike the SDK's AdOverlayInfoParcel, which is itself Parcelable with its own CREATOR and
     * writeToParcel, this stub only keeps the values ParcelCreator passes in and cannot be written
     * back to a parcel.
     */
    public final overlay.LaunchInfo launchInfo;
    public final IBinder firstBinder;
    public final IBinder secondBinder;
    public final IBinder thirdBinder;
    public final IBinder fourthBinder;
    public final String firstText;
    public final boolean firstFlag;
    public final String secondText;
    public final IBinder fifthBinder;
    public final int firstInt;
    public final int secondInt;
    public final String thirdText;
    public final VersionInfoParcel versionInfo;
    public final String fourthText;
    public final display.DisplayOptions displayOptions;
    public final IBinder sixthBinder;
    public final String fifthText;
    public final String sixthText;
    public final String seventhText;
    public final IBinder seventhBinder;
    public final IBinder eighthBinder;
    public final IBinder ninthBinder;
    public final boolean secondFlag;

    public AdOverlayInfoParcel(overlay.LaunchInfo launchInfo, IBinder firstBinder, IBinder secondBinder, IBinder thirdBinder, IBinder fourthBinder, String firstText, boolean firstFlag, String secondText, IBinder fifthBinder, int firstInt, int secondInt, String thirdText, VersionInfoParcel versionInfo, String fourthText, display.DisplayOptions displayOptions, IBinder sixthBinder, String fifthText, String sixthText, String seventhText, IBinder seventhBinder, IBinder eighthBinder, IBinder ninthBinder, boolean secondFlag) {
        this.launchInfo = launchInfo;
        this.firstBinder = firstBinder;
        this.secondBinder = secondBinder;
        this.thirdBinder = thirdBinder;
        this.fourthBinder = fourthBinder;
        this.firstText = firstText;
        this.firstFlag = firstFlag;
        this.secondText = secondText;
        this.fifthBinder = fifthBinder;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdText = thirdText;
        this.versionInfo = versionInfo;
        this.fourthText = fourthText;
        this.displayOptions = displayOptions;
        this.sixthBinder = sixthBinder;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.seventhBinder = seventhBinder;
        this.eighthBinder = eighthBinder;
        this.ninthBinder = ninthBinder;
        this.secondFlag = secondFlag;
    }
}
