/*
 * Runs a two-photo frame editor: the user picks two images into separate photo views, chooses a
 * frame and an optional overlay, adds picture and text stickers on top, and saves the composed
 * canvas as a JPEG. onClick handles every toolbar tap by view id, and each panel button hides the
 * other panels, so the sticker strip, frame grid and overlay panel are not open together. The
 * pickingFirst and pickingSecond flags set by the photo buttons carry the target photo across to
 * onActivityResult. Each sticker is both a child of canvasFrame and an entry in stickerViews, and
 * activeSticker is the one in edit mode; the nested TextDialog renders styled text into textBitmap
 * before addTextSticker turns it into a sticker. The Done path captures canvasFrame, writes it
 * under an app-named folder of external storage, stores the bitmap and path in SharedImage, and
 * opens the share screen.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.b.a.a.b$1;
import com.b.a.c_2;
import com.lorvadex.couplephotosuit.couplephotoframe.R;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.SharedImage;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_view.HorizontalListView;
import com.lorvadex.couplephotosuit.couplephotoframe.listener.MoveTouchListener;
import com.lorvadex.couplephotosuit.couplephotoframe.adapter.FontAdapter;
import com.lorvadex.couplephotosuit.couplephotoframe.adapter.FrameAdapter;
import com.lorvadex.couplephotosuit.couplephotoframe.adapter.OverlayAdapter;
import com.lorvadex.couplephotosuit.couplephotoframe.adapter.StickerAdapter;
import com.lorvadex.couplephotosuit.couplephotoframe.model.FrameItem;
import com.lorvadex.couplephotosuit.couplephotoframe.model.OverlayItem;
import com.lorvadex.couplephotosuit.couplephotoframe.util.DeselectListener;
import com.lorvadex.couplephotosuit.couplephotoframe.util.FontProvider;
import com.lorvadex.couplephotosuit.couplephotoframe.util.GradientHelper;
import com.lorvadex.couplephotosuit.couplephotoframe.util.StickerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Implements View.OnClickListener itself, so every toolbar view registered in onCreate shares one
 * onClick method, which branches on the view id.
 */
public class Couple_Photo_EditorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Snapshot of the text dialog's edit layer, filled by the dialog's done button and read right
     * away by addTextSticker; null until the first text is confirmed.
     */
    public Bitmap textBitmap;
    /**
     * Bitmaps shown in the two photo views, set from picker results and exchanged by the swap
     * button; either can be null before its photo has been picked.
     */
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    /**
     * Overlay panel; the overlay tab toggles it, and the sticker, text, frame-list and swap
     * buttons all hide it.
     */
    RelativeLayout bothContainer;
    ImageView swapButton;
    HorizontalListView stickerList;
    /**
     * Parent to which every sticker view is added at full size, and the view whose drawing becomes
     * the saved image.
     */
    FrameLayout canvasFrame;
    /**
     * Sticker currently in edit mode, or null before the first sticker is added; deselecting turns
     * its edit state off but keeps the reference.
     */
    StickerView activeSticker;
    Integer selectedStickerId;
    /**
     * Rebuilt on every sticker tab tap; a tapped position in the sticker strip indexes into this
     * list.
     */
    ArrayList<Integer> stickerResIds;
    StickerAdapter stickerAdapter;
    ImageView firstPhotoView;
    ImageView secondPhotoView;
    ImageView frameView;
    ImageView overlayView;
    ImageView firstPickButton, secondPickButton;
    ImageView doneButton;
    ImageView backButton;
    Uri selectedUri;
    ImageView frameListButton;
    LinearLayout textTab;
    LinearLayout stickerTab;
    LinearLayout overlayTab;
    HorizontalListView overlayList;
    SeekBar overlayAlphaSeekBar;
    /**
     * Rebuilt on every overlay tab tap; a tapped position in the overlay list indexes into this
     * list, with position 0 being the "none" entry.
     */
    ArrayList<OverlayItem> overlayItems;
    private FontAdapter fontAdapter;
    private AdView bannerAd;
    private int textHeight;
    private int textWidth;
    private Shader gradientShader;
    int maxStickers = 2;
    /**
     * Request code sent with the image chooser; onActivityResult treats code 1 as a gallery pick
     * that returns a content URI.
     */
    int pickRequestCode = 1;
    GridView frameGrid;
    /**
     * Frame choices for the grid, cleared and refilled in onCreate; a grid position indexes into
     * this list.
     */
    ArrayList<FrameItem> frameItems = new ArrayList<FrameItem>();
    /**
     * These flags route a picker result to the first or second photo view. Each is cleared after
     * its bitmap has been applied, or when the other photo button is tapped.
     */
    boolean pickingFirst = false;
    boolean pickingSecond = false;
    LinearLayout bannerContainer;
    ArrayList<Typeface> fonts;
    /**
     * Colour placed in the colour picker's first slot each time the picker opens.
     */
    private int selectedColor = Color.WHITE;
    /**
     * Chooses which of the three gradient kinds the gradient button builds.
     */
    private Random random = new Random();
    /**
     * Stacking list of stickers on the canvas. Add and delete update both this list and
     * canvasFrame's children, and onTop moves an entry to the end.
     */
    ArrayList<View> stickerViews = new ArrayList<View>();
    /**
     * Called before a panel opens or the canvas is captured, so that no sticker is left in edit
     * mode at those moments.
     */
    DeselectListener mDeselectListener = new DeselectListener() {
        @Override
        public final void deselect() {
            // activeSticker is null until the first sticker or text sticker has been added, so the
            // check is needed on a fresh screen.
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };
    /**
     * Text size from the dialog's size bar. It starts at 30 to match the bar's initial progress,
     * and is updated by the bar's listener.
     */
    int textSize = 30;
    /**
     * A new dialog is created on every text tab tap.
     */
    private TextDialog textDialog;

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. It is used for both the text
     * layer and the whole canvas. A view that hasn't been laid out has width or height 0, and
     * Bitmap.createBitmap throws for a zero dimension. Each pixel takes 4 bytes, so a 1080×1080
     * view costs about 4.7 MB.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    // Adds the rendered text bitmap to the canvas as a new sticker
    private void addTextSticker() {
        // Reads textBitmap, so the caller must set it first; the dialog's done button captures the
        // layer immediately before calling this.
        final StickerView sticker = new StickerView(this);
        sticker.setBitmap(textBitmap);
        // Delete removes the sticker from both the list and the canvas, onEdit moves edit mode to
        // the touched sticker, and onTop reorders only stickerViews.
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            @Override
            public final void onDeleteClick() {
                // Removing from both places keeps stickerViews matching the sticker children of
                // canvasFrame.
                stickerViews.remove(sticker);
                canvasFrame.removeView(sticker);
            }

            @Override
            public final void onEdit(StickerView view) {
                // Turns the old active sticker off before switching, so at most one sticker is in
                // edit mode at a time.
                activeSticker.setInEdit(false);
                activeSticker = view;
                activeSticker.setInEdit(true);
            }

            @Override
            public final void onTop(StickerView view) {
                // Moves the touched sticker to the end of the list unless it is already last. For
                // example, [A, B, C] with B touched becomes [A, C, B]. Only the list order changes
                // here.
                int position = stickerViews.indexOf(view);
                if (position != stickerViews.size() - 1) {
                    StickerView sticker = (StickerView) stickerViews.remove(position);
                    // Adding at index size() appends, so the moved sticker becomes the last entry.
                    stickerViews.add(stickerViews.size(), sticker);
                }
            }
        });
        // Each sticker is laid out over the whole canvas frame rather than at its bitmap's size.
        canvasFrame.addView(sticker, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(sticker);
        // Ends edit mode on the previous sticker before the new one takes it, keeping a single
        // sticker in edit mode.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Each call creates a new ad object, destroyed when it fails to load or is dismissed. The ad is
     * shown only after it has loaded, so the panel that called this works with or without an ad.
     */
    private void showInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public final void onError(Ad ad, AdError adError) {
                interstitialAd.destroy();
            }

            @Override
            public final void onAdLoaded(Ad ad) {
                // Show the ad when it's done loading.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public final void onAdClicked(Ad ad) {
            }

            @Override
            public final void onInterstitialDismissed(Ad ad) {
                interstitialAd.destroy();
            }

            @Override
            public final void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public final void onLoggingImpression(Ad ad) {
            }
        });

        // Load a new interstitial ad.
        interstitialAd.loadAd();
    }

    /**
     * Opens a chooser over apps that handle ACTION_PICK for any image type, and the result comes
     * back to onActivityResult with pickRequestCode. Which photo view the result fills is decided
     * by the flags that the photo buttons set, not here.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent,
                "Select an Image"), pickRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (pickingFirst) {
                        // MediaStore.Images.Media.getBitmap decodes the image at full size and
                        // throws IOException if it can't be read. In that case the view, the
                        // bitmap field and the flag all stay unchanged, because the flag is
                        // cleared last inside the try block.
                        selectedUri = data.getData();
                        try {
                            firstBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                    selectedUri);
                            firstPhotoView.setImageBitmap(firstBitmap);
                            firstPhotoView.setVisibility(View.VISIBLE);
                            // Touch handling is attached only once the view actually has an image.
                            firstPhotoView.setOnTouchListener(new MoveTouchListener());
                            pickingFirst = false;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Each photo button clears the other's flag, so at most one of them is set.
                    if (pickingSecond) {
                        selectedUri = data.getData();
                        try {
                            secondBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                    selectedUri);
                            secondPhotoView.setImageBitmap(secondBitmap);
                            secondPhotoView.setVisibility(View.VISIBLE);
                            secondPhotoView.setOnTouchListener(new MoveTouchListener());
                            pickingSecond = false;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // Code 2 takes the bitmap from the result extras under the key "data" instead of
                // decoding a URI; the same flags pick the target view.
                case 2:
                    if (pickingFirst) {
                        firstBitmap = (Bitmap) data.getExtras().get("data");
                        firstPhotoView.setImageBitmap(firstBitmap);
                        firstPhotoView.setVisibility(View.VISIBLE);
                        firstPhotoView.setOnTouchListener(new MoveTouchListener());
                        pickingFirst = false;
                    }

                    if (pickingSecond) {
                        secondBitmap = (Bitmap) data.getExtras().get("data");
                        secondPhotoView.setImageBitmap(secondBitmap);
                        secondPhotoView.setVisibility(View.VISIBLE);
                        secondPhotoView.setOnTouchListener(new MoveTouchListener());
                        pickingSecond = false;
                    }
                    break;
            }
        }
    }

    /**
     * Back first closes an open frame grid and brings its button back. The screen is left only
     * when the grid is already hidden.
     */
    @Override
    public void onBackPressed() {
        if (frameGrid.getVisibility() == View.VISIBLE) {
            frameGrid.setVisibility(View.GONE);
            frameListButton.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for every view that onCreate registers with this activity; each branch
        // matches one view id.
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.ivSwapImage) {
            // Exchanges the two bitmaps through a temporary field and redisplays them. With photo
            // A first and photo B second, the result is B first and A second. If one side is still
            // null, that view ends up empty. Every open panel is closed afterwards.
            Bitmap tempBitmap = firstBitmap;
            firstBitmap = secondBitmap;
            secondBitmap = tempBitmap;
            firstPhotoView.setImageBitmap(firstBitmap);
            secondPhotoView.setImageBitmap(secondBitmap);
            stickerList.setVisibility(View.GONE);
            frameGrid.setVisibility(View.GONE);
            bothContainer.setVisibility(View.GONE);
        } else if (viewId == R.id.overlay) {
            // Deselects the active sticker, toggles the overlay panel, closes the sticker strip
            // and the frame grid, and rebuilds the overlay list and its adapter on each tap.
            mDeselectListener.deselect();
            if (bothContainer.getVisibility() == View.VISIBLE) {
                bothContainer.setVisibility(View.GONE);
            } else {
                bothContainer.setVisibility(View.VISIBLE);
            }
            stickerList.setVisibility(View.GONE);
            frameGrid.setVisibility(View.GONE);
            overlayItems = new ArrayList<OverlayItem>();
            // Fifteen entries are added in order, the "none" pair first and then fourteen numbered
            // pairs, so list positions 0 to 14 map straight onto this list.
            overlayItems.add(new OverlayItem(
                    R.drawable.ot_none,
                    R.drawable.o_none
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f1,
                    R.drawable.f1_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f2,
                    R.drawable.f2_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f3,
                    R.drawable.f3_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f4,
                    R.drawable.f4_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f5,
                    R.drawable.f5_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f6,
                    R.drawable.f6_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f7,
                    R.drawable.f7_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f8,
                    R.drawable.f8_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f9,
                    R.drawable.f9_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f10,
                    R.drawable.f10_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f11,
                    R.drawable.f11_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f12,
                    R.drawable.f12_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f13,
                    R.drawable.f13_i
            ));
            overlayItems.add(new OverlayItem(
                    R.drawable.f14,
                    R.drawable.f14_i
            ));


            OverlayAdapter overlayAdapter = new OverlayAdapter(
                    getApplicationContext(),
                    overlayItems
            );
            overlayList.setAdapter(overlayAdapter);
            overlayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The opacity bar becomes visible only when an item is tapped while the
                    // overlay list is showing.
                    if (overlayList.getVisibility() == View.VISIBLE) {
                        overlayAlphaSeekBar.setVisibility(View.VISIBLE);
                    }
                    // Resets every row currently attached to the list to the plain background
                    // colour, then highlights the tapped row. Rows scrolled out of view are not
                    // children and are not touched.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        parent.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tran1));
                    }
                    view.setBackgroundResource(R.drawable.highlight);
                    // Each new overlay starts at alpha 0.5. Moving the opacity bar afterwards sets
                    // the alpha to progress/255.
                    overlayView.setImageResource(overlayItems.get(position).overlayResId);
                    overlayView.setAlpha(0.5f);
                }
            });
        } else if (viewId == R.id.sticker) {
            // Deselects the active sticker, toggles the sticker strip, requests an interstitial,
            // closes the frame grid and overlay panel, and rebuilds the 37-entry sticker list (17
            // love and 20 s drawables) on every tap.
            mDeselectListener.deselect();
            if (stickerList.getVisibility() == View.VISIBLE) {
                stickerList.setVisibility(View.GONE);
            } else {
                stickerList.setVisibility(View.VISIBLE);
            }
            showInterstitialAd();
            frameGrid.setVisibility(View.GONE);
            bothContainer.setVisibility(View.GONE);
            stickerResIds = new ArrayList<Integer>();
            stickerResIds.add(R.drawable.love1);
            stickerResIds.add(R.drawable.love2);
            stickerResIds.add(R.drawable.love3);
            stickerResIds.add(R.drawable.love4);
            stickerResIds.add(R.drawable.love5);
            stickerResIds.add(R.drawable.love6);
            stickerResIds.add(R.drawable.love7);
            stickerResIds.add(R.drawable.love8);
            stickerResIds.add(R.drawable.love9);
            stickerResIds.add(R.drawable.love10);
            stickerResIds.add(R.drawable.love11);
            stickerResIds.add(R.drawable.love12);
            stickerResIds.add(R.drawable.love13);
            stickerResIds.add(R.drawable.love14);
            stickerResIds.add(R.drawable.love15);
            stickerResIds.add(R.drawable.love16);
            stickerResIds.add(R.drawable.love17);

            stickerResIds.add(R.drawable.s1);
            stickerResIds.add(R.drawable.s2);
            stickerResIds.add(R.drawable.s3);
            stickerResIds.add(R.drawable.s4);
            stickerResIds.add(R.drawable.s5);
            stickerResIds.add(R.drawable.s6);
            stickerResIds.add(R.drawable.s7);
            stickerResIds.add(R.drawable.s8);
            stickerResIds.add(R.drawable.s9);
            stickerResIds.add(R.drawable.s10);
            stickerResIds.add(R.drawable.s11);
            stickerResIds.add(R.drawable.s12);
            stickerResIds.add(R.drawable.s13);
            stickerResIds.add(R.drawable.s14);
            stickerResIds.add(R.drawable.s15);
            stickerResIds.add(R.drawable.s16);
            stickerResIds.add(R.drawable.s17);
            stickerResIds.add(R.drawable.s18);
            stickerResIds.add(R.drawable.s19);
            stickerResIds.add(R.drawable.s20);
            stickerAdapter = new StickerAdapter(
                    this,
                    stickerResIds
            );
            stickerList.setAdapter(stickerAdapter);
            stickerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each tap adds a new sticker from the tapped resource, registers it in
                    // stickerViews and canvasFrame, and makes it the one in edit mode. Its
                    // listener behaves like the one in addTextSticker.
                    final StickerView sticker = new StickerView(Couple_Photo_EditorActivity.this);
                    selectedStickerId = stickerResIds.get(position);
                    sticker.setImageResource(selectedStickerId);
                    sticker.setOperationListener(new StickerView.StickerOperationListener() {
                        @Override
                        public final void onDeleteClick() {
                            stickerViews.remove(sticker);
                            canvasFrame.removeView(sticker);
                        }

                        @Override
                        public final void onEdit(StickerView view) {
                            activeSticker.setInEdit(false);
                            activeSticker = view;
                            activeSticker.setInEdit(true);
                        }

                        @Override
                        public final void onTop(StickerView view) {
                            // Appends the touched sticker to the end of stickerViews unless it is
                            // already last; the canvas children keep their order.
                            int position = stickerViews.indexOf(view);
                            if (position != stickerViews.size() - 1) {
                                StickerView sticker = (StickerView) stickerViews.remove(position);
                                stickerViews.add(stickerViews.size(), sticker);
                            }
                        }
                    });
                    canvasFrame.addView(sticker, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    stickerViews.add(sticker);
                    if (activeSticker != null) {
                        activeSticker.setInEdit(false);
                    }
                    activeSticker = sticker;
                    activeSticker.setInEdit(true);
                }
            });
        } else if (viewId == R.id.text) {
            // Closes every panel and opens a new full-screen TextDialog with a transparent window
            // background; a touch outside the dialog cancels it.
            mDeselectListener.deselect();
            showInterstitialAd();
            stickerList.setVisibility(View.GONE);
            frameGrid.setVisibility(View.GONE);
            bothContainer.setVisibility(View.GONE);
            textDialog = new TextDialog(Couple_Photo_EditorActivity.this);
            textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            textDialog.setCanceledOnTouchOutside(true);
            textDialog.show();
        } else if (viewId == R.id.ivDone) {
            // Saving is refused while the frame grid is open, or while either photo view or the
            // frame view has no drawable. Only when all three views have content does the capture
            // run.
            if (frameGrid.getVisibility() == View.VISIBLE) {
                Toast.makeText(getApplicationContext(), "Please Select Frame First", Toast.LENGTH_SHORT).show();
            } else if (firstPhotoView.getDrawable() == null || secondPhotoView.getDrawable() == null || frameView.getDrawable() == null) {
                Toast.makeText(getApplicationContext(), "Please Select Image First", Toast.LENGTH_SHORT).show();
            } else {
                mDeselectListener.deselect();
                // Same ad flow as showInterstitialAd. Loading completes later through the listener
                // callbacks, so the capture and file write below do not wait for the ad.
                final InterstitialAd interstitialAd = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public final void onError(Ad ad, AdError adError) {
                        interstitialAd.destroy();
                    }

                    @Override
                    public final void onAdLoaded(Ad ad) {
                        // Show the ad when it's done loading.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public final void onAdClicked(Ad ad) {
                    }

                    @Override
                    public final void onInterstitialDismissed(Ad ad) {
                        interstitialAd.destroy();
                    }

                    @Override
                    public final void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public final void onLoggingImpression(Ad ad) {
                    }
                });
                interstitialAd.loadAd();

                // The whole canvas frame, stickers included, is captured after deselecting, so no
                // sticker is in edit mode in the image. The bitmap is kept in SharedImage for the
                // next screen.
                SharedImage.bitmap = captureView(canvasFrame);
                String pictureName;
                String finalpath;

                Log.v("TAG", "saveImageInCache is called");
                // Writes into a folder named after the app-name string resource at the root of
                // external storage. mkdirs returns false when the folder already exists, and that
                // result is ignored.
                File root = Environment.getExternalStorageDirectory();
                File cachePath = new File(root.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
                cachePath.mkdirs();
                // Names have one-second resolution, so two saves within the same second get the
                // same name and FileOutputStream overwrites the earlier file.
                pictureName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
                File newFile = new File(cachePath, pictureName);
                finalpath = "file://" + root.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + pictureName;
                SharedImage.imagePath = root.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + pictureName;
                Log.d("cache uri=", finalpath);
                try {
                    FileOutputStream out = new FileOutputStream(newFile);
                    // Compressed as JPEG at quality 100. JPEG stores no alpha, so transparent
                    // areas of the capture are not kept as transparent.
                    SharedImage.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    // The media-scanner broadcast for the file's URI lets gallery apps index the
                    // new image.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(newFile);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image Not Saved, Please Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only after a successful write, with the bitmap and path already left in
                // SharedImage.
                Intent shareIntent = new Intent(Couple_Photo_EditorActivity.this, Couple_Photo_ShareActivity.class);
                startActivity(shareIntent);
            }
        } else if (viewId == R.id.ivFrameList) {
            // Deselects the active sticker, toggles the frame grid, requests an interstitial, and
            // closes the sticker strip and overlay panel.
            mDeselectListener.deselect();
            if (frameGrid.getVisibility() == View.VISIBLE) {
                frameGrid.setVisibility(View.GONE);
            } else {
                frameGrid.setVisibility(View.VISIBLE);
            }
            showInterstitialAd();
            stickerList.setVisibility(View.GONE);
            bothContainer.setVisibility(View.GONE);
        } else if (viewId == R.id.ivImage1) {
            // Below API 23, permissions are granted at install, so the picker opens directly. From
            // API 23 on, READ_EXTERNAL_STORAGE is checked at runtime and requested with code 3
            // when missing, in which case no picker opens on this tap.
            if (Build.VERSION.SDK_INT < 23) {
                openImagePicker();
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                }
            }
            // The flags can be set after the picker starts, because the result reaches
            // onActivityResult only after this handler has returned. Clearing the other flag keeps
            // at most one flag set.
            pickingFirst = true;
            pickingSecond = false;
        } else if (viewId == R.id.ivImage2) {
            if (Build.VERSION.SDK_INT < 23) {
                openImagePicker();
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                }
            }
            // Mirrors the first photo button: this flag targets the second view, and the first
            // view's flag is cleared.
            pickingSecond = true;
            pickingFirst = false;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_photo_editor);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
            }
        }, 3000);
        firstPickButton = (ImageView) findViewById(R.id.ivImage1);
        firstPickButton.setOnClickListener(this);
        secondPickButton = (ImageView) findViewById(R.id.ivImage2);
        secondPickButton.setOnClickListener(this);
        bothContainer = (RelativeLayout) findViewById(R.id.both);

        textTab = (LinearLayout) findViewById(R.id.text);
        textTab.setOnClickListener(this);
        firstPhotoView = (ImageView) findViewById(R.id.ivSelectedImage1);
        secondPhotoView = (ImageView) findViewById(R.id.ivSelectedImage2);
        frameView = (ImageView) findViewById(R.id.ivSelectedFrame);
        overlayTab = (LinearLayout) findViewById(R.id.overlay);
        overlayTab.setOnClickListener(this);
        overlayList = findViewById(R.id.overlay_list);
        overlayAlphaSeekBar = findViewById(R.id.seekbar);
        overlayView = findViewById(R.id.over);

        // The overlay bar starts at 50, which the listener below would map to about 0.196 alpha.
        overlayAlphaSeekBar.setProgress(50);
        overlayAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Alpha is progress divided by 255. For example, 50 gives about 0.196 and 255
                // gives 1.0.
                float alpha = progress / 255f;
                overlayView.setAlpha(alpha);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        stickerTab = (LinearLayout) findViewById(R.id.sticker);
        stickerTab.setOnClickListener(this);
        stickerList = (HorizontalListView) findViewById(R.id.sticker_list);
        frameGrid = (GridView) findViewById(R.id.gvFrameList);
        frameListButton = (ImageView) findViewById(R.id.ivFrameList);
        frameListButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        doneButton = (ImageView) findViewById(R.id.ivDone);
        doneButton.setOnClickListener(this);
        canvasFrame = (FrameLayout) findViewById(R.id.mainFrame);
        swapButton = (ImageView) findViewById(R.id.ivSwapImage);
        swapButton.setOnClickListener(this);
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        // One animation object drives both pick buttons.
        firstPickButton.startAnimation(animation);
        secondPickButton.startAnimation(animation);
        frameView.setImageResource(getIntent().getIntExtra("image", 0));
        // Clearing first leaves exactly the 19 frames added below, with grid positions 0 to 18.
        frameItems.clear();
        frameItems.add(new FrameItem(R.drawable.frame_1, R.drawable.thumb_1));
        frameItems.add(new FrameItem(R.drawable.frame_2, R.drawable.thumb_2));
        frameItems.add(new FrameItem(R.drawable.frame_3, R.drawable.thumb_3));
        frameItems.add(new FrameItem(R.drawable.frame_4, R.drawable.thumb_4));
        frameItems.add(new FrameItem(R.drawable.frame_5, R.drawable.thumb_5));
        frameItems.add(new FrameItem(R.drawable.frame_6, R.drawable.thumb_6));
        frameItems.add(new FrameItem(R.drawable.frame_7, R.drawable.thumb_7));
        frameItems.add(new FrameItem(R.drawable.frame_8, R.drawable.thumb_8));
        frameItems.add(new FrameItem(R.drawable.frame_9, R.drawable.thumb_9));
        frameItems.add(new FrameItem(R.drawable.frame_10, R.drawable.thumb_10));
        frameItems.add(new FrameItem(R.drawable.frame_11, R.drawable.thumb_11));
        frameItems.add(new FrameItem(R.drawable.frame_12, R.drawable.thumb_12));
        frameItems.add(new FrameItem(R.drawable.frame_13, R.drawable.thumb_13));
        frameItems.add(new FrameItem(R.drawable.frame_14, R.drawable.thumb_14));
        frameItems.add(new FrameItem(R.drawable.frame_15, R.drawable.thumb_15));
        frameItems.add(new FrameItem(R.drawable.frame_16, R.drawable.thumb_16));
        frameItems.add(new FrameItem(R.drawable.frame_17, R.drawable.thumb_17));
        frameItems.add(new FrameItem(R.drawable.frame_18, R.drawable.thumb_18));
        frameItems.add(new FrameItem(R.drawable.frame_19, R.drawable.thumb_19));
        FrameAdapter frameAdapter = new FrameAdapter(getApplicationContext(),
                frameItems);
        frameGrid.setAdapter(frameAdapter);
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Decodes the chosen frame's full-size drawable into a bitmap, then closes the
                // grid and shows the frame, both photo views and both pick buttons.
                frameView.setImageBitmap(
                        BitmapFactory.decodeResource(getResources(), frameItems.get(position).frameResId));
                frameListButton.setVisibility(View.VISIBLE);
                frameGrid.setVisibility(View.GONE);
                frameView.setVisibility(View.VISIBLE);
                firstPhotoView.setVisibility(View.VISIBLE);
                secondPhotoView.setVisibility(View.VISIBLE);
                firstPickButton.setVisibility(View.VISIBLE);
                secondPickButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Full-screen dialog for composing a text sticker. The typed text is mirrored into tvFinal and
     * styled through the font, size, colour, gradient and emboss controls. On done, the edit layer
     * is captured into textBitmap and handed to addTextSticker.
     */
    public final class TextDialog extends Dialog {
        /**
         * Context used for the font adapter, the toasts, the font lookups and the gradient helper.
         */
        public AppCompatActivity ownerActivity;

        public TextDialog(final AppCompatActivity context) {
            super(context);
            ownerActivity = context;
        }

        @Override
        protected final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must run before setContentView; Android throws if a window
            // feature is requested after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_couple_photo_dialog_text);
            // The dialog fills the screen in both directions.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The banner of a dialog opened earlier makes way for the new one.
            if (bannerAd != null) {
                bannerContainer.removeView(bannerAd);
                bannerAd.destroy();
            }
            bannerAd = new AdView(Couple_Photo_EditorActivity.this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
            // Looked up in the activity's layout rather than the dialog's, so the banner goes into
            // the activity's banner_container.
            bannerContainer = (LinearLayout) Couple_Photo_EditorActivity.this.findViewById(R.id.banner_container);
            bannerContainer.addView(bannerAd);
            bannerAd.loadAd();
            final ImageView backView = (ImageView) findViewById(R.id.iv_back);
            final ImageView doneView = (ImageView) findViewById(R.id.iv_done);
            final LinearLayout editLayer = (LinearLayout) findViewById(R.id.ll_Editlayer);
            final EditText textInput = (EditText) findViewById(R.id.ET_text);
            textInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            final TextView tvFinal = (TextView) findViewById(R.id.tv_final);
            final SeekBar sizeSeekBar = (SeekBar) findViewById(R.id.size);
            // The size bar runs from 0 to 70 and starts at 30, matching textSize. setTextSize
            // takes sp units, so progress 0 gives zero-size text.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            final RadioGroup styleGroup = (RadioGroup) findViewById(R.id.rg);
            final HorizontalListView fontList = (HorizontalListView) findViewById(R.id.hlistFont);
            final LinearLayout textStyleLayout = (LinearLayout) findViewById(R.id.ll_textStyle);
            final LinearLayout textSizeLayout = (LinearLayout) findViewById(R.id.ll_textSize);
            final LinearLayout textColorLayout = (LinearLayout) findViewById(R.id.ll_textColor);
            final LinearLayout textFormatLayout = (LinearLayout) findViewById(R.id.ll_textFormat);
            final LinearLayout textGradientLayout = (LinearLayout) findViewById(R.id.ll_textGradient);
            // Eleven fonts are loaded in order, so adapter position n shows fontN+1, the same
            // mapping the font item listener applies.
            fonts = new ArrayList<Typeface>();
            fonts.add(FontProvider.font1(getApplicationContext()));
            fonts.add(FontProvider.font2(getApplicationContext()));
            fonts.add(FontProvider.font3(getApplicationContext()));
            fonts.add(FontProvider.font4(getApplicationContext()));
            fonts.add(FontProvider.font5(getApplicationContext()));
            fonts.add(FontProvider.font6(getApplicationContext()));
            fonts.add(FontProvider.font7(getApplicationContext()));
            fonts.add(FontProvider.font8(getApplicationContext()));
            fonts.add(FontProvider.font9(getApplicationContext()));
            fonts.add(FontProvider.font10(getApplicationContext()));
            fonts.add(FontProvider.font11(getApplicationContext()));
            fontAdapter = new FontAdapter(ownerActivity, fonts, "Font");
            fontList.setAdapter(fontAdapter);

            textInput.addTextChangedListener(new TextWatcher() {
                public final void afterTextChanged(Editable s) {
                }

                public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public final void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit is copied into tvFinal, the preview that gets captured.
                    tvFinal.setText(s);
                }
            });

            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    dismiss();
                }
            });
            doneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Capture, add and dismiss must run in this order: addTextSticker reads
                    // textBitmap, which is filled from editLayer at its current size.
                    textBitmap = captureView(editLayer);
                    addTextSticker();
                    dismiss();
                }
            });
            textStyleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The font list, size bar and style group act like tabs. Opening one hides the
                    // other two, and tapping the open one just closes it.
                    if (fontList.getVisibility() == View.VISIBLE) {
                        fontList.setVisibility(View.GONE);
                    } else {
                        fontList.setVisibility(View.VISIBLE);
                        sizeSeekBar.setVisibility(View.GONE);
                        styleGroup.setVisibility(View.GONE);
                    }
                }
            });
            textSizeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (sizeSeekBar.getVisibility() == View.VISIBLE) {
                        sizeSeekBar.setVisibility(View.GONE);
                    } else {
                        sizeSeekBar.setVisibility(View.VISIBLE);
                        fontList.setVisibility(View.GONE);
                        styleGroup.setVisibility(View.GONE);
                    }
                }
            });
            textColorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    // The colour picker opens only when tvFinal has text; otherwise a long toast
                    // asks for text first.
                    if (tvFinal.getText().toString().isEmpty()) {
                        Toast.makeText(ownerActivity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        final com.b.a.a.b colorDialog = new com.b.a.a.b(Couple_Photo_EditorActivity.this);
                        colorDialog.m[0] = selectedColor;
                        com.b.a.b.c renderer = com.b.a.a.c.a(c_2.a.b);
                        colorDialog.c.setRenderer(renderer);
                        colorDialog.c.setDensity(12);
                        colorDialog.c.c_3.add(new ColorPickerHolder(Couple_Photo_EditorActivity.this));
                        colorDialog.a_4.a("ok", new b$1(colorDialog, new com.b.a.a.a() {
                            @Override
                            public final void a(int newColor, Integer[] allColors) {
                                // The mask filter and shader are cleared first because a shader on
                                // the paint takes the place of the text colour. Without this, a
                                // gradient or emboss chosen earlier would hide the new colour.
                                tvFinal.getPaint().setMaskFilter(null);
                                tvFinal.getPaint().setShader(null);
                                tvFinal.setTextColor(newColor);
                                StringBuilder stringBuilder = null;
                                if (allColors != null) {
                                    for (Integer color : allColors) {
                                        if (color != null) {
                                            if (stringBuilder == null) {
                                                stringBuilder = new StringBuilder("Color List:");
                                            }
                                            stringBuilder.append("\r\n#" + Integer.toHexString(color.intValue()).toUpperCase());
                                        }
                                    }
                                }
                            }
                        }));
                        colorDialog.a_4.b("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                            }
                        });
                        // Set before assembly, so the block guarded by j below adds the colour
                        // edit field.
                        colorDialog.j = true;
                        final int primaryColor = getResources().getColor(R.color.colorPrimary);
                        colorDialog.c.setColorEditTextColor(primaryColor);

                        // Assemble the picker dialog from the options set above
                        Context context = colorDialog.a_4.a.a;
                        c_2 pickerView = colorDialog.c;
                        Integer[] initialColors = colorDialog.m;
                        int selectedIndex = com.b.a.a.b.a(colorDialog.m);
                        pickerView.a_4 = initialColors;
                        pickerView.b_3 = selectedIndex;
                        Integer selected = pickerView.a_4[pickerView.b_3];
                        // Starts the picker on the colour stored at the selected index, or on
                        // white when that slot is empty.
                        pickerView.a((selected == null ? Integer.valueOf(Color.WHITE) : selected).intValue(), true);
                        if (colorDialog.h) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    com.b.a.a.b.a(context, com.b.a.d.a.default_slider_height));
                            colorDialog.d_3 = new com.b.a.c.c(context);
                            colorDialog.d_3.setLayoutParams(params);
                            colorDialog.b.addView(colorDialog.d_3);
                            colorDialog.c.setLightnessSlider(colorDialog.d_3);
                            colorDialog.d_3.setColor(com.b.a.a.b.b(colorDialog.m));
                        }
                        if (colorDialog.i) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    com.b.a.a.b.a(context, com.b.a.d.a.default_slider_height));
                            colorDialog.e = new com.b.a.c.b(context);
                            colorDialog.e.setLayoutParams(params);
                            colorDialog.b.addView(colorDialog.e);
                            colorDialog.c.setAlphaSlider(colorDialog.e);
                            colorDialog.e.setColor(com.b.a.a.b.b(colorDialog.m));
                        }
                        if (colorDialog.j) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            colorDialog.f = (EditText) View.inflate(context, com.b.a.d.c.picker_edit, null);
                            colorDialog.f.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                            colorDialog.f.setSingleLine();
                            colorDialog.f.setVisibility(View.GONE);
                            // 9 and 7 are the lengths of a hex colour with and without two alpha
                            // digits, as in #AARRGGBB and #RRGGBB. The cap follows the flag that
                            // also adds the slider passed to setAlphaSlider.
                            int maxLength = colorDialog.i ? 9 : 7;
                            colorDialog.f.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            colorDialog.b.addView(colorDialog.f, params);
                            colorDialog.f.setText(com.b.a.e.a(com.b.a.a.b.b(colorDialog.m), colorDialog.i));
                            colorDialog.c.setColorEdit(colorDialog.f);
                        }
                        if (colorDialog.k) {
                            colorDialog.g = (LinearLayout) View.inflate(context, com.b.a.d.c.color_preview, null);
                            colorDialog.g.setVisibility(View.GONE);
                            colorDialog.b.addView(colorDialog.g);
                            if (colorDialog.m.length == 0) {
                                ((ImageView) View.inflate(context, com.b.a.d.c.color_selector, null)).setImageDrawable(new ColorDrawable(Color.WHITE));
                            } else {
                                // Stops at whichever comes first: the end of the array, l entries,
                                // or the first null slot.
                                for (int index = 0; index < colorDialog.m.length && index < colorDialog.l && colorDialog.m[index] != null; index++) {
                                    LinearLayout colorLayout = (LinearLayout) View.inflate(context, com.b.a.d.c.color_selector, null);
                                    ((ImageView) colorLayout.findViewById(com.b.a.d.b.image_preview))
                                            .setImageDrawable(new ColorDrawable(colorDialog.m[index].intValue()));
                                    colorDialog.g.addView(colorLayout);
                                }
                            }
                            colorDialog.g.setVisibility(View.VISIBLE);
                            colorDialog.c.a(colorDialog.g, com.b.a.a.b.a(colorDialog.m));
                        }
                        // Shows the dialog only after all optional parts have been added to it.
                        colorDialog.a_4.a().show();
                    }
                }
            });
            textFormatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (styleGroup.getVisibility() == View.VISIBLE) {
                        styleGroup.setVisibility(View.GONE);
                    } else {
                        styleGroup.setVisibility(View.VISIBLE);
                        fontList.setVisibility(View.GONE);
                        sizeSeekBar.setVisibility(View.GONE);
                    }
                }
            });
            textGradientLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Width and height are read at tap time, so the gradient fits the text's
                    // current bounds. For example, 200×40 gives a linear gradient from (0,0) to
                    // (200,40); text that grows later keeps the old gradient size until the button
                    // is tapped again.
                    textWidth = tvFinal.getWidth();
                    textHeight = tvFinal.getHeight();
                    final GradientHelper gradientHelper = new GradientHelper(ownerActivity, new Point(
                            Math.max(textWidth, 1), Math.max(textHeight, 1)));
                    // nextInt(3) returns 0, 1 or 2 with equal chance, choosing a linear, radial or
                    // sweep gradient.
                    int gradientType = random.nextInt(3);
                    if (gradientType == 0) {
                        gradientShader = new LinearGradient(0.0f, 0.0f, gradientHelper.size.x, gradientHelper.size.y, gradientHelper.getColors(), null, gradientHelper.getTileMode());
                    } else if (gradientType == 1) {
                        // Random.nextInt needs a positive bound, so the size above is at least 1 on
                        // both axes; the radius must be positive too.
                        gradientShader = new RadialGradient(gradientHelper.random.nextInt(gradientHelper.size.x), gradientHelper.random.nextInt(gradientHelper.size.y), gradientHelper.random.nextInt(gradientHelper.size.x) + 1, gradientHelper.getColors(), null, gradientHelper.getTileMode());
                    } else {
                        // A sweep gradient takes no tile mode and is centred at a random point
                        // inside the text bounds.
                        gradientShader = new SweepGradient(gradientHelper.random.nextInt(gradientHelper.size.x), gradientHelper.random.nextInt(gradientHelper.size.y), gradientHelper.getColors(), null);
                    }
                    // tvFinal switches to a software layer before the shader is set, and that
                    // layer stays for later draws.
                    tvFinal.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    tvFinal.getPaint().setShader(gradientShader);
                }
            });
            fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions 0 to 10 map to font1 through font11; a position outside that range
                    // leaves the typeface unchanged.
                    if (position == 0) {
                        tvFinal.setTypeface(FontProvider.font1(ownerActivity));
                    }
                    if (position == 1) {
                        tvFinal.setTypeface(FontProvider.font2(ownerActivity));
                    }
                    if (position == 2) {
                        tvFinal.setTypeface(FontProvider.font3(ownerActivity));
                    }
                    if (position == 3) {
                        tvFinal.setTypeface(FontProvider.font4(ownerActivity));
                    }
                    if (position == 4) {
                        tvFinal.setTypeface(FontProvider.font5(ownerActivity));
                    }
                    if (position == 5) {
                        tvFinal.setTypeface(FontProvider.font6(ownerActivity));
                    }
                    if (position == 6) {
                        tvFinal.setTypeface(FontProvider.font7(ownerActivity));
                    }
                    if (position == 7) {
                        tvFinal.setTypeface(FontProvider.font8(ownerActivity));
                    }
                    if (position == 8) {
                        tvFinal.setTypeface(FontProvider.font9(ownerActivity));
                    }
                    if (position == 9) {
                        tvFinal.setTypeface(FontProvider.font10(ownerActivity));
                    }
                    if (position == 10) {
                        tvFinal.setTypeface(FontProvider.font11(ownerActivity));
                    }
                }
            });
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Stores the value in the shared textSize field and applies it to the preview
                    // in sp.
                    textSize = progress;
                    tvFinal.setTextSize(textSize);
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Normal clears the mask. Emboss and deboss both use ambient 0.8 and blur
                    // radius 7, and differ in light direction ({1, 5, 1} against {0, -1, 0.5}) and
                    // specular value (8 against 13).
                    if (checkedId == R.id.rb_normal) {
                        tvFinal.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        tvFinal.getPaint().setMaskFilter(
                                new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                    } else if (checkedId == R.id.rb_deboss) {
                        tvFinal.getPaint().setMaskFilter(
                                new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                    }
                }
            });
        }
    }
}
