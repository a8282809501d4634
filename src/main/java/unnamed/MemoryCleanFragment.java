/*
 * Shows device memory usage in text fields and a ring chart, counts non-system background apps,
 * and lets the user kill those apps' background processes. The refresh path runs on view setup and
 * on resume. It reads ActivityManager.MemoryInfo into totalMemory and usedMemory, rebuilds
 * appsToKill, then writes the text, chart and button state. A click with apps listed opens a
 * confirm dialog that leads to killBackgroundApps. That method starts the spinner, kills each
 * listed package, and 2000 ms later stops the spinner and refreshes again. The views looked up in
 * initViews must exist before any refresh, since every display step writes to them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelia.total.view.round.RoundTextView;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryCleanFragment extends BaseFragment {
    /**
     * Holds the same view as cleanButton, assigned in initViews, so it can be reached without a
     * fragment instance.
     */
    public static RoundTextView sharedCleanButton;
    private DecoView decoView;
    private TextView percentText, sizeText, usedText, countText, memoryText;
    private RoundTextView cleanButton;
    private ImageView spinnerIcon;
    private LinearLayout contentLayout;

    /**
     * ApplicationInfo entries from getBackgroundApps, replaced on every refresh; null until the
     * first refreshMemoryInfo call.
     */
    private List appsToKill;
    private long totalMemory = 0;
    private long usedMemory = 0;

    /**
     * Zero or negative input returns early, which also keeps log10 away from non-positive values.
     */
    private String formatSize(long count) {
        if (count <= 0) return "0 B";
        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index is the floor of log base 1024: 1536 gives 1.06, so 1.5 KB; 3,221,225,472
        // gives 3.15, so 3 GB.
        int pwr = (int) (Math.log10(count) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(count / Math.pow(1024, pwr)) + " " + units[pwr];
    }

    /**
     * Returns ApplicationInfo entries without duplicates, one per package, skipping system apps
     * and this app's own package. Only packages from processes less important than foreground are
     * included.
     */
    private List getBackgroundApps() {
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = getActivity().getPackageManager();

        if (am == null) {
            return new ArrayList<>();
        }

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        List backgroundApps = new ArrayList<>();
        List packageNames = new ArrayList<>();

        for (ActivityManager.RunningAppProcessInfo process : runningProcesses) {
            // A larger importance value means less important, so foreground processes and anything
            // more important are skipped.
            if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }

            // One process can carry several packages, and one package can appear in several
            // processes; packageNames catches the repeats across all of them.
            for (String packageName : process.pkgList) {
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);

                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        if (!appInfo.packageName.equals(getActivity().getPackageName())) {
                            if (!packageNames.contains(appInfo.packageName)) {
                                backgroundApps.add(appInfo);
                                packageNames.add(appInfo.packageName);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Ignore
                }
            }
        }

        return backgroundApps;
    }

    /**
     * The refresh can call enableCleanButton if apps are still listed, so showStatus runs after it
     * to force the disabled "done" button state. The count shown is the number of kill calls, not
     * a re-measured figure.
     */
    private void showCleanResult(int count) {
        spinnerIcon.clearAnimation();
        refreshMemoryInfo();
        showStatus(count + " " + getString(R.string.appsCleanedSuffix));
    }

    private void onCleanClick(View view) {
        // A null list (before any refresh) or an empty one shows a message instead of the dialog.
        if (this.appsToKill != null && !this.appsToKill.isEmpty()) {
            ActivityDialogHelper.showConfirmDialog(getActivity(), () -> killBackgroundApps());
        } else {
            showMessage(getString(R.string.noAppsToClean));
        }
    }

    /**
     * Spins the icon about its own center once per second until showCleanResult clears it. The
     * button is disabled so a second clean cannot start while one is running.
     */
    private void startSpinner() {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        spinnerIcon.startAnimation(rotate);
        memoryText.setText(R.string.cleaning);
        cleanButton.setEnabled(false);
    }

    private void killBackgroundApps() {
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

        // Each listed package gets one kill call, so count always ends equal to the list size.
        if (am != null && appsToKill != null && !appsToKill.isEmpty()) {
            // Posting through runOnUiThread keeps the view changes on the UI thread whichever
            // thread runs this method.
            startSpinnerOnUiThread();

            int count = 0;
            Iterator iter = appsToKill.iterator();

            while (iter.hasNext()) {
                ApplicationInfo app = (ApplicationInfo) iter.next();
                am.killBackgroundProcesses(app.packageName);
                count++;
            }

            // The lambda below needs a value that does not change after capture, which the loop
            // counter is not.
            int result = count;
            // The result appears 2000 ms later on the Handler's looper thread, unless the fragment
            // has been detached by then.
            new Handler().postDelayed(() -> {
                if (isAdded()) showCleanResult(result);
            }, 2000);
        }
    }

    private void refreshMemoryInfo() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        this.totalMemory = mi.totalMem;
        // Used memory is total minus available: 4 GB total with 1.5 GB available gives 2.5 GB
        // used.
        this.usedMemory = mi.totalMem - mi.availMem;
        this.appsToKill = getBackgroundApps();

        updateStats();
    }

    private void updateUsageChart(final int percent) {
        // Clearing first stops each refresh from stacking another pair of series on the chart.
        this.decoView.deleteAll();

        // A full grey track starting at 100 sits behind the blue series.
        this.decoView.addSeries(new SeriesItem.Builder(Color.argb(255, 218, 218, 218))
                .setRange(0.0f, 100.0f, 100.0f)
                .build());

        // The blue series starts at 0 and is animated to percent by the event below after a 200 ms
        // delay.
        SeriesItem seriesItem = new SeriesItem.Builder(Color.parseColor("#2499E0"))
                .setRange(0.0f, 100.0f, 0.0f)
                .setLineWidth(32.0f)
                .build();

        int series1Index = decoView.addSeries(seriesItem);
        this.decoView.addEvent(new DecoEvent.Builder(percent)
                .setIndex(series1Index)
                .setDelay(200L)
                .build());
    }

    private void setupListeners() {
        this.cleanButton.setOnClickListener((v) -> onCleanClick(v));
    }

    private void startSpinnerOnUiThread() {
        getActivity().runOnUiThread(() -> startSpinner());
    }

    private void updateStats() {
        // View updates stop here once the fragment is detached.
        if (!isAdded()) {
            return;
        }

        // Integer division by 1,048,576 truncates to whole MB: 2,684,354,560 bytes gives 2560.
        long memMB = this.usedMemory / 1048576;
        String size = formatSize(this.totalMemory);
        // The percentage is truncated, not rounded: 2.5 GB of 4 GB gives 62.5, shown as 62.
        int percent = (int) ((double) this.usedMemory / (double) this.totalMemory * 100);

        this.sizeText.setText(size);
        this.usedText.setText(formatSize(this.usedMemory) + "/ ");
        this.percentText.setText(percent + "%");
        this.countText.setText(String.valueOf(this.appsToKill.size()));

        this.memoryText.setText(memMB + " MB");
        this.updateUsageChart(percent);

        // With nothing to kill, the button goes straight to the "done" state; otherwise it is made
        // clickable.
        if (this.appsToKill.isEmpty()) {
            showStatus(getString(R.string.noAppsToClean));
        } else {
            enableCleanButton();
        }
    }

    private void enableCleanButton() {
        if (!isAdded()) {
            return;
        }

        // Restores the filled blue look with no stroke, undoing the outlined style that showStatus
        // sets.
        this.cleanButton.setText(R.string.cleanNow);
        this.cleanButton.getDelegate().setStrokeWidth(0);
        this.cleanButton.getDelegate().setBackgroundColor(Color.parseColor("#2499E0"));
        this.cleanButton.setEnabled(true);
    }

    private void showStatus(String str) {
        if (!isAdded()) {
            return;
        }

        // Besides the message, the button becomes a disabled transparent button with a 4-wide
        // green outline and the done text.
        showMessage(str);
        this.cleanButton.setText(R.string.cleanDone);
        this.cleanButton.getDelegate().setBackgroundColor(Color.TRANSPARENT);
        this.cleanButton.getDelegate().setStrokeWidth(4);
        this.cleanButton.getDelegate().setStrokeColor(Color.parseColor("#24D149"));
        this.cleanButton.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_memory_clean;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        this.decoView = this.rootView.findViewById(R.id.decoView);
        this.percentText = this.rootView.findViewById(R.id.percentText);
        this.sizeText = this.rootView.findViewById(R.id.sizeText);
        this.usedText = this.rootView.findViewById(R.id.usedText);
        this.countText = this.rootView.findViewById(R.id.countText);
        this.memoryText = this.rootView.findViewById(R.id.memoryText);
        sharedCleanButton = this.cleanButton = this.rootView.findViewById(R.id.cleanButton);
        this.spinnerIcon = this.rootView.findViewById(R.id.spinnerIcon);
        this.contentLayout = this.rootView.findViewById(R.id.contentLayout);

        // hiddenView is hidden every time the views are set up.
        this.rootView.findViewById(R.id.hiddenView).setVisibility(View.GONE);

        this.setupListeners();
        // Listeners are attached before the first refresh, so the button works as soon as
        // updateStats enables it.
        this.refreshMemoryInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here picks up memory and process changes made while the fragment was not
        // visible.
        this.refreshMemoryInfo();
    }
}
