/*
 * Implemented by ActivityComponent, which records the activity it is given.
 */
package unnamed;

import com.norbelia.cleanmaster.activity.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
