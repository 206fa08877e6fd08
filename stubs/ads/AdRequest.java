// Stand-in for the Google Mobile Ads SDK's AdRequest, built from its builder.
package ads;

import request.AdRequestBuilder;

public final class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
