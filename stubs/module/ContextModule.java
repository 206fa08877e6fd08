// Stand-in for Play Core's injection module that supplies the context to the update component.
package module;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
