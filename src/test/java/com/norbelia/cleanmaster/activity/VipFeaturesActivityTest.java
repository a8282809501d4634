/*
 * Checks that taps on the eight VIP feature entries pass through the paid check. Unpaid, a tap
 * opens a dialog and nothing else happens; paid, a tap shows the feature message toast.
 */
package com.norbelia.cleanmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.cleanmaster.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pay.PayStandIn;

@RunWith(RobolectricTestRunner.class)
public class VipFeaturesActivityTest {
    /**
     * The paid flag set through PayStandIn is cleared after each test, so later tests start
     * unpaid.
     */
    @After
    public void unpay() {
        PayStandIn.setPaid(false);
    }

    @Test
    public void tapsRunBehindTheVipCheck() {
        VipFeaturesActivity vip = Robolectric.buildActivity(VipFeaturesActivity.class).setup().get();
        RecyclerView list = vip.findViewById(R.id.vip_features_recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        PayStandIn.setPaid(true);
        // A different entry from the first tap, now taking the paid path.
        list.getChildAt(1).performClick();
        assertEquals(vip.getString(R.string.vip_feature_message), ShadowToast.getTextOfLatestToast());
    }
}
