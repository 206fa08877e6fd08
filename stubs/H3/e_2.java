// Stand-in for the fused location client's continuation that turns removeLocationUpdates' task into a Task<Void>.
package H3;

public final class e_2 {
    public static final e_2 z = new e_2();

    public Object a(k3.i_2 task) {
        return null;
    }
}
