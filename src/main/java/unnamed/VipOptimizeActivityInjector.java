/*
 * Implemented by ActivityComponent, which only records the activity it gets.
 */
package unnamed;

import com.norbelia.cleanmaster.activity.VipOptimizeActivity;

public interface VipOptimizeActivityInjector {
    void injectVipOptimizeActivity(VipOptimizeActivity activity);
}
