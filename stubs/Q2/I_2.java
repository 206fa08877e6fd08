// Stand-in for Play services' register-listener API call: runs the registration and completes its task.
package Q2;

public final class I_2 {
    public final C_2 a;
    public final k3.i_2 b;

    public I_2(C_2 registration, k3.i_2 task) {
        a = registration;
        b = task;
    }

    public void a() {
        a.a.D.a.a();
        b.b(Boolean.TRUE);
    }
}
