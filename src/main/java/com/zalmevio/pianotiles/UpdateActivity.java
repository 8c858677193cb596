package com.zalmevio.pianotiles;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevio.pianotiles.pj.masks.R;

public class UpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        Button updateButton = findViewById(R.id.update);
        // The link comes from the "link" extra. When that key or all extras are absent, it defaults
        // to this app's store details page.
        String link = (getIntent().getExtras() != null ? getIntent().getExtras() : Bundle.EMPTY).getString("link", "https://play.google.com/store/apps/details?id=" + getPackageName());
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the Play Store present, the link is sent only to it and this screen
                // finishes. Otherwise any viewer may open the link and this screen stays open.
                if (isPackageInstalled("com.android.vending")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                    finish();
                } else {
                    // Play Store not installed, let any app that can view the link open it
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns true exactly when the package manager knows the name. GET_ACTIVITIES only adds
     * detail to the returned info, which is discarded.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
