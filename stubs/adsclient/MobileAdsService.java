// Stand-in for the Google Mobile Ads SDK's remote ads service interface. Nothing runs behind it:
// it keeps what the start-up hands it and reports start-up done at once.
package adsclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class MobileAdsService {
    public InitCallback initCallback;
    public AdapterCreator handler;
    public ConfigParcel configuration;

    public void setInitCallback(InitCallback callback) throws RemoteException {
        initCallback = callback;
    }

    public void registerHandler(AdapterCreator handler) throws RemoteException {
        this.handler = handler;
    }

    public void setRequestConfiguration(ConfigParcel configuration) throws RemoteException {
        this.configuration = configuration;
    }

    public void initialize() {
        if (initCallback != null) {
            initCallback.onInitialized();
        }
    }
}
