// Stand-in for the Google Mobile Ads SDK's start-up callback that the ads service calls when it
// is ready; it tells the manager.
package adsclient;

public final class InitCallback {
    public final MobileAdsManager manager;

    public InitCallback(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.onInitialized();
    }
}
