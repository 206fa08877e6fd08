// Stand-in for Play services' RegistrationMethods.Builder: register call, unregister call, holder, method key.
package Q2;

public final class m_2 {
    public M1.b_2 a;
    public y1.c_2 b;
    public k_2 c;
    public int d;
}
