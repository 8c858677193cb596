/*
 * Fills the main screen's template view with a native ad once the loader built in SetupRunnable
 * delivers one, applying a default NativeTemplateStyle first; showing or hiding the surrounding
 * container is left to AdVisibilityListener.
 */
package com.zalmevio.pianotiles;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zalmevio.pianotiles.pj.masks.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final SetupRunnable setup;

    NativeAdLoadedListener(SetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        TemplateView template = setup.startup.activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setNativeAd(unifiedNativeAd);
    }
}
