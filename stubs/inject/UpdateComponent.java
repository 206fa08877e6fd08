// Stand-in for Play Core's injected in-app update component: provides the update manager.
package inject;

import provider.ManagerProvider;

public final class UpdateComponent {
    public final ManagerProvider managerProvider;

    public UpdateComponent(ManagerProvider managerProvider) {
        this.managerProvider = managerProvider;
    }
}
