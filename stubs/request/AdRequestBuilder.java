// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (kind: the SDK's request kind).
package request;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
