/*
 * Fixes the start order of scan screens. The layout comes first, so initExtras and initScan can
 * find views; then the extras, so the scan sees them.
 */
package unnamed;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;

/** Base of the scan screen: sets its layout, reads its extras, then starts the scan. */
public abstract class ScanBaseActivity extends AGBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initExtras();
        initScan();
    }

    protected abstract void initExtras();

    protected abstract int getLayoutId();

    protected abstract void initScan();
}
