// Stand-in for the Google Mobile Ads SDK's adapter creator handed to the ads service at start-up;
// the stand-in service keeps it and creates no adapters.
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
