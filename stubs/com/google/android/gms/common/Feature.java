// Stand-in for Play services' Feature: a named capability of the location service.
package com.google.android.gms.common;

public final class Feature {
    public static final Feature LOCATION_UPDATES_WITH_CALLBACK = new Feature("location_updates_with_callback", 1L);

    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
