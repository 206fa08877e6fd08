// Stand-in for AppMeasurementService's upload bookkeeping.
package measurement;

import android.app.Service;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Ends a service's upload requests and completes the wakeful intents that started them. */
public final class UploadScheduler {
    public final Service service;
    public final List<Intent> completedIntents = new ArrayList<>();

    public UploadScheduler(Service service) {
        this.service = service;
    }

    /** True when startId was the service's latest request, so the service stops. */
    public boolean finishRequest(int startId) {
        return service.stopSelfResult(startId);
    }

    public void completeWakefulIntent(Intent intent) {
        // This stub only records the intent, unlike
        // WakefulBroadcastReceiver.completeWakefulIntent, which releases the wake lock held for
        // it.
        completedIntents.add(intent);
    }
}
