// Stand-in for the fused location client's register (kind 24) and unregister calls of one callback.
package M1;

import com.google.android.gms.location.LocationRequest;

public final class b_2 {
    public final Object z;
    public final int kind;
    public final Object A;

    public b_2(y1.c_2 call, int kind, LocationRequest request) {
        z = call;
        this.kind = kind;
        A = request;
    }

    public b_2(Q2.m_2 registration, Q2.i_2 key) {
        z = registration;
        kind = 0;
        A = key;
    }

    /** Kind 24 starts the request's updates; the unregister call stops them. */
    public void a() {
        if (kind == 24) {
            ((y1.c_2) z).a((LocationRequest) A);
        } else {
            ((Q2.m_2) z).b.b();
        }
    }
}
