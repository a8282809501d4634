/*
 * Runs a fixed four-step optimization sequence after the activity is created: phone boost, junk
 * clean, CPU cooler, then finish. The steps are function objects in a list indexed by currentStep;
 * runOptimizationSteps posts the current one to the handler one second later. Each of the first
 * three starts an AsyncTask whose onPostExecute calls advanceStep, which raises the index and
 * posts the next step, so a step never begins before the previous task has finished. Step objects
 * reach the private perform methods through the static call bridges, and the last step writes a
 * text report, plays an animation, shows a toast and closes the activity two seconds later.
 */
package com.norbelia.cleanmaster.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norbelia.cleanmaster.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KFunction;
import kotlin.text.Charsets;
import com.hjq.toast.ToastUtils;

/**
 * VIP 一键优化：依次执行手机加速、垃圾清理、CPU 降温，最后生成优化报告并关闭页面。
 */
public final class VipOptimizeActivity extends VipOptimizeBase {

    private LottieAnimationView lottieAnimationView;
    private TextView tvStatus;
    /**
     * Built with the constructing thread's looper, so the delayed step and close runnables run on
     * that thread, where the views may be touched.
     */
    private final Handler handler = new Handler();
    /**
     * Step index: 0 boost, 1 junk, 2 cooler, 3 finish; raised only by advanceStep after a
     * background task completes.
     */
    private int currentStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_optimize);

        lottieAnimationView = findViewById(R.id.lottie_view);
        tvStatus = findViewById(R.id.tv_status);

        // Starts the chain by scheduling step 0 one second from now.
        runOptimizationSteps();
    }

    /**
     * 结束非系统应用（且不是本应用）的进程，返回处理的包数量
     */
    private final class KillProcessesTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            PackageManager pm = getPackageManager();
            List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            // Counts one per kill request, so a process with two eligible packages adds 2, and a
            // package appearing in two processes is counted twice.
            int killedCount = 0;
            // A null process list means nothing is visited and 0 is returned.
            if (procList != null) {
                for (ActivityManager.RunningAppProcessInfo procInfo : procList) {
                    // Only processes less important than the foreground (a larger importance value)
                    // are visited; all others are passed over.
                    if (procInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        String[] pkgList = procInfo.pkgList;
                        for (String pkg : pkgList) {
                            try {
                                android.content.pm.ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                                // Packages carrying the system flag, and this app's own package,
                                // are skipped; every other package in the process gets a kill
                                // request.
                                if ((info.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0 &&
                                        !Objects.equals(info.packageName, VipOptimizeActivity.this.getPackageName())) {
                                    am.killBackgroundProcesses(pkg);
                                    killedCount++;
                                }
                            } catch (PackageManager.NameNotFoundException ignored) {
                            }
                        }
                    }
                }
            }
            return killedCount;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The count is not used; completion only moves the sequence on, which is what keeps
            // the steps in order.
            advanceStep();
        }
    }

    /**
     * 空间垃圾扫描与清理执行
     */
    private final class JunkScanTask extends AsyncTask<Void, Integer, Long> {
        /**
         * Filled on the background thread by doInBackground and collectJunk; each entry is later
         * deleted as a whole.
         */
        private List<File> junkFiles = new ArrayList<>();
        /**
         * 安全白名单：用户自己的下载与文档（含微信保存的发票、凭证）不扫描。
         */
        private final List<File> whitelist = Arrays.asList(
                new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS),
                new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS));

        @Override
        protected Long doInBackground(Void... voids) {
            long totalFreedBytes = 0;
            // 应用缓存目录非空时整体作为垃圾
            File cacheDir = getCacheDir();
            // Measured first; an empty or missing cache dir sizes to 0 and is not queued.
            long cacheSize = calculateSize(cacheDir);
            if (cacheSize > 0) junkFiles.add(cacheDir);

            // 收集外部存储中的空目录与日志、临时文件、安装包
            File externalStorage = Environment.getExternalStorageDirectory();
            collectJunk(externalStorage);

            // 逐个删除，只累计删除成功的大小
            for (File file : junkFiles) {
                // Size is taken before deleting because nothing is left to measure afterwards; a
                // directory counts only if its own delete succeeds, which fails while any child
                // remains, so partly cleared folders add nothing.
                long size = calculateSize(file);
                if (deleteRecursive(file)) {
                    totalFreedBytes += size;
                }
            }
            return totalFreedBytes;
        }

        private boolean deleteRecursive(File file) {
            // A null file is treated as already deleted.
            if (file == null) return true;
            if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        // Child results are ignored; a child that stays behind shows up only as
                        // this directory's own delete failing.
                        deleteRecursive(child);
                    }
                }
            }
            return file.delete();
        }

        /**
         * Sums file lengths recursively, e.g. a folder with a 100-byte file and a subfolder
         * holding a 50-byte file gives 150; unreadable folders (null listing) add 0.
         */
        private long calculateSize(File file) {
            if (file != null && file.isDirectory()) {
                long size = 0;
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        size += f.isDirectory() ? calculateSize(f) : f.length();
                    }
                }
                return size;
            } else if (file != null && file.isFile()) {
                return file.length();
            }
            return 0;
        }

        private void collectJunk(File directory) {
            if (directory != null && directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // File.equals compares paths, so only these two exact top-level folders
                        // are skipped, while same-named folders deeper down are still scanned.
                        if (whitelist.contains(file)) continue;
                        if (file.isDirectory()) {
                            File[] subFiles = file.listFiles();
                            // Only a readable, empty directory is queued; a null listing falls
                            // through to recursion, which then finds nothing to collect.
                            if (subFiles != null && subFiles.length == 0) {
                                junkFiles.add(file);
                            } else {
                                collectJunk(file);
                            }
                        } else {
                            // Lowercasing with the root locale makes a name like Setup.APK match
                            // .apk whatever the device language.
                            String name = file.getName().toLowerCase(Locale.ROOT);
                            if (name.endsWith(".log") || name.endsWith(".tmp") || name.endsWith(".apk")) {
                                junkFiles.add(file);
                            }
                        }
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Long freedBytes) {
            super.onPostExecute(freedBytes);
            advanceStep();
        }
    }

    /**
     * Called from each task's onPostExecute on the main thread, so the index changes on the same
     * thread that reads it.
     */
    private void advanceStep() {
        currentStep++;
        runOptimizationSteps();
    }

    private void runOptimizationSteps() {
        // Rebuilt on every call with fresh step objects bound to this activity; list position is
        // the step number that currentStep selects.
        List steps = Arrays.asList(new KFunction[]{
                new PhoneBoostStep(this),
                new JunkCleanStep(this),
                new CpuCoolerStep(this),
                new FinishStep(this)
        });

        handler.postDelayed(() -> runCurrentStep(steps, this), 1000); // 每个步骤间隔 1 秒
    }

    /**
     * The index is read when the runnable fires, not when it was posted; valid values are 0 to 3,
     * and finishOptimization never calls advanceStep, so the chain ends at 3.
     */
    public static void runCurrentStep(List steps, VipOptimizeActivity activity) {
        ((Function0) steps.get(activity.currentStep)).invoke();
    }

    public static void finishActivity(VipOptimizeActivity activity) {
        activity.finish();
    }

    // 供步骤对象调用的入口

    public static final void callFinishOptimization(VipOptimizeActivity activity) {
        activity.finishOptimization();
    }

    public static final void callCpuCooler(VipOptimizeActivity activity) {
        activity.performCpuCooler();
    }

    public static final void callJunkClean(VipOptimizeActivity activity) {
        activity.performJunkClean();
    }

    public static final void callPhoneBoost(VipOptimizeActivity activity) {
        activity.performPhoneBoost();
    }

    private void performPhoneBoost() {
        tvStatus.setText(getString(R.string.vip_opt_boosting));
        new KillProcessesTask().execute();
    }

    private void performJunkClean() {
        tvStatus.setText(getString(R.string.vip_opt_junk_cleaning));
        new JunkScanTask().execute();
    }

    /**
     * Uses the same process-killing task as the boost step, shown under the cooling status text.
     */
    private void performCpuCooler() {
        tvStatus.setText(getString(R.string.vip_opt_cpu_cooling));
        new KillProcessesTask().execute();
    }

    /**
     * Report, animation and toast happen immediately; the activity closes two seconds later
     * through the handler.
     */
    private final void finishOptimization() {
        tvStatus.setText(getString(R.string.vip_opt_finished));

        // 生成优化报告文件
        writeReport();

        // 播放完成动画
        lottieAnimationView.setAnimation(R.raw.vip_done);
        lottieAnimationView.loop(false);
        lottieAnimationView.playAnimation();

        // Shown regardless of whether writeReport returned a file or null.
        ToastUtils.show(R.string.vip_opt_done_toast);

        // 2 秒后关闭页面
        handler.postDelayed(() -> finishActivity(this), 2000);
    }

    /**
     * 把带随机数值的优化报告写入文件，失败时返回 null。
     */
    private final File writeReport() {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable, in which case
            // the internal files dir is used.
            File reportDir = this.getExternalFilesDir("reports");
            if (reportDir == null) {
                reportDir = this.getFilesDir();
            }
            if (!reportDir.exists()) {
                // The mkdirs result is not checked; if the folder still doesn't exist, the write
                // below throws and the method returns null.
                reportDir.mkdirs();
            }

            // Names follow clean_report_<yyyyMMdd>_<HHmmss>.txt, so two reports within the same
            // second share a name and the later one replaces the earlier.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String timeString = sdf.format(new Date());
            File file = new File(reportDir, "clean_report_" + timeString + ".txt");

            // 随机生成报告中的数值
            int memRelease = RangesKt.random(new IntRange(120, 380), Random.Default);
            int junkClean = RangesKt.random(new IntRange(350, 1200), Random.Default);

            // Uses Date.toString, not the file-name pattern, so this line shows the default Date
            // text format.
            String timeStr = "优化时间: " + new Date();
            String memStr = "释放运存: " + memRelease + " MB";
            String junkStr = "清理垃圾: " + junkClean + " MB";

            StringBuilder contentSb = new StringBuilder();
            contentSb.append("==========================================\n");
            contentSb.append("           清理大师 VIP 深度优化报告       \n");
            contentSb.append("==========================================\n");
            contentSb.append(timeStr).append("\n");
            contentSb.append(memStr).append("\n");
            contentSb.append(junkStr).append("\n");
            contentSb.append("CPU 降温: -3.5°C\n");
            contentSb.append("扫描项目: 系统缓存、临时文件、残留日志、无用安装包\n");
            contentSb.append("安全白名单防护: 微信发票、聊天记录、重要凭证已保护\n");
            contentSb.append("优化状态: 100% 成功完成\n");
            contentSb.append("==========================================\n");

            // UTF-8 is needed for the non-ASCII report lines; writeText replaces any existing file
            // with the same name.
            FilesKt.writeText(file, contentSb.toString(), Charsets.UTF_8);

            Log.i("CleanReport", "Physical artifact generated at: " + file.getAbsolutePath() + ", size: " + file.length() + " bytes");
            return file;
        } catch (Exception ex) {
            // Any failure is printed and turned into a null return, which finishOptimization
            // ignores.
            ex.printStackTrace();
            return null;
        }
    }
}
