/*
 * Creates an ActivityComponent on first request and caches it. Both methods that touch it are
 * synchronized, so concurrent first calls share one instance. A request after release builds a
 * fresh, empty component.
 */
package unnamed;

import android.app.Activity;

/** Keeps one component for an activity, made on first use and dropped on release. */
public final class ActivityComponentStore {

    private Object component;

    /** A store for the given activity; its component needs nothing of it. */
    public ActivityComponentStore(Activity activity) {
    }

    public synchronized Object generatedComponent() {
        if (component == null) {
            component = new ActivityComponent();
        }
        return component;
    }

    /** The activities have no saved-state handles to prepare. */
    public void initSavedStateHandles() {
    }

    public synchronized void release() {
        component = null;
    }
}
