/*
 * Implemented by ActivityComponent, which only records the popup activity it gets.
 */
package unnamed;

import com.norbelia.cleanmaster.activity.UltraPopupActivity;

public interface UltraPopupActivityInjector {
    void injectUltraPopupActivity(UltraPopupActivity activity);
}
