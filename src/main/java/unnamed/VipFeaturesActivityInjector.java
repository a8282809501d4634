/*
 * Implemented by ActivityComponent, which only records the activity it gets.
 */
package unnamed;

import com.norbelia.cleanmaster.activity.VipFeaturesActivity;

public interface VipFeaturesActivityInjector {
    void injectVipFeaturesActivity(VipFeaturesActivity activity);
}
