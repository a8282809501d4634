/*
 * Tests the weather screen and the two web view screens against a BackendServer that is started
 * before and stopped after every test. The weather screen needs fine location. Granted, it fills
 * its binding from the backend, and a "huawei" UMENG_CHANNEL hides the location row and the
 * other-weather entry. Refused, the screen finishes with a toast, and a backend error reaches the
 * user as the HTTP status text. The other-weather entry asks for storage permission and only then
 * queues a download. The web screens load the url extra under the title extra, and the X5 screen
 * can show an interstitial that a paid user never gets.
 */
package com.norbelia.total;

import static com.norbelia.cleanmaster.AppStartTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.norbelia.total.activity.AGWeatherActivity;
import com.norbelia.total.activity.WebViewAcitivity;
import com.norbelia.total.activity.WebViewX5Acitivity;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AnGuoParams;
import com.tencent.mmkv.MMKV;
import com.norbelia.total.databinding.ActivityAgweatherBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;
import pay.PayStandIn;

@RunWith(RobolectricTestRunner.class)
public class WeatherAndWebViewTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT, BackendServer.DATA_FILE);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Paid state and network params would otherwise carry into later tests.
        PayStandIn.setPaid(false);
        AnGuoParams.INSTANCE.setNetWorkParams(null);
    }

    private static Intent page(Class<?> screen) {
        // Both web screens read these title and url extras, and the tests compare against these
        // exact values.
        return new Intent(ApplicationProvider.getApplicationContext(), screen)
                .putExtra("title", "Help").putExtra("url", "http://127.0.0.1:8089/help");
    }

    private static ActivityAgweatherBinding weather(boolean located) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        if (located) {
            // The grant is on the application, so it stays in force for later screens in the same
            // test.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        AGWeatherActivity activity = Robolectric.buildActivity(AGWeatherActivity.class).setup().get();
        // The binding is private, so it is read by reflection; the field name must match
        // AGWeatherActivity's own.
        java.lang.reflect.Field field = AGWeatherActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ActivityAgweatherBinding) field.get(activity);
    }

    @Test
    public void weatherShowsTheLocalCityAndTheHuaweiChannelHidesLocationAndLink() throws Exception {
        ActivityAgweatherBinding binding = weather(true);
        // Waits until the temperature label has text, since the backend reply arrives after setup.
        awaitMain(() -> binding.realTimeTemperatureTv.getText().length() > 0);
        assertEquals("25", binding.realTimeTemperatureTv.getText().toString());
        assertEquals("夜间 - 白天：16℃ - 28℃", binding.realTimeHighLowTemperatureTv.getText().toString());
        assertEquals("晴", binding.weatherDescTv.getText().toString());
        assertEquals("空气质量：52", binding.airQualityTv.getText().toString());
        assertEquals("北风 12km/h 3级", binding.winTv.getText().toString());
        // Only the time suffix is fixed; the part before the separator is not checked.
        assertTrue(binding.lastUpdateTimeTv.getText().toString().endsWith(" | 14:30"));
        assertEquals("北京", binding.locationNameTv.getText().toString());
        assertEquals(View.VISIBLE, binding.llLocationName.getVisibility());
        assertEquals(View.VISIBLE, binding.rvLookOtherWeather.getVisibility());

        Application app = ApplicationProvider.getApplicationContext();
        // Changing the live package info's meta-data makes the next screen read the "huawei"
        // channel.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        ActivityAgweatherBinding huawei = weather(true);
        awaitMain(() -> huawei.realTimeTemperatureTv.getText().length() > 0);
        assertEquals(View.GONE, huawei.llLocationName.getVisibility());
        assertEquals(View.GONE, huawei.rvLookOtherWeather.getVisibility());
    }

    @Test
    public void weatherWithoutLocationFinishesAndABackendErrorShowsItsMessage() throws Exception {
        // No permission has been granted in this test, so the screen asks for fine location on
        // start.
        AGWeatherActivity activity = Robolectric.buildActivity(AGWeatherActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // With request code 1002, a denied result finishes the screen and shows the refusal toast.
        activity.onRequestPermissionsResult(1002, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.permission_location_refuse), ShadowToast.getTextOfLatestToast());

        // The first server is stopped so the new one can take the same port.
        backend.stop();
        File data = File.createTempFile("data", ".json");
        // A local city with an empty city map makes the backend answer 404, which the screen shows
        // as "HTTP 404 Not Found".
        Files.writeString(data.toPath(), "{\"weather\": {\"local_city\": \"Nowhere\", \"cities\": {}}}");
        backend = new BackendServer(BackendServer.DEFAULT_PORT, data);
        weather(true);
        // Waits for a toast starting with "HTTP", so the reply has been handled.
        awaitMain(() -> ShadowToast.getTextOfLatestToast().toString().startsWith("HTTP"));
        assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherWeatherAppComesFromTheBackendAndDownloadsOnlyWithStorageAllowed() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AGWeatherActivity activity = Robolectric.buildActivity(AGWeatherActivity.class).setup().get();
        activity.findViewById(R.id.rv_look_other_weather).performClick();
        // The storage request comes only after the tap has been handled, so the test waits for it.
        awaitMain(() -> shadowOf(activity).getLastRequestedPermission() != null);
        String[] sd = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(sd[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Request code 1001 belongs to the storage request; denied, the screen shows a toast and
        // queues nothing.
        activity.onRequestPermissionsResult(1001, sd, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_sd), ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads.getRequestCount());

        // Granted, one request is queued with the title, size text and apk url that the test
        // expects from the backend.
        activity.onRequestPermissionsResult(1001, sd, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals("天气", request.getTitle().toString());
        assertEquals("8.2 MB", request.getDescription().toString());
        assertEquals("http://127.0.0.1:8089/apk/weather.apk", request.getUri().toString());
    }

    @Test
    public void webViewLoadsTheUrlUnderItsTitleAndBackWalksTheHistoryFirst() {
        WebViewAcitivity activity = Robolectric.buildActivity(WebViewAcitivity.class, page(WebViewAcitivity.class)).setup().get();
        assertEquals("Help", activity.getMToolbar().getTitle().toString());
        ShadowWebView web = shadowOf(activity.getMWebView());
        assertEquals("http://127.0.0.1:8089/help", web.getLastLoadedUrl());

        // With history, back goes back once and the screen stays; without history, back finishes
        // the screen.
        web.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void x5InterstitialComesFromTheChosenProviderAndNeverForAVipUser() {
        AnGuoParams.INSTANCE.setNetWorkParams(new AdminParams("", "", "", "param-hw", "param-gm", "param-pg", null, null));
        MMKV.defaultMMKV().encode("ad_platform", "gromore");
        // show_insert_id true makes the X5 screen show an interstitial from the "gromore"
        // provider, which uses param-gm.
        Intent intent = page(WebViewX5Acitivity.class).putExtra("show_insert_id", true);
        WebViewX5Acitivity activity = Robolectric.buildActivity(WebViewX5Acitivity.class, intent).setup().get();
        assertEquals("Help", activity.getMToolbar().getTitle().toString());
        assertEquals("http://127.0.0.1:8089/help", activity.getMX5WebView().getUrl());
        assertEquals(List.of("show interstitial full param-gm"), VipAndAdsTest.shown("GroMoreAds"));

        // Paid, a fresh screen built from the same intent logs nothing.
        PayStandIn.setPaid(true);
        Robolectric.buildActivity(WebViewX5Acitivity.class, intent).setup();
        assertEquals(List.of(), VipAndAdsTest.shown("GroMoreAds"));
    }
}
