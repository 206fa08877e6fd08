// Stand-in for Play services' Feature: a named capability of the location service.
package Q2;

public final class D_2 {
    public static final D_2 z = new D_2("location_updates_with_callback", 1L);

    public final String a;
    public final long b;

    public D_2(String name, long version) {
        a = name;
        b = version;
    }
}
