/*
 * Hosts the song list screen. onCreate puts all setup behind a stored ad-consent check, and once
 * consent exists StartupRunnable and SetupRunnable fill the fields below. loadMusicItems turns raw
 * resource fields into song entries by reflection, and startSpinAnimation turns the disc image
 * without end. Back goes to QuitActivity, and onResume refreshes the list so that scores saved
 * elsewhere show up.
 */
package com.zalmevio.pianotiles;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.zalmevio.pianotiles.animation.AnimationConstants;
import com.zalmevio.pianotiles.animation.SpinAnimation;
import com.zalmevio.pianotiles.model.MusicItem;
import com.zalmevio.pianotiles.pj.masks.R;
import com.zalmevio.pianotiles.support.AdapterWrapper;
import com.zalmevio.pianotiles.support.DialogHelper;
import com.zalmevio.pianotiles.support.TextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pianotiles.app.RawResources;
import com.pianotiles.app.databinding.ActivityMainBinding;
import com.pianotiles.app.databinding.DialogConsentBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity{

    /**
     * Set by SetupRunnable.run; these view and adapter fields stay null until consent is given and
     * setup has run.
     */
    ActivityMainBinding binding;
    LinearLayout adContainer;
    AdapterWrapper.ItemAdapter musicAdapter;
    AdapterWrapper concatAdapter;
    SpinAnimation spinAnimation;
    RoundedImageView discImage;
    AdLoader adLoader;
    
    @Override
    public void onBackPressed() {
        // Each screen's back button starts the other, so finishing here keeps the two from
        // stacking up.
        Intent exit = new Intent(this.getApplicationContext(), QuitActivity.class);
        startActivity(exit);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardView adCard = findViewById(R.id.iklannative);
        // With consent already stored the startup runs at once; otherwise it waits for the Accept
        // button.
        runAfterConsent(new StartupRunnable(this, savedInstanceState));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null while setup is still waiting behind the consent dialog. Rebinding makes
        // MusicAdapter reread best scores and stars, for example after a game ends.
        if (concatAdapter != null) {
            concatAdapter.notifyDataSetChanged();
        }
    }

    public List<MusicItem> loadMusicItems() {
        List<MusicItem> data = new ArrayList<>();
        // Class.getFields gives no guaranteed order, so the list order, and which song lands at
        // position 0, follows whatever order reflection returns.
        Field[] fields = RawResources.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                // every raw resource except the OneSignal ones is a song
                if (!fields[i].getName().startsWith("consumer_onesignal")) {
                    // A field such as "slow_waltz" becomes "slow waltz" before TextHelper formats
                    // it.
                    String name = fields[i].getName().replace("_", " ");
                    int finalI = i;
                    Log.e("data_error", name );
                    System.out.println(fields[i].getName());
                    data.add(new MusicItem() {
                        {
                            // The fields are static, so getInt ignores its object argument and
                            // returns the raw resource id; an IllegalAccessException here skips
                            // only this item.
                            this.id = fields[finalI].getInt(fields[finalI]);
                            this.title = TextHelper.formatTitle(name);
                            this.rating = 5;
                        }
                    });
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        System.out.println(data);
        return data;
    }

    public void startSpinAnimation() {
        // The arguments ask for 0 to 360 degrees about the point at half the view's own width and
        // height; with INFINITE repeats and a linear interpolator the disc turns at a constant
        // speed.
        spinAnimation = new SpinAnimation(0.0F, 360.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        spinAnimation.setDuration(AnimationConstants.DURATION);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setInterpolator(new LinearInterpolator());
        discImage = findViewById(R.id.image);
        discImage.startAnimation(spinAnimation);
    }

    void runAfterConsent(final Runnable action) {
        // Consent is kept as a stored flag through App, so once Accept has been pressed the dialog
        // is not shown again.
        boolean consent = App.getBoolean("ads_consent", false);
        if (!consent) {
            DialogHelper.create(this, R.style.AppTheme, R.layout.dialog_consent, false, new DialogHelper.DialogCallback<DialogConsentBinding>() {
                @Override
                public void onBind(final DialogInterface dialog, DialogConsentBinding dialogBinding) {
                    dialogBinding.acceptButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is saved before the action runs, so a nested
                            // runAfterConsent call made inside the action goes straight through.
                            App.putBoolean("ads_consent", true);
                            action.run();
                            dialog.dismiss();
                        }
                    });
                    dialogBinding.declineButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the superclass back handling, skipping this class's override
                            // that opens QuitActivity.
                            MainActivity.super.onBackPressed();
                            dialog.dismiss();
                        }
                    });
                }
            }).show();
        } else {
            action.run();
        }
    }
}
