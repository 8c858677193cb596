/*
 * Handles the Yes button of MusicAdapter's ad prompt by sending a ShowAdRunnable, which starts the
 * stored game intent, through MainActivity's consent check.
 */
package com.zalmevio.pianotiles;

import android.content.DialogInterface;
import android.content.Intent;

class ConfirmAdClickListener implements DialogInterface.OnClickListener {

    final MusicAdapter adapter;
    final Intent intent;

    ConfirmAdClickListener(MusicAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.setup.startup.activity.runAfterConsent(new ShowAdRunnable(this));
    }
}
