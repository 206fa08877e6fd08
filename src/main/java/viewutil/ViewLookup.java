/*
 * Finds a view by id inside an inflated layout; all three methods are aliases of one lookup.
 */
package viewutil;

import android.view.View;

/** Finds a child view of an inflated layout by id; null when the layout lacks it. */
public class ViewLookup {
    public static <T extends View> T findChildViewById(View root, int id) {
        // findViewById also checks root itself, and the generic result is an unchecked cast, so a
        // wrong type fails where the caller assigns it.
        return root.findViewById(id);
    }

    public static View findChildView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findById(View root, int id) {
        return findChildViewById(root, id);
    }
}
