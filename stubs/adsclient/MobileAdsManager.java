// Stand-in for the Google Mobile Ads SDK's start-up manager (the singleton behind its initialize
// call). Ads are a service not rebuilt here: start-up "connects" to the local MobileAdsService
// stand-in, whose initialization reports at once that no ad adapters are present.
package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.RequestConfiguration;

public final class MobileAdsManager {
    /** Told once start-up is done. */
    public interface Listener {
        void onInitializationComplete(String status);
    }

    public static final String STATUS = "no ad adapters";
    private static MobileAdsManager instance;

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public final List<Listener> listeners = new ArrayList<>();
    public final RequestConfiguration requestConfiguration = new RequestConfiguration();
    public boolean initializing;
    public boolean initialized;
    public MobileAdsService service;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsManager();
        }
        return instance;
    }

    public void connect(Context context) {
        if (service == null) {
            service = new MobileAdsService();
        }
    }

    public void initializeNow(Context context) {
        service.initialize();
    }

    /** Called back by the service when its start-up is done. */
    public void onInitialized() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        reportStatus();
    }

    public void reportStatus() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onInitializationComplete(STATUS);
        }
    }
}
