/*
 * Shows the images saved in a folder named after the app on external storage as a grid under a
 * banner ad, and opens any tapped image full screen in a dialog. onCreate clears the static
 * imagePaths list, refills it through collectImages, and only then sets the adapter on the grid.
 * The click listener records the tapped position in the static selectedIndex and loads that
 * entry's path into the dialog. Both the system back key and the on-screen back button leave by
 * clearing the task, going to the main and home activities respectively.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.Couple_Photo_HomeActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.Couple_Photo_MainActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.R;
import com.lorvadex.couplephotosuit.couplephotoframe.adapter.AlbumAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class Couple_Photo_AlbumActivity extends AppCompatActivity {
    AlbumAdapter adapter;
    LinearLayout bannerContainer;
    private GridView gridView;
    private ImageView backButton;
    private AdView adView;
    /**
     * Static, so the list outlives any single instance; onCreate clears it before rescanning, so
     * paths from an earlier visit are not shown twice.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Position of the last tapped grid cell, written by the item click listener and used as the
     * index into imagePaths for the dialog image.
     */
    public static int selectedIndex;

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK drops the whole existing task before the main activity
        // starts, so back from there cannot return to this screen.
        Intent intent = new Intent(getApplicationContext(), Couple_Photo_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
}

    @Override
    public void onDestroy() {
        // The banner created in onCreate is destroyed before the superclass teardown, releasing
        // the ad view with the activity.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_couple_photo_creation);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID",AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        this.bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        this.bannerContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        this.gridView = (GridView) findViewById(R.id.lv_my_creation);
        this.adapter = new AlbumAdapter(this, imagePaths);
        imagePaths.clear();
        // Scans one folder, not its subfolders: the external storage root plus "/" plus the
        // app_name string plus "/". If the folder is missing or unreadable, listFiles returns null
        // and the grid stays empty.
        collectImages(new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_name) + "/"));
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Couple_Photo_AlbumActivity.this.adapter.getItemId(position);
                selectedIndex = position;
                Dialog dialog = new Dialog(Couple_Photo_AlbumActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                Couple_Photo_AlbumActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double height = displayMetrics.heightPixels;
                double width = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_couple_photo_fullimage);
                // The factor 1.0 leaves the measured size unchanged, so the dialog window covers
                // the full display, e.g. 1080 by 2340 pixels gives a 1080 by 2340 window.
                dialog.getWindow().setLayout((int) (1.0d * width), (int) (height * 1.0d));
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(imagePaths.get(selectedIndex)));
                dialog.show();
            }
        });
        this.backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Same task clearing as onBackPressed, but the destination is the home activity
                // instead of the main one.
                Intent intent = new Intent(Couple_Photo_AlbumActivity.this.getApplicationContext(), Couple_Photo_HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Couple_Photo_AlbumActivity.this.startActivity(intent);
                Couple_Photo_AlbumActivity.this.finish();
            }
        });
    }

    // Adds every image file larger than 1 KB in the folder, newest listing entry first
    private static void collectImages(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            // Walks the listing from its last entry to its first, so paths are added in the
            // reverse of the order listFiles returns them.
            for (int i = listFiles.length - 1; i >= 0; i--) {
                String path = listFiles[i].toString();
                File imageFile = new File(path);
                Log.d("" + imageFile.length(), "" + imageFile.length());
                // Files of 1024 bytes or less are only logged; nothing is removed from disk here
                // and the path is not added.
                if (imageFile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (imageFile.toString().contains(".jpg") || imageFile.toString().contains(".png") || imageFile.toString().contains(".jpeg")) {
                        // The extension test is a case-sensitive substring match on the full path,
                        // so ".JPG" is not matched while any path containing ".png" somewhere is.
                        imagePaths.add(path);
                }
                System.out.println(path);
            }
            // Returning here keeps "Empty Folder" for the null listing case only; a folder that
            // exists but holds no files prints nothing.
            return;
        }
        System.out.println("Empty Folder");
    }
    }
