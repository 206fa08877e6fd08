// Stand-in for Play services' RegistrationMethods: the register method, the unregister method and features.
package Q2;

public final class C_2 {
    public final E_2 a;
    public final M1.b_2 b;
    public final D_2 c;

    public C_2(E_2 register, M1.b_2 unregister, D_2 feature) {
        a = register;
        b = unregister;
        c = feature;
    }
}
