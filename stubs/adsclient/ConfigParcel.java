// Stand-in for the Google Mobile Ads SDK's request-configuration parcel sent to the ads service.
package adsclient;

import ads.RequestConfiguration;

public final class ConfigParcel {
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;

    public ConfigParcel(RequestConfiguration configuration) {
        tagForChildDirectedTreatment = configuration.getTagForChildDirectedTreatment();
        tagForUnderAgeOfConsent = configuration.getTagForUnderAgeOfConsent();
    }
}
