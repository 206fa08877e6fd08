// Stand-in for the Google Mobile Ads SDK's request-configuration parcel sent to the ads service.
package adsclient;

import ads.RequestConfiguration;

public final class ConfigParcel {
    public final int a;
    public final int b;

    public ConfigParcel(RequestConfiguration configuration) {
        a = configuration.a;
        b = configuration.b;
    }
}
