/*
 * Starts the game for the first song row, queued by MusicAdapter through the activity's
 * runDeferred, then calls the base DeferredTask run.
 */
package com.zalmevio.pianotiles;

import android.content.Intent;

class StartGameRunnable extends BaseActivity.DeferredTask {

    final MusicAdapter adapter;
    final Intent intent;

    StartGameRunnable(MusicAdapter adapter, Intent intent) {
        adapter.setup.startup.activity.super();
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void run() {
        adapter.setup.startup.activity.startActivity(intent);
        super.run();
    }
}
