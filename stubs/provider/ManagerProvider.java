// Stand-in for Play Core's provider of the in-app update manager: builds it once, on first use.
package provider;

import appupdate.UpdateManager;

import module.ContextModule;

public final class ManagerProvider {
    private final ContextModule module;
    private UpdateManager manager;

    public ManagerProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new UpdateManager(module.context);
        }
        return manager;
    }
}
