/*
 * Hands the Application to the framework base first, then starts MMKV storage and the toast
 * helper, in that order.
 */
package unnamed;

import android.app.Application;

import com.norbelia.total.AGBase;
import com.tencent.mmkv.MMKV;

import com.hjq.toast.ToastUtils;

/** Sets up what the framework needs before anything else runs. */
public final class AppInitializer {

    public static void initialize(Application application) {
        AGBase.INSTANCE.setMContext(application);
        MMKV.initialize(application);
        ToastUtils.init(application);
    }
}
