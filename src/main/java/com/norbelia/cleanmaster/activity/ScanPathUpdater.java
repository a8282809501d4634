/*
 * Runs on the UI thread once per timer tick. Each run shows the next installed app's source
 * directory in the scan activity's path text and advances the activity's shared scanIndex, and
 * once every app has been shown it stops the timer.
 */
package com.norbelia.cleanmaster.activity;

import android.widget.TextView;

class ScanPathUpdater implements Runnable {
    final ScanTimerTask scanTimerTask;

    ScanPathUpdater(ScanTimerTask scanTimerTask) {
        this.scanTimerTask = scanTimerTask;
    }

    public void run() {
        // With 120 apps, ticks 1 to 120 show entries 0 to 119, and tick 121 cancels and purges the
        // timer.
        if (scanTimerTask.activity.scanIndex < scanTimerTask.activity.installedApps.size()) {
            scanTimerTask.activity.pathText.setText("" + scanTimerTask.activity.installedApps.get(scanTimerTask.activity.scanIndex).sourceDir);
            scanTimerTask.activity.scanIndex++;
            return;
        }
        scanTimerTask.activity.scanTimer.cancel();
        scanTimerTask.activity.scanTimer.purge();
    }
}
