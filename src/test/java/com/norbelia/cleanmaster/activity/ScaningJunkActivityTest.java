/*
 * Checks the junk scan screen's timed sequence. It ticks through each installed app's sourceDir
 * and lists four entries under apps' data directories, then clears them. It then shows the size
 * from the "junk" extra (128 MB without it), writes an audit report under the external "reports"
 * directory and finishes. Frames are paused, so animations advance only as idleFor moves the
 * clock. install adds apps through Robolectric's package manager, which gives the scan known
 * paths.
 */
package com.norbelia.cleanmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norbelia.cleanmaster.AppStartTest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.AppItem;

@RunWith(RobolectricTestRunner.class)
public class ScaningJunkActivityTest {

    /** Installs a user app with the given package name through Robolectric's package manager. */
    public static void install(String pkg, boolean system) {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        info.applicationInfo.dataDir = "/data/data/" + pkg;
        // With system true the package carries FLAG_SYSTEM; otherwise it has no flags at all.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Frames (and with them the animations) come only as the test moves the clock. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    static void idleFor(long ms) {
        // Advances in 20 ms steps so each frame and delayed message runs at its own time. A length
        // that is not a multiple of 20 is rounded up: 30 gives two steps, or 40 ms.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void scanTicksPathsListsEntriesThenShowsTheSizeWritesTheReportAndFinishes() throws Exception {
        install("com.example.game", false);
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, ScaningJunkActivity.class).putExtra("junk", "380");
        ScaningJunkActivity scan = Robolectric.buildActivity(ScaningJunkActivity.class, intent).setup().get();

        // Once scanIndex equals the number of installed apps every path has been shown, so the
        // label holds the last app's sourceDir.
        AppStartTest.awaitMain(() -> scan.scanIndex == scan.installedApps.size());
        ApplicationInfo last = scan.installedApps.get(scan.installedApps.size() - 1);
        assertEquals(last.sourceDir, scan.pathText.getText().toString());

        idleFor(4000);
        // Four seconds on, four entries are listed, and the first points at the dataDir of one of
        // the installed apps.
        assertEquals(4, scan.junkItems.size());
        String path = ((AppItem) scan.junkItems.get(0)).getPath();
        assertTrue(scan.installedApps.stream().anyMatch(app -> path.equals(app.dataDir)));
        idleFor(4000);
        assertEquals(0, scan.junkItems.size());
        // The shown size is the extra's text with the suffix appended; 1.1 s later the label
        // switches to the cleaning text with the same 380.
        assertEquals("380" + scan.getString(com.norbelia.cleanmaster.R.string.junk_size_suffix), scan.summaryText.getText().toString());
        idleFor(1100);
        assertEquals("清除 380 MB", scan.summaryText.getText().toString());
        idleFor(3000);
        File report = new File(scan.getExternalFilesDir("reports"), "junk_clean_audit_report.txt");
        // The report is read as UTF-8 and must hold the size line directly followed by the status
        // line.
        assertTrue(new String(Files.readAllBytes(report.toPath()), "UTF-8").contains("Cleaned Junk Size: 380 MB\nStatus: SUCCESS"));
        idleFor(1000);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void withoutTheExtraTheSummaryShows128() {
        ScaningJunkActivity scan = Robolectric.buildActivity(ScaningJunkActivity.class).setup().get();
        // Eight seconds covers both four-second phases; without the extra the size starts with 128
        // MB.
        idleFor(8000);
        assertTrue(scan.summaryText.getText().toString().startsWith("128 MB"));
    }
}
