package ui.callbacks;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import measurement.ServiceHost;
import measurement.UploadScheduler;

/**
 * A {@code Runnable} that serves two unrelated deferred calls, selected by
 * the {@link #kind} tag:
 *
 * <ul>
 *   <li>{@code kind == 0} — applies
 *       {@code owner.setTypeface(payload, code)} on a {@link TextView}.</li>
 *   <li>{@code kind == 1} — finishes an AppMeasurement upload request and
 *       completes its wakeful intent.</li>
 * </ul>
 */
public final class DeferredRunnable implements Runnable {

    // TextView (kind==0) or ServiceBridge (kind==1).
    public final Object owner;

    // Selector: 0 = typeface, 1 = upload request.
    public final int kind;

    // Typeface style (kind==0) or service startId (kind==1).
    public final int code;

    // Typeface object (kind==0) or logger (kind==1).
    public final Object payload;

    // Font holder (kind==0) or wakeful Intent (kind==1).
    public final Object extra;

    // Selects kind == 0: view.setTypeface(typeface, style).
    public DeferredRunnable(FontHolder holder, TextView view,
            Typeface typeface, int style) {
        // Both constructors set all five final fields, so run() can cast each field from kind
        // alone. A field of another type throws ClassCastException there.
        this.kind = 0;
        this.extra = holder;
        this.owner = view;
        this.payload = typeface;
        this.code = style;
    }

    // Selects kind == 1: finish the upload request with the given startId.
    public DeferredRunnable(support.ServiceBridge dispatcher, int startId,
            ServiceHost meas, Intent launchIntent) {
        this.kind = 1;
        this.owner = dispatcher;
        this.code = startId;
        this.payload = meas;
        this.extra = launchIntent;
    }

    @Override
    public void run() {
        // Any kind other than 0 takes the upload branch. Only the constructors set kind, so it is
        // always 0 or 1.
        switch (kind) {
            case 0:
                ((TextView) owner).setTypeface((Typeface) payload, code);
                break;
            default:
                // When this was the last pending request, log it and
                // complete the wakeful intent.
                support.ServiceBridge svc = (support.ServiceBridge) owner;
                int startId = code;
                ServiceHost m = (ServiceHost) payload;
                Intent bIntent = (Intent) extra;

                UploadScheduler n = svc.scheduler;
                // Both log lines and the intent completion run only when finishRequest returns
                // true. Otherwise this run has no further effect.
                if (n.finishRequest(startId)) {
                    m.verbose.logValue(startId,
                            "Local AppMeasurementService processed last upload request. StartId");
                    svc.getLog().verbose.log("Completed wakeful intent.");
                    // Completing the wakeful intent is the last step, after both log lines.
                    n.completeWakefulIntent(bIntent);
                }
                break;
        }
    }
}
