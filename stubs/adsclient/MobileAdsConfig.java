// Stand-in for the Google Mobile Ads SDK's client configuration holder with its flag settings.
package adsclient;

import com.google.android.gms.internal.ads.AdsFlag;

public final class MobileAdsConfig {
    public static final MobileAdsConfig instance = new MobileAdsConfig();
    public final Settings settings = new Settings();

    public static final class Settings {
        /** The flag's value. */
        public Boolean get(AdsFlag flag) {
            return flag.get();
        }
    }
}
