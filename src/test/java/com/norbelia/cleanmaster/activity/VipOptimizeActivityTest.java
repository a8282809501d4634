/*
 * Runs the VIP optimise screen to its end. It checks the four status steps, the background app the
 * screen closes, which storage files it deletes or keeps, its report and its closing toast.
 * runInBackground, which other screen tests also use, installs packages and lists them as cached
 * processes. file creates small non-empty files, so deletion is visible.
 */
package com.norbelia.cleanmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.norbelia.cleanmaster.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipOptimizeActivityTest {

    /** Lets the given packages run as background processes (user apps unless named "system."). */
    public static void runInBackground(String... pkgs) {
        Context context = ApplicationProvider.getApplicationContext();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (String pkg : pkgs) {
            // Names starting with "system." are installed with FLAG_SYSTEM, which the screens
            // leave alone.
            ScaningJunkActivityTest.install(pkg, pkg.startsWith("system."));
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg});
            // IMPORTANCE_CACHED marks each process as background. setProcesses replaces the whole
            // list, so each call stands alone.
            process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            processes.add(process);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    static File file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        // Three bytes make the file non-empty; parent directories are made first so nested names
        // such as temp/b.TMP work.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    @Test
    public void optimizeRunsItsFourStepsInOrderCleansJunkWritesTheReportAndFinishes() throws Exception {
        runInBackground("com.example.game", "system.phone");
        File storage = Environment.getExternalStorageDirectory();
        // Junk here is a .log, an upper-case .TMP in a subfolder, an .apk at the top level and an
        // empty directory.
        List<File> junk = Arrays.asList(file(storage, "a.log"), file(storage, "temp/b.TMP"), file(storage, "c.apk"), new File(storage, "empty"));
        new File(storage, "empty").mkdirs();
        new File(storage, "Documents").mkdirs();
        // Kept are a .txt and a photo, plus an .apk and a .log that both sit under Download, and
        // the empty Documents directory. The rules therefore depend on the folder as well as the
        // extension.
        List<File> kept = Arrays.asList(file(storage, "notes.txt"), file(storage, "Download/photo.jpg"), file(storage, "Download/d.apk"),
                file(storage, "Download/WeiXin/invoice.log"), new File(storage, "Documents"));

        VipOptimizeActivity optimize = Robolectric.buildActivity(VipOptimizeActivity.class).setup().get();
        TextView status = optimize.findViewById(R.id.tv_status);
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 20_000;
        // Thread.sleep gives real time to work running off the main looper, while idleFor moves
        // the looper clock 100 ms. The 20-second wall-clock limit ends the loop if the screen
        // never finishes.
        while (!optimize.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String text = status.getText().toString();
            // Records each status once, skipping empty text and repeats, so the list holds the
            // distinct steps in order.
            if (!text.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) {
                shown.add(text);
            }
        }
        assertTrue(optimize.isFinishing());
        assertEquals(Arrays.asList(optimize.getString(R.string.vip_opt_boosting), optimize.getString(R.string.vip_opt_junk_cleaning),
                optimize.getString(R.string.vip_opt_cpu_cooling), optimize.getString(R.string.vip_opt_finished)), shown);
        assertEquals("com.example.game", shadowOf((ActivityManager) optimize.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        for (File f : junk) assertFalse(f.getPath(), f.exists());
        for (File f : kept) assertTrue(f.getPath(), f.exists());
        // Exactly one file whose name starts with clean_report_ is expected in the external
        // "reports" directory.
        File[] reports = optimize.getExternalFilesDir("reports").listFiles((dir, name) -> name.startsWith("clean_report_"));
        assertEquals(1, reports.length);
        assertTrue(new String(Files.readAllBytes(reports[0].toPath()), "UTF-8").contains("清理大师 VIP 深度优化报告"));
        assertEquals(optimize.getString(R.string.vip_opt_done_toast), ShadowToast.getTextOfLatestToast());
    }
}
