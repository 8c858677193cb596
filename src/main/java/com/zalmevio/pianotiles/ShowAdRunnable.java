/*
 * Starts the game intent chosen in MusicAdapter once both the Yes button and the consent check
 * have passed, then calls the base DeferredTask run.
 */
package com.zalmevio.pianotiles;

class ShowAdRunnable extends BaseActivity.DeferredTask {

    final ConfirmAdClickListener listener;

    ShowAdRunnable(ConfirmAdClickListener listener) {
        listener.adapter.setup.startup.activity.super();
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.setup.startup.activity.startActivity(listener.intent);
        super.run();
    }
}
