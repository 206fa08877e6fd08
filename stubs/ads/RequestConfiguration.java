// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: the child-directed and the
// under-age-of-consent tags, -1 when unset.
package ads;

public final class RequestConfiguration {
    /**
     * Fixed -1; the SDK returns the tag its builder set.
     */
    private final int tagForChildDirectedTreatment = -1;
    private final int tagForUnderAgeOfConsent = -1;

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
