// Stand-in for Play services' LocationRequest: how often and how precisely fixes are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public long interval = 3_600_000L;
    public int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        // A negative interval is stored as given, unlike Play services, where setInterval throws
        // IllegalArgumentException.
        interval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        // Any int is accepted, unlike Play services, which throws IllegalArgumentException for an
        // unknown priority.
        this.priority = priority;
        return this;
    }
}
