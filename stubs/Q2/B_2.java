// Stand-in for Play services' queued API call message: the call, its request id and the client.
package Q2;

public final class B_2 {
    public final I_2 a;
    public final int b;
    public final d3.b_2 c;

    public B_2(I_2 call, int requestId, d3.b_2 client) {
        a = call;
        b = requestId;
        c = client;
    }
}
