// Stand-in for AppCompat's ActionMenuItem as the toolbar builds it for its home button.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/** The toolbar's home menu item (id android.R.id.home) with the toolbar's title. */
public final class PopupMenuBuilder extends ActionMenuItem {
    public PopupMenuBuilder(Context context, CharSequence title) {
        super(context, 0, android.R.id.home, 0, 0, title);
    }
}
