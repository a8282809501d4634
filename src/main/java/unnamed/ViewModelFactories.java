/*
 * Returns the given factory unchanged; the activity argument is never read.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactories {
    /** The activities have no view models of their own, so the default factory serves them. */
    public static ViewModelProvider.Factory forActivity(Activity activity, ViewModelProvider.Factory delegate) {
        return delegate;
    }
}
