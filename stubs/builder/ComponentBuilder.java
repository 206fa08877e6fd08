// Stand-in for the builder of Play Core's injected in-app update component.
package builder;

import inject.UpdateComponent;

import module.ContextModule;

import provider.ManagerProvider;

public final class ComponentBuilder {
    public ContextModule contextModule;

    /** The two ints of the callers' constructor carry nothing the stand-in uses. */
    public ComponentBuilder(int unused, int unusedToo) {
    }

    public UpdateComponent build() {
        return new UpdateComponent(new ManagerProvider(contextModule));
    }
}
