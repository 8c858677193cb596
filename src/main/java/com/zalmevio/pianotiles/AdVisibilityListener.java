/*
 * Shows the main screen's ad container when the native ad loader built in SetupRunnable reports a
 * loaded ad, and collapses it with GONE on failure so no empty space remains.
 */
package com.zalmevio.pianotiles;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {

    final SetupRunnable setup;

    AdVisibilityListener(SetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        setup.startup.activity.adContainer.setVisibility(View.GONE);
        Log.e("data_", "gone " );
    }

    @Override
    public void onAdLoaded() {
        setup.startup.activity.adContainer.setVisibility(View.VISIBLE);
        Log.e("data_", "visible ");
    }
}
