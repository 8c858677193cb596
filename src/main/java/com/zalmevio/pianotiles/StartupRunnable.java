/*
 * Runs once consent is given, handing the saved instance state and a new SetupRunnable to the
 * activity's initialize method.
 */
package com.zalmevio.pianotiles;

import android.os.Bundle;

class StartupRunnable implements Runnable {

    final MainActivity activity;
    final Bundle savedState;

    StartupRunnable(MainActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void run() {
        activity.initialize(savedState, new SetupRunnable(this));
    }
}
