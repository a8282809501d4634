/*
 * Runs OrderFragment inside a bare AppCompatActivity under Robolectric against a local
 * BackendServer, whose replies depend on the device's ANDROID_ID. Before each test the server
 * starts and the device id is set. Then `show` hosts the fragment for one order status and pumps
 * the main looper until the adapter holds the expected number of rows. `row`, `swipe` and
 * `awaitStarted` then lay out rows, send gestures and read the activities that clicks start. The
 * tests cover paging and refresh, replies dropped after a stop, empty and error states, the
 * buttons shown for each status, receipt confirmation, and the screens each click opens with its
 * order.
 */
package com.norbelia.total.fragment;

import static com.norbelia.cleanmaster.AppStartTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norbelia.total.R;
import com.norbelia.total.activity.express.ExpressActivity;
import com.norbelia.total.activity.goods.GoodsDetailActivity;
import com.norbelia.total.activity.order.OrderDetailActivity;
import com.norbelia.total.bean.Goods;
import com.norbelia.total.bean.GoodsOrder;
import com.norbelia.total.databinding.ItemOrderBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    private BackendServer backend;
    /**
     * Set by `show`; `awaitStarted` reads it, so it only works after `show`, and a second `show`
     * replaces both this and the controller.
     */
    private AppCompatActivity host;
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT, BackendServer.DATA_FILE);
        // device-1 is the default account; a test that needs no orders switches to device-2 before
        // calling `show`.
        setDevice("device-1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void setDevice(String id) {
        // Tests call this before `show`, so the fragment's first request already carries the id.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
    }

    /** Shows the order list for a status in a host activity and waits for the first page. */
    private OrderFragment show(int status, int rows) throws Exception {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before `setup` because AppCompat views need an AppCompat theme when
        // they are created.
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        OrderFragment fragment = OrderFragment.Companion.newInstance(status);
        // commitNow attaches the fragment synchronously, so its binding and adapter can be read on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // When rows is 0 the condition already holds at once, so those tests must wait separately
        // for the empty view or the toast.
        awaitMain(() -> fragment.getAdapter().getItemCount() == rows);
        return fragment;
    }

    private static ItemOrderBinding row(OrderFragment fragment, int position) {
        RecyclerView rv = fragment.getBinding().mAIDRv;
        // Robolectric does no layout by itself; an exact 480x2000 pass makes the RecyclerView bind
        // holders for the first rows, so the lookup below returns a holder for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        // bind wraps the adapter's live item view, so clicks and reads go to the real row; call it
        // again after a rebind to see the new state.
        return ItemOrderBinding.bind(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Scrolls the list to its end (or top) and pushes up (or pulls down) there. */
    private static void swipe(OrderFragment fragment, float fromY, float toY) {
        View view = fragment.getBinding().mAIDRefreshLayout;
        // An upward gesture (toY < fromY) first scrolls to the end so it counts as load-more; a
        // downward one scrolls to the top for pull-to-refresh. 100_000 is larger than any content
        // height and is clamped.
        fragment.getBinding().mAIDRv.scrollBy(0, toY < fromY ? 100_000 : -100_000);
        // Only a down and an up are sent, 50 ms apart; for example, 300→50 is a 250-pixel push
        // upward.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private Intent awaitStarted(Class<?> screen) throws Exception {
        // peek waits without consuming; getNext then takes that start off the queue, so the next
        // call sees the next started screen.
        awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String shownText(Class<? extends Activity> screen, Intent intent) {
        // Builds the target screen from the captured intent and reads its first content child, so
        // the check covers what the screen renders from the extra.
        ViewGroup content = Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void listsPagesOnLoadMoreUntilAnEmptyPageAndRefreshesFromTheFirst() throws Exception {
        OrderFragment fragment = show(0, 3);
        swipe(fragment, 300, 50);
        awaitMain(() -> fragment.getAdapter().getItemCount() == 5);
        // mPage is the next page to ask for: 1 before any reply, 2 after the first page, and 3
        // here after the second page added 2 rows (3→5).
        assertEquals(3, fragment.getMPage());
        swipe(fragment, 300, 50);
        // The third page is empty, so a toast appears, the rows stay at 5, and the empty view
        // stays hidden because rows exist.
        awaitMain(() -> host.getString(R.string.mo_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, fragment.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.getBinding().emptyStateSample.getVisibility());

        swipe(fragment, 50, 300);
        // Refresh replaces the list instead of appending to it, so the count drops back to the
        // first page's 3 and mPage goes back to 2.
        awaitMain(() -> fragment.getAdapter().getItemCount() == 3);
        assertEquals(2, fragment.getMPage());
    }

    @Test
    public void aStopWhileAPageLoadsDropsItsReply() throws Exception {
        OrderFragment fragment = show(0, 3);
        swipe(fragment, 300, 50);
        // The stop cycle lands while the second page is in flight; its reply must not be applied.
        controller.pause().stop().start().resume();
        awaitMain(() -> fragment.getAdapter().getItemCount() == 3);
        // The sleep gives the backend time to answer, and idle runs any posted callback. An
        // unchanged 3 rows and mPage 2 show that the reply was dropped.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.getAdapter().getItemCount());
        assertEquals(2, fragment.getMPage());
    }

    @Test
    public void showsTheEmptyStateWithoutOrders() throws Exception {
        setDevice("device-2");
        OrderFragment fragment = show(0, 0);
        awaitMain(() -> fragment.getBinding().emptyStateSample.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedLoadShowsItsErrorAndNoEmptyState() throws Exception {
        // With the server down before `show`, the first request fails.
        backend.stop();
        OrderFragment fragment = show(0, 0);
        awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, fragment.getBinding().emptyStateSample.getVisibility());
        // No page was accepted, so mPage keeps its starting 1, and the error leaves the empty view
        // hidden.
        assertEquals(1, fragment.getMPage());
    }

    @Test
    public void rowsShowTheButtonsAndTextsOfTheirStatus() throws Exception {
        OrderFragment fragment = show(0, 3);
        ItemOrderBinding toDeliver = row(fragment, 0);
        // For status 0, device-1's three orders come in this order: to be delivered, pending
        // receipt, completed.
        assertEquals(host.getString(R.string.to_be_delivered), toDeliver.tvStatus.getText().toString());
        assertEquals(View.GONE, toDeliver.tvViewLogistics.getVisibility());
        assertEquals(View.GONE, toDeliver.tvReceiptGoods.getVisibility());
        assertEquals("保温杯", toDeliver.tvName.getText().toString());
        assertEquals(host.getString(R.string.integral_) + " 120", toDeliver.tvIntegralTop.getText().toString());
        assertEquals("x 1", toDeliver.tvCount.getText().toString());

        ItemOrderBinding pending = row(fragment, 1);
        assertEquals(host.getString(R.string.pending_receipt), pending.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, pending.tvViewLogistics.getVisibility());
        assertEquals(View.VISIBLE, pending.tvReceiptGoods.getVisibility());

        ItemOrderBinding done = row(fragment, 2);
        assertEquals(host.getString(R.string.completed), done.tvStatus.getText().toString());
        assertEquals(View.GONE, done.tvReceiptGoods.getVisibility());

        // Rebinding row 0's holder with position 2 must set both the status text and the logistics
        // button from that order, so a reused holder keeps nothing of the previous row.
        fragment.getAdapter().onBindViewHolder(fragment.getBinding().mAIDRv.findViewHolderForAdapterPosition(0), 2);
        assertEquals(host.getString(R.string.completed), toDeliver.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, toDeliver.tvViewLogistics.getVisibility());
    }

    @Test
    public void confirmReceiptCompletesTheRowOnceTheServerConfirms() throws Exception {
        OrderFragment fragment = show(2, 2);
        GoodsOrder order = fragment.getMDataList().get(0);
        row(fragment, 0).tvReceiptGoods.performClick();
        // The fragment updates the same GoodsOrder object held in mDataList, so waiting on its
        // status is enough; the row is laid out again below to read the rebound views.
        awaitMain(() -> order.getStatus() == 3);
        ItemOrderBinding confirmed = row(fragment, 0);
        assertEquals(host.getString(R.string.completed), confirmed.tvStatus.getText().toString());
        assertEquals(View.GONE, confirmed.tvReceiptGoods.getVisibility());

        // The confirmed order now heads the status-3 list from the server, so the change was
        // stored and not only shown.
        OrderFragment received = show(3, 2);
        assertEquals(order.getId(), received.getMDataList().get(0).getId());
    }

    @Test
    public void buyAgainOpensLiveGoodsAndToastsRemovedOnes() throws Exception {
        OrderFragment fragment = show(0, 3);
        row(fragment, 0).tvBuyAgain.performClick();
        Intent detail = awaitStarted(GoodsDetailActivity.class);
        // The still-listed goods open GoodsDetailActivity with the Goods under "data"; the goods
        // of row 2 are gone, so the app only shows a toast.
        Goods goods = (Goods) detail.getSerializableExtra("data");
        assertEquals(11, goods.getId());
        assertTrue(shownText(GoodsDetailActivity.class, detail).contains("保温杯"));
        row(fragment, 2).tvBuyAgain.performClick();
        awaitMain(() -> host.getString(R.string.goods_removed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logisticsAndTheRowOpenTheirScreensWithTheOrder() throws Exception {
        OrderFragment fragment = show(2, 2);
        GoodsOrder order = fragment.getMDataList().get(0);
        row(fragment, 0).tvViewLogistics.performClick();
        Intent express = awaitStarted(ExpressActivity.class);
        // Both screens get the very order of the row under "data" and show its content.
        assertEquals(order, express.getSerializableExtra("data"));
        assertTrue(shownText(ExpressActivity.class, express).contains("蓝牙耳机"));
        row(fragment, 0).cardView.performClick();
        Intent detail = awaitStarted(OrderDetailActivity.class);
        assertEquals(order, detail.getSerializableExtra("data"));
        assertTrue(shownText(OrderDetailActivity.class, detail).contains("黑色"));
    }
}
