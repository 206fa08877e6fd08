// Stand-in for Play services' RegisterListenerMethod: the registration, its holder, features and method key.
package Q2;

public final class E_2 {
    public m_2 D;
    public k_2 B;
    public D_2[] C;
    public boolean z;
    public int A;
}
