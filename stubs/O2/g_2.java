// Stand-in for Play services' GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package O2;

public final class g_2 {
    public static final int a = 12451000;
}
