/*
 * Shows the exit screen reached from MainActivity's back button. onCreate loads a native ad into
 * the template view, showing the ad container on success and hiding it on failure. It then wires
 * three buttons: share sends the app name plus a store address as plain text, rate opens the store
 * page for this package, and quit finishes the screen. Pressing back instead returns to a new
 * MainActivity.
 */
package com.zalmevio.pianotiles;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zalmevio.pianotiles.pj.masks.R;

public class QuitActivity extends AppCompatActivity {
    private ImageButton shareButton;
    private ImageButton rateButton;
    private ImageButton quitButton;
    private RelativeLayout adContainer;

    @Override
    public void onBackPressed() {
        // Finishing keeps the two screens from stacking, since each one's back button starts the
        // other.
        this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit);
        adContainer = findViewById(R.id.iklannative);
        // The ad unit id is read from a string resource, the same one SetupRunnable uses for the
        // main screen.
        AdLoader.Builder adBuilder = new AdLoader.Builder(this, getResources().getString(R.string.nativeadmob));
        adBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        adBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // GONE rather than INVISIBLE, so the layout gives back the space when no ad is
                // available.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        adBuilder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = adBuilder.build();
        // The request is sent before the buttons are wired; load results arrive later through the
        // listeners above.
        adLoader.loadAd(new AdRequest.Builder().build());
        shareButton = findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // ACTION_SEND with type text/plain lets the user pick any app that accepts shared
                // text; the text is the app name followed by this package's store page address.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + link);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        rateButton = findViewById(R.id.rate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore(getPackageName());
            }
        });
        quitButton = findViewById(R.id.quit);
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity finished itself when it opened this screen, so finishing here does
                // not lead back to it.
                finish();
            }
        });
    }

    /**
     * Chooses the store query from the argument: a value containing "pub:" becomes a store search
     * query, anything else a package id for a details page. Each branch first tries the market:
     * scheme handled by an installed store app. When no activity can handle it, the branch catches
     * ActivityNotFoundException and opens the matching web address instead.
     */
    public void openStore(String packageName) {
        if (packageName.contains("pub:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
}
