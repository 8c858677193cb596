// Stand-in for the native ad templates' TemplateView (not served by any registry here): shows a
// loaded ad as a plain labelled placeholder.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        TextView label = new TextView(getContext());
        label.setText("Ad: " + ad.getHeadline());
        label.setBackgroundColor(Color.LTGRAY);
        label.setPadding(16, 16, 16, 16);
        removeAllViews();
        addView(label);
    }
}
