/*
 * Shows the finished image stored at SharedImage.imagePath with its path text and a banner ad, and
 * lets the user share it to a chosen app or open the album. SharedImage.imagePath must be set
 * before this activity starts, since the preview, the dialog and every share intent read it. A
 * single onClick handles all buttons by view id, while the preview image has its own listener that
 * opens it full screen. Share intents carry a file URI, which works because onCreate relaxes the
 * VM policy first.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.SharedImage;
import com.lorvadex.couplephotosuit.couplephotoframe.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

public class Couple_Photo_ShareActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout bannerContainer;
    TextView clickAlbumView;
    ImageView homeButton;
    /**
     * Rebuilt on every click, so a package or flag set for one share target never carries over to
     * the next click.
     */
    Intent shareIntent;
    TextView pathText;
    private ImageView saveBackButton;
    private ImageView finalImage;
    private ImageView facebookButton;
    private ImageView instagramButton;
    private ImageView moreButton;
    private ImageView whatsappButton;
    private AdView adView;

    /**
     * The base share intent is built before the switch on any click, including the back, home and
     * album buttons that never use it.
     */
    public void onClick(View view) {
        this.shareIntent = new Intent(Intent.ACTION_SEND);
        this.shareIntent.setType("image/*");
        this.shareIntent.putExtra(Intent.EXTRA_TEXT, "" + getResources().getString(R.string.app_name));
        this.shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SharedImage.imagePath)));
        switch (view.getId()) {
            case R.id.Iv_back_save:
                // Finishing returns to whichever activity started this one.
                finish();
                return;
            // Home and album both open the album without task flags, so this screen stays in the
            // back stack beneath it.
            case R.id.Iv_home:
                startActivity(new Intent(this, Couple_Photo_AlbumActivity.class));
                return;
            case R.id.iv_clickAlbum:
                startActivity(new Intent(this, Couple_Photo_AlbumActivity.class));
                return;
            case R.id.iv_facebook:
                try {
                    // setPackage restricts the intent to one app; if none matches, startActivity
                    // throws ActivityNotFoundException, which the catch turns into a toast.
                    this.shareIntent.setPackage("com.facebook.katana");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instragram:
                try {
                    this.shareIntent.setPackage("com.instagram.android");
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_more:
                // A separate intent with the same type, text and stream but no package, wrapped in
                // a chooser titled "Share Image using" so the user picks any app that accepts
                // images.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, "" + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(SharedImage.imagePath)));
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.iv_whatsapp:
                try {
                    this.shareIntent.setPackage("com.whatsapp");
                    // Grants read access to the stream URI; only the WhatsApp intent adds it.
                    this.shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(this.shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Clicks from any other view do nothing.
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in onCreate before the superclass teardown.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_couple_photo_share);
        // Hides the status bar. The VM policy set next applies to the whole process,
        // so file URI checks stay off in later activities too; without it the share intents throw
        // FileUriExposedException on Android 7.0 and later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reset the VM policy so file:// URIs can be passed to other apps
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        new Handler().postDelayed(new Runnable() {
            public final void run() {
            }
        }, 5000);
        this.adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID",AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        this.bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        this.bannerContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        this.saveBackButton = (ImageView) findViewById(R.id.Iv_back_save);
        this.saveBackButton.setOnClickListener(this);
        this.clickAlbumView = (TextView) findViewById(R.id.iv_clickAlbum);
        // The album link blinks from the moment the screen is created.
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        this.clickAlbumView.startAnimation(loadAnimation);
        this.clickAlbumView.setOnClickListener(this);
        this.homeButton = (ImageView) findViewById(R.id.Iv_home);
        this.homeButton.setOnClickListener(this);
        this.finalImage = (ImageView) findViewById(R.id.finalimg);
        // The preview parses the raw path string as a URI, the same way the full-screen dialog
        // does.
        this.finalImage.setImageURI(Uri.parse(SharedImage.imagePath));
        this.finalImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // A translucent dialog with no title, sized to the whole display, that closes when
                // touched outside its content.
                Dialog dialog = new Dialog(Couple_Photo_ShareActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Couple_Photo_ShareActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double height = displayMetrics.heightPixels;
                double width = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog window gets its own fullscreen flag so the status bar stays hidden
                // while it is open.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_couple_photo_fullimage);
                dialog.getWindow().setLayout((int) (1.0d * width), (int) (height * 1.0d));
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(SharedImage.imagePath));
                dialog.show();
            }
        });
        this.pathText = (TextView) findViewById(R.id.tvFinalImagePath);
        // Shows the stored path after the prefix " Path :- ".
        this.pathText.setText(" Path :- " + SharedImage.imagePath);
        // The four share buttons all route to onClick above, which picks the target by view id.
        this.whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton = (ImageView) findViewById(R.id.iv_instragram);
        this.instagramButton.setOnClickListener(this);
        this.moreButton = (ImageView) findViewById(R.id.iv_more);
        this.moreButton.setOnClickListener(this);
    }
}
