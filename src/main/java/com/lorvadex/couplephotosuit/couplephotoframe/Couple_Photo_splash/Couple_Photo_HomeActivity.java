/*
 * Shows the home screen full-screen, starts loading a native ad and sends the create and album
 * images to one shared click handler. A NativeAdLoadListener built from the ad, this activity and
 * the ad container puts the ad on screen once it loads. onClick tells the two images apart by view
 * id and starts the frame screen or the album screen. A click from any other view that uses this
 * listener starts nothing.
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
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui.Couple_Photo_AlbumActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui.Couple_Photo_FrameActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui.NativeAdLoadListener;
import com.lorvadex.couplephotosuit.couplephotoframe.R;

/**
 * The home screen: a native ad and two entries, one to the frame chooser and one to the album.
 */
public class Couple_Photo_HomeActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout nativeAdContainer;
    ImageView createButton;
    ImageView albumButton;
    private NativeAd nativeAd;

    public void onClick(View view) {
        if (view.getId() == R.id.iv_create) {
            startActivity(new Intent(this, Couple_Photo_FrameActivity.class));
        } else if (view.getId() == R.id.iv_album) {
            startActivity(new Intent(this, Couple_Photo_AlbumActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_couple_photo_home);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        this.nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        // The container is looked up first because the listener keeps that reference to fill
        // later. The listener is set before loadAd so that a completed load is delivered to it.
        this.nativeAd.setAdListener(new NativeAdLoadListener(this.nativeAd, this, this.nativeAdContainer));
        this.nativeAd.loadAd();

        this.createButton = (ImageView) findViewById(R.id.iv_create);
        this.createButton.setOnClickListener(this);
        this.albumButton = (ImageView) findViewById(R.id.iv_album);
        this.albumButton.setOnClickListener(this);
    }
}
