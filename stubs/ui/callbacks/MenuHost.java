// Stand-in for AppCompat's toolbar wrapper as ClickDispatcher kind 1 reads it (the real one keeps
// these members package-private).
package ui.callbacks;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** A toolbar with its title, the window callback its menu items go to, and the menu's state. */
public final class MenuHost {
    public final Toolbar toolbar;
    public final CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    /** Makes the toolbar's navigation button report the home item to the window callback. */
    public MenuHost(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.title = title;
        this.windowCallback = windowCallback;
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this));
    }
}
