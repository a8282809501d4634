/*
 * Plays a timed scan screen. A rotating icon drives six loading indicators, an 80 ms timer shows
 * installed app paths one by one, and main-thread callbacks add and then remove four list rows
 * chosen at random from installed apps. At 8 s a final stage shows the size from the "junk" extra,
 * runs a 3 s icon animation, writes a one-file text report and finishes the activity a second
 * later. The rotation's end handler and ScanPathUpdater both stop the same scanTimer, and
 * scanIndex, installedApps and junkItems are shared state between these callbacks.
 */
package com.norbelia.cleanmaster.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.cleanmaster.R;
import com.skyfishjy.library.RippleBackground;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import unnamed.AnimationAdapter;
import unnamed.AppItem;
import unnamed.IndeterminateDrawable;
import unnamed.JunkAdapter;
import unnamed.ScanBaseActivity;

public class ScaningJunkActivity extends ScanBaseActivity {
    /**
     * Raw list of AppItem objects behind junkAdapter, changed only through addJunkItem and
     * removeJunkItem; the scheduled callbacks leave at most four rows in it at once.
     */
    public List junkItems;
    /**
     * Loaded once in initScan, then read by ScanPathUpdater for the path ticker and by addJunkItem
     * for random picks.
     */
    List<ApplicationInfo> installedApps;
    /**
     * Pre-incremented in onAnimationRepeat, so the four repeats pass 1, 2, 3 and 4 to
     * updateIndicators.
     */
    int animationStep = 0;
    /**
     * Shared with ScanPathUpdater; whichever side stops first cancels it, and a second cancel has
     * no further effect.
     */
    Timer scanTimer;
    RecyclerView junkList;
    ImageView rotatingIcon;
    PackageManager packageManager;
    JunkAdapter junkAdapter;
    ImageView statusIcon;
    TextView pathText;
    AVLoadingIndicatorView loadingIndicator1;
    AVLoadingIndicatorView loadingIndicator2;
    AVLoadingIndicatorView loadingIndicator3;
    AVLoadingIndicatorView loadingIndicator4;
    AVLoadingIndicatorView loadingIndicator5;
    AVLoadingIndicatorView loadingIndicator6;
    TextView summaryText;
    /**
     * Next installedApps entry for the path ticker; only ScanPathUpdater advances it, always on
     * the UI thread.
     */
    int scanIndex = 0;

    @Override
    protected void initExtras() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaning_junk;
    }

    @Override
    protected void initScan() {
        // Default used when there are no extras or no "junk" string; the value is shown as
        // megabytes in the summary and the report.
        String junk = "128";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("junk") != null) {
                junk = bundle.getString("junk");
            }
        }
        // Copied into a final local because the anonymous callbacks below capture it.
        final String mJunk = junk;
        loadingIndicator1 = findViewById(R.id.loading_indicator_1);
        loadingIndicator2 = findViewById(R.id.loading_indicator_2);
        loadingIndicator3 = findViewById(R.id.loading_indicator_3);
        loadingIndicator4 = findViewById(R.id.loading_indicator_4);
        loadingIndicator5 = findViewById(R.id.loading_indicator_5);
        loadingIndicator6 = findViewById(R.id.loading_indicator_6);
        pathText = findViewById(R.id.path_text);
        statusIcon = findViewById(R.id.status_icon);
        summaryText = findViewById(R.id.summary_text);

        junkItems = new ArrayList<>();
        // Rotates around the view's own center; 1500 ms with repeatCount 4 gives five passes, 7500
        // ms in all, and four onAnimationRepeat calls.
        final Animation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(4);
        rotate.setInterpolator(new LinearInterpolator());

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stops the path ticker when the rotation ends at about 7.5 s, even if apps
                // remain; purge drops the cancelled task from the timer queue.
                scanTimer.cancel();
                scanTimer.purge();
                loadingIndicator1.hide();
                loadingIndicator2.hide();
                loadingIndicator3.hide();
                loadingIndicator4.hide();
                loadingIndicator5.hide();
                loadingIndicator6.hide();
                pathText.setText("");


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                updateIndicators(++animationStep);

            }
        });
        rotatingIcon = findViewById(R.id.rotating_icon);
        rotatingIcon.startAnimation(rotate);

        packageManager = getPackageManager();
        // Loaded before the timer is scheduled, because the first tick reads this list.
        installedApps = packageManager.getInstalledApplications(0);

        scanTimer = new Timer();
        // First tick at 80 ms, then every 80 ms, so about 93 paths (7500 / 80) appear before the
        // rotation ends, fewer if the device has fewer apps.
        scanTimer.scheduleAtFixedRate(new ScanTimerTask(this), 80, 80);

        junkList = findViewById(R.id.recycler_view);
        junkAdapter = new JunkAdapter(junkItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        junkList.setLayoutManager(mLayoutManager);
        junkList.setItemAnimator(new AnimationAdapter(new OvershootInterpolator()));
        junkList.computeHorizontalScrollExtent();
        junkList.setAdapter(junkAdapter);
        junkAdapter.notifyDataSetChanged();
        junkList.addItemDecoration(new JunkDividerDecoration(this));
        // The try covers only posting the callbacks; they run later on the handler's looper,
        // outside this block.
        try {
            // Each Handler binds to the looper of the calling thread, and every delay counts from
            // this call: adds at 1 to 4 s, head removals at 5 to 8 s, final stage at 8 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position passed (0 to 3) equals the list size before the append, so the
                    // insert notice matches the new row.
                    addJunkItem(0);
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addJunkItem(1);
                }
            }, 2000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addJunkItem(2);
                }
            }, 3000);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addJunkItem(3);
                }
            }, 4000);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Removing index 0 each second shifts the rest up, and after the fourth
                    // removal at 8 s the list is empty.
                    removeJunkItem(0);
                }
            }, 5000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeJunkItem(0);
                }
            }, 6000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeJunkItem(0);
                }
            }, 7000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeJunkItem(0);

                    // Final stage: swaps in the done icons, hides the progress bar and starts the
                    // clean animation on the same view that rotated.
                    final RippleBackground rippleBackground = findViewById(R.id.ripple_background);
                    rippleBackground.startRippleAnimation();

                    rotatingIcon.setImageResource(R.drawable.rotating_icon_done);
                    statusIcon.setImageResource(R.drawable.status_icon_done);


                    final ProgressBar progressBar = findViewById(R.id.progress_bar);
                    progressBar.setIndeterminateDrawable(new IndeterminateDrawable());
                    progressBar.setVisibility(View.GONE);

                    summaryText.setPadding(20, 0, 0, 0);
                    summaryText.setTextAppearance(android.R.style.TextAppearance_Medium);
                    // First summary shows the size followed by the junk_size_suffix string; the
                    // animator start handler replaces it.
                    summaryText.setText(mJunk + getString(R.string.junk_size_suffix));

                    // The cast requires the clean_icon_animation resource to inflate to an
                    // ObjectAnimator; any other animator type throws ClassCastException here.
                    ObjectAnimator anim = (ObjectAnimator) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.clean_icon_animation);
                    anim.setTarget(rotatingIcon);
                    anim.setDuration(3000);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            summaryText.setText("清除 " + mJunk + " MB");
                            summaryText.setTextColor(Color.parseColor("#FFFFFF"));

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            rippleBackground.stopRippleAnimation();
                            try {
                                // The app-specific external directory can be null when external
                                // storage is unavailable, so the report falls back to internal
                                // storage.
                                File reportsDir = getExternalFilesDir("reports");
                                if (reportsDir == null) {
                                    reportsDir = getFilesDir();
                                }
                                if (!reportsDir.exists()) {
                                    // The result of mkdirs is not checked; if the directory is
                                    // still missing, FileWriter throws and the catch below absorbs
                                    // it.
                                    reportsDir.mkdirs();
                                }
                                File reportFile = new File(reportsDir, "junk_clean_audit_report.txt");
                                String auditText = "CleanMaster Junk Clean Audit Report\n"
                                        + "Time: " + new Date() + "\n"
                                        + "Cleaned Junk Size: " + mJunk + " MB\n"
                                        + "Status: SUCCESS\n";
                                // false overwrites any earlier report, so only the latest run is
                                // kept. The writer is closed even when writing fails.
                                try (FileWriter writer = new FileWriter(reportFile, false)) {
                                    writer.write(auditText);
                                    writer.flush();
                                }

                            } catch (Exception e) {
                                // a failed report write does not stop the screen from closing
                            }
                            // Closes the screen one second after the 3 s animation, about 12 s
                            // after initScan.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    });
                    anim.start();
                    pathText.setText("");
                }
            }, 8000);
        } catch (Exception e) {
            Log.e("ERR ScaningJunk", e.getMessage());
        }
    }

    public void addJunkItem(int position) {
        // Math.random is in [0, 1), so the index stays within 0 to size - 1 (50 apps and 0.37 give
        // 18); the list must not be empty.
        int index = (int) (Math.random() * installedApps.size());
        AppItem ai = new AppItem();
        try {
            // If the icon lookup fails, the exception is printed and the row is still added,
            // without an icon.
            Drawable icon = getPackageManager().getApplicationIcon(installedApps.get(index).packageName);
            ai.setIcon(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ai.setPath(installedApps.get(index).dataDir);
        junkItems.add(ai);
        junkAdapter.notifyItemInserted(position);
    }

    /**
     * The position must be a valid index in junkItems, or List.remove throws.
     */
    public void removeJunkItem(int position) {
        junkAdapter.notifyItemRemoved(position);
        junkItems.remove(position);
    }

    /**
     * Step 1 shows indicators 1, 3 and 5 and hides the others, step 2 swaps to 2, 4 and 6, and
     * step 3 shows all six. Step 4 only calls show, so it hides nothing, and any other value
     * changes nothing.
     */
    public void updateIndicators(int i) {
        if (i == 1) {
            loadingIndicator1.show();
            loadingIndicator3.show();
            loadingIndicator5.show();
            loadingIndicator2.hide();
            loadingIndicator4.hide();
            loadingIndicator6.hide();
        } else {
            if (i == 2) {
                loadingIndicator2.show();
                loadingIndicator4.show();
                loadingIndicator6.show();
                loadingIndicator1.hide();
                loadingIndicator3.hide();
                loadingIndicator5.hide();
            } else {
                if (i == 3) {
                    loadingIndicator2.show();
                    loadingIndicator4.show();
                    loadingIndicator6.show();
                    loadingIndicator1.show();
                    loadingIndicator3.show();
                    loadingIndicator5.show();
                } else {
                    if (i == 4) {
                        loadingIndicator2.show();
                        loadingIndicator3.show();
                        loadingIndicator5.show();
                        loadingIndicator1.show();
                        loadingIndicator2.show();
                        loadingIndicator6.show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Draws a divider below every visible row, on top of the row content, because it draws in
     * onDrawOver.
     */
    public class JunkDividerDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;

        public JunkDividerDecoration(Context context) {
            // Loaded once with the activity theme and reused for each row through setBounds.
            divider = context.getResources().getDrawable(R.drawable.list_divider, context.getTheme());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The divider spans the list width inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RecyclerView.LayoutParams params;
                View child = parent.getChildAt(i);
                params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // A row with bottom 200, bottom margin 8 and an intrinsic divider height of 2 gets
                // a divider from y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
