/*
 * Serves as the one injector for five activities. Each inject method appends its activity to the
 * public injected list, and that is all injection does. ActivityComponentStore makes one of these
 * per store, so the list shows how often its activity was injected. The start test expects exactly
 * one entry after create.
 */
package unnamed;

import android.app.Activity;

import com.norbelia.cleanmaster.activity.MainActivity;
import com.norbelia.cleanmaster.activity.SplashActivity;
import com.norbelia.cleanmaster.activity.UltraPopupActivity;
import com.norbelia.cleanmaster.activity.VipFeaturesActivity;
import com.norbelia.cleanmaster.activity.VipOptimizeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The component of one activity. The activities have no fields to inject, so injecting only
 * records the activity.
 */
public final class ActivityComponent implements SplashActivityInjector, MainActivityInjector,
        UltraPopupActivityInjector, VipOptimizeActivityInjector, VipFeaturesActivityInjector {

    /**
     * Keeps call order and duplicates, so injecting twice lists the activity twice; nothing clears
     * it.
     */
    public final List<Activity> injected = new ArrayList<>();

    @Override
    public void injectSplashActivity(SplashActivity activity) {
        injected.add(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        injected.add(activity);
    }

    @Override
    public void injectUltraPopupActivity(UltraPopupActivity activity) {
        injected.add(activity);
    }

    @Override
    public void injectVipOptimizeActivity(VipOptimizeActivity activity) {
        injected.add(activity);
    }

    @Override
    public void injectVipFeaturesActivity(VipFeaturesActivity activity) {
        injected.add(activity);
    }
}
