/*
 * Implemented by ActivityComponent, which only records the splash activity it gets.
 */
package unnamed;

import com.norbelia.cleanmaster.activity.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
