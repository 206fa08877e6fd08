/*
 * Immutable toolbox entry; its id, not its list position, decides which screen opens, so
 * reordering leaves that unchanged.
 */
package toolbox;

import android.graphics.drawable.Drawable;

/** One tool of the toolbox page: the id of the screen it opens, its name and its icon. */
public final class ToolItem {
    public final int id;
    public final String name;
    public final Drawable icon;

    public ToolItem(int id, String name, Drawable icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
}
