// Stand-in for Play services' ListenerHolder.ListenerKey: a listener and its type name.
package Q2;

public final class i_2 {
    public final Object a;
    public final String b;

    public i_2(Object listener, String listenerType) {
        a = listener;
        b = listenerType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && ((i_2) o).a == a && ((i_2) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(a) * 31 + b.hashCode();
    }
}
