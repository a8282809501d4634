/*
 * Drives the CPU cooling and memory cleaning screens against a Robolectric ActivityManager whose
 * background processes each test sets. Battery temperature arrives as ACTION_BATTERY_CHANGED
 * broadcasts, and confirmations go through the latest AlertDialog's positive button. Each helper
 * idles the main looper afterwards, so the screen has handled the event before the asserts.
 * Results land two seconds after confirming, which the tests reach by advancing the clock. The
 * last tests show that destroying the screens first drops those results, and that with nothing in
 * the background the dialog never opens.
 */
package com.norbelia.cleanmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.norbelia.cleanmaster.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The CPU cooling and battery saver screens, which close background apps. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAppToolsTest {

    /**
     * Casts without a check; the id must belong to a TextView on the given screen.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 340 reads as 34.0°C; idling
     * afterwards lets the screen's receiver update its views.
     */
    static void battery(Activity activity, int tenthsOfDegree) {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the positive button of the most recent AlertDialog; it must follow a click that
     * opened one.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shadow of this manager records the package passed to killBackgroundProcesses, which
     * getBackgroundPackage reads back.
     */
    static ActivityManager activityManager(Activity activity) {
        return (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Test
    public void coolingRefusesBelow35ThenClosesBackgroundAppsAndLowersTheReadingNotUnder25() {
        // Two cached processes, but system.phone is installed as a system app, so the screens
        // count and close only com.example.game.
        VipOptimizeActivityTest.runInBackground("com.example.game", "system.phone");
        CpuScanerActivity cpu = Robolectric.buildActivity(CpuScanerActivity.class).setup().get();
        battery(cpu, 340);
        assertEquals("34.0°C", text(cpu, R.id.tv_temperature));
        // performClick reaches the listener even on a disabled button, so the next click checks
        // that the handler itself refuses below 35°C with a toast and no dialog.
        assertFalse(cpu.findViewById(R.id.btn_cool_down).isEnabled());
        cpu.findViewById(R.id.btn_cool_down).performClick();
        assertEquals(cpu.getString(R.string.cooling_not_needed), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 38.0°C is above the threshold, so the status turns high and the count reads 1, with the
        // system process left out.
        battery(cpu, 380);
        assertEquals(cpu.getString(R.string.temperature_high), text(cpu, R.id.tv_status));
        assertEquals("1 " + cpu.getString(R.string.apps_running), text(cpu, R.id.tv_app_count));
        cpu.findViewById(R.id.btn_cool_down).performClick();
        confirm();
        assertEquals("com.example.game", shadowOf(activityManager(cpu)).getBackgroundPackage());
        // The drop is applied two seconds after confirming: 38.0°C becomes 34.7°C, one app is
        // reported closed and the status returns to normal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("34.7°C", text(cpu, R.id.tv_temperature));
        assertEquals("1 " + cpu.getString(R.string.apps_closed), ShadowToast.getTextOfLatestToast());
        assertEquals(cpu.getString(R.string.temperature_normal), text(cpu, R.id.tv_status));

        battery(cpu, 400);
        cpu.findViewById(R.id.btn_cool_down).performClick();
        confirm();
        // The 26.0°C reading arrives before the delayed drop, which would take the value under 25;
        // the shown value stops at 25.0°C.
        battery(cpu, 260);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("25.0°C", text(cpu, R.id.tv_temperature));
    }

    @Test
    public void memoryCleanShowsUsageAndAppCountThenCleansAfterConfirming() {
        VipOptimizeActivityTest.runInBackground("com.example.game", "system.phone");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB free give 3 GiB used. That reads as 4 GB, 3 GB used and 75
        // percent, and as 3072 MB (3 × 1024).
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        BatterySaverBlackActivity saver = Robolectric.buildActivity(BatterySaverBlackActivity.class).setup().get();
        assertEquals("4 GB", text(saver, R.id.sizeText));
        assertEquals("3 GB/ ", text(saver, R.id.usedText));
        assertEquals("75%", text(saver, R.id.percentText));
        assertEquals("1", text(saver, R.id.countText));
        assertEquals("3072 MB", text(saver, R.id.memoryText));

        saver.findViewById(R.id.cleanButton).performClick();
        confirm();
        // The label changes and the kill happens at once; the toast and the done label follow only
        // after two seconds.
        assertEquals(saver.getString(R.string.cleaning), text(saver, R.id.memoryText));
        assertEquals("com.example.game", shadowOf(activityManager(saver)).getBackgroundPackage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1 " + saver.getString(R.string.appsCleanedSuffix), ShadowToast.getTextOfLatestToast());
        assertEquals(saver.getString(R.string.cleanDone), text(saver, R.id.cleanButton));
    }

    @Test
    public void leavingWithinTwoSecondsOfConfirmingDropsTheResult() {
        // Only one user app, so both screens have something to close and both open their
        // confirmation dialogs.
        VipOptimizeActivityTest.runInBackground("com.example.game");
        ActivityController<CpuScanerActivity> cpu = Robolectric.buildActivity(CpuScanerActivity.class).setup();
        battery(cpu.get(), 380);
        cpu.get().findViewById(R.id.btn_cool_down).performClick();
        confirm();
        ActivityController<BatterySaverBlackActivity> saver = Robolectric.buildActivity(BatterySaverBlackActivity.class).setup();
        saver.get().findViewById(R.id.cleanButton).performClick();
        confirm();
        // Both screens are destroyed before the two seconds pass, so neither shows its result
        // toast.
        cpu.pause().stop().destroy();
        saver.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memoryCleanWithoutBackgroundAppsHasNothingToClean() {
        // No processes are set in this test, so the screen finds no background app and shows a
        // toast instead of asking for confirmation.
        BatterySaverBlackActivity saver = Robolectric.buildActivity(BatterySaverBlackActivity.class).setup().get();
        saver.findViewById(R.id.cleanButton).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(saver.getString(R.string.noAppsToClean), ShadowToast.getTextOfLatestToast());
    }
}
