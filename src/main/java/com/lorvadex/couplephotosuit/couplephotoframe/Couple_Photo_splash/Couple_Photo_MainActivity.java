/*
 * Launcher screen: shows its layout full-screen and starts loading a native ad, which
 * NativeAdLoadListener places in the container once it arrives. Each tap on the start image opens
 * the home screen.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui.NativeAdLoadListener;
import com.lorvadex.couplephotosuit.couplephotoframe.R;

/**
 * The launcher screen: a native ad and the start button, which opens the home screen.
 */
public class Couple_Photo_MainActivity extends AppCompatActivity {
    LinearLayout nativeAdContainer;
    ImageView startButton;
    private NativeAd nativeAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_couple_photo_main);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        this.nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        // The listener keeps the container found just above, so the lookup must come first. The ad
        // is loaded only after its listener is attached.
        this.nativeAd.setAdListener(new NativeAdLoadListener(this.nativeAd, this, this.nativeAdContainer));
        this.nativeAd.loadAd();

        this.startButton = (ImageView) findViewById(R.id.iv_start);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Each tap starts a new home activity without finishing this one, so Back returns
                // here.
                Couple_Photo_MainActivity.this.startActivity(new Intent(Couple_Photo_MainActivity.this, Couple_Photo_HomeActivity.class));
            }
        });
    }
}
