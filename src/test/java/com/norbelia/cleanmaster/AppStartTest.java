/*
 * Robolectric tests of app start against a local BackendServer that starts before and stops after
 * each test. They cover framework init and old-log removal, one injection per activity, the splash
 * hand-off, the main screen's parameter fetch and the double back to exit. awaitMain polls the
 * main looper so that results posted there become visible to the test.
 */
package com.norbelia.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norbelia.cleanmaster.activity.MainActivity;
import com.norbelia.cleanmaster.activity.SplashActivity;
import com.norbelia.total.AGBase;
import com.norbelia.total.AnGuo;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AnGuoParams;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.ActivityComponent;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * A fresh server per test, so each test starts from the same data file.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT, BackendServer.DATA_FILE);
        // Clears the cached parameters so the main-screen test can pass only on a new fetch.
        AnGuoParams.INSTANCE.setNetWorkParams(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        // A ten-second ceiling; if the condition is still false then, the assertion below fails
        // instead of the test hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeping gives other threads time; idle then runs whatever they posted to the main
            // looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startInitsTheFrameworkAndRemovesOnlyOldLogFiles() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The application's own start must already have given the framework its context.
        assertTrue(app instanceof MyApplication);
        assertSame(app, AGBase.INSTANCE.getMContext());

        File logDir = new File(app.getExternalFilesDir(null), "log");
        logDir.mkdirs();
        File old = new File(logDir, "old.log");
        File recent = new File(logDir, "recent.log");
        assertTrue(old.createNewFile() && recent.createNewFile());
        // Eight days against six brackets the age limit: init must delete the first file and keep
        // the second.
        old.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));
        recent.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6));
        AnGuo.INSTANCE.init(app);
        // Waits because deletion may finish after init returns.
        awaitMain(() -> !old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void splashInjectsOnceThenOpensTheMainScreenAndFinishes() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The component belongs to this activity alone, so one entry proves create injected
        // exactly once.
        ActivityComponent component = (ActivityComponent) splash.generatedComponent();
        assertEquals(1, component.injected.size());
        assertSame(splash, component.injected.get(0));

        // create alone is enough: the splash starts MainActivity and finishes during onCreate.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenInjectsOnceAndKeepsTheParametersFromTheBackend() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(1, ((ActivityComponent) main.generatedComponent()).injected.size());
        awaitMain(() -> AnGuoParams.INSTANCE.getNetWorkParams() != null);
        AdminParams params = AnGuoParams.INSTANCE.getNetWorkParams();
        // These values must match the backend's data file.
        assertEquals("hw-insert-001", params.getHuawei_insert_id());
        assertEquals("Clean Master", params.getName());
    }

    @Test
    public void backOnTheMainScreenAsksAgainThenLeaves() {
        // setup runs the activity through create, start and resume, so back handling is fully in
        // place.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first back only shows the press-again toast and stays; the second back right after
        // it finishes.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.ag_press_again_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
