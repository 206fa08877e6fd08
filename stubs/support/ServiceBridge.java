// Stand-in for the measurement SDK's service helper (the part AppMeasurementService delegates to).
package support;

import measurement.ServiceHost;
import measurement.UploadScheduler;

/** Joins the service's upload scheduler and the measurement log. */
public final class ServiceBridge {
    public final UploadScheduler scheduler;
    private final ServiceHost log;

    public ServiceBridge(UploadScheduler scheduler, ServiceHost log) {
        this.scheduler = scheduler;
        this.log = log;
    }

    public ServiceHost getLog() {
        return log;
    }
}
