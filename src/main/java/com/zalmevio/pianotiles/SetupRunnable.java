/*
 * Builds the main screen once consent is given. It sets the data-bound layout, starts the disc
 * spin, and fills the song list through MusicAdapter inside an AdapterWrapper. It then starts
 * loading a native ad whose result goes to NativeAdLoadedListener and AdVisibilityListener.
 */
package com.zalmevio.pianotiles;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.zalmevio.pianotiles.pj.masks.R;
import com.zalmevio.pianotiles.support.AdapterWrapper;

class SetupRunnable extends BaseActivity.DeferredTask {

    final StartupRunnable startup;

    SetupRunnable(StartupRunnable startup) {
        // DeferredTask is an inner class of BaseActivity, so the enclosing activity must be given
        // explicitly to its constructor.
        startup.activity.super();
        this.startup = startup;
    }

    @Override
    public void run() {
        // Setting the layout comes first: the findViewById calls below, including the one inside
        // startSpinAnimation, would otherwise find nothing.
        startup.activity.binding = DataBindingUtil.setContentView(startup.activity, R.layout.activity_main);
        startup.activity.adContainer = startup.activity.findViewById(R.id.ad_container);

        startup.activity.startSpinAnimation();

        // The adapter is stored on the activity before any click can arrive, because
        // MusicAdapter.onItemClick reads its items from there.
        startup.activity.musicAdapter = new MusicAdapter(this, R.layout.holder_item, startup.activity.loadMusicItems());
        startup.activity.musicAdapter.addClickableView(R.id.play);

        startup.activity.concatAdapter = new AdapterWrapper();
        startup.activity.concatAdapter.addAdapter(startup.activity.musicAdapter);

        startup.activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(startup.activity));
        startup.activity.binding.recyclerView.setHasFixedSize(true);
        startup.activity.binding.recyclerView.setAdapter(startup.activity.concatAdapter);

        AdLoader.Builder adBuilder = new AdLoader.Builder(startup.activity, startup.activity.getResources().getString(R.string.nativeadmob));
        adBuilder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        adBuilder.withAdListener(new AdVisibilityListener(this));
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        adBuilder.withNativeAdOptions(nativeAdOptions);

        startup.activity.adLoader = adBuilder.build();
        startup.activity.adLoader.loadAd(new AdRequest.Builder().build());

        // The base task's run is called only after all setup above has been done.
        super.run();
    }
}
