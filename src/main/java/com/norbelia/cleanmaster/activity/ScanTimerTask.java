/*
 * Timer task that hands each tick to the UI thread through runOnUiThread, because the timer thread
 * must not touch views.
 */
package com.norbelia.cleanmaster.activity;

import java.util.TimerTask;

class ScanTimerTask extends TimerTask {

    final ScaningJunkActivity activity;

    ScanTimerTask(ScaningJunkActivity scaningJunkActivity) {
        activity = scaningJunkActivity;
    }

    public void run() {
        activity.runOnUiThread(new ScanPathUpdater(this));
    }
}
