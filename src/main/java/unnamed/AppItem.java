/*
 * A mutable bean filled through setters. Both fields stay null until set, and the adapters show
 * whatever they hold.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** One app entry of the scan and cooling lists: its icon and its data path. */
public class AppItem {
    private Drawable icon;
    private String path;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
