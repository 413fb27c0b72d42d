/*
 * Drives the frame chooser and the editor under Robolectric with native graphics, linking them as
 * the app does: the intent the chooser starts is passed to a freshly built editor. Small helpers
 * open the editor at a grid position, answer the gallery chooser with a content URI, read the
 * bitmap an ImageView shows, send synthetic touches, run queued main-looper work and grant
 * read-storage permission. The tests cover photo picks, dragging and swapping, the permission
 * gate, the frame grid and back key, overlays, stickers, the text dialog with its colour picker,
 * and saving to external storage. Tests that pick photos grant storage first, because without the
 * permission the photo button requests it instead of opening the picker.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.EmbossMaskFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.b.a.c_2;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.SharedImage;
import com.lorvadex.couplephotosuit.couplephotoframe.R;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_view.HorizontalListView;
import com.lorvadex.couplephotosuit.couplephotoframe.util.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The frame chooser and the editor, driven as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /** Opens the chooser, taps the frame at position and opens the editor with the intent it sent. */
    private static Couple_Photo_EditorActivity openEditor(int position) {
        // The chooser goes through setup() so its grid is created with an adapter; the item click
        // passes no view and uses the position as both position and id.
        Couple_Photo_FrameActivity frames = Robolectric.buildActivity(Couple_Photo_FrameActivity.class).setup().get();
        GridView grid = frames.findViewById(R.id.FrameList);
        grid.performItemClick(null, position, position);
        // getNextStartedActivity removes the recorded intent from the shadow's queue, and the
        // editor is built from that exact intent, so it receives the extras just as the chooser
        // sent them.
        Intent intent = shadowOf(frames).getNextStartedActivity();
        return Robolectric.buildActivity(Couple_Photo_EditorActivity.class, intent).setup().get();
    }

    /** Taps a photo button and answers the gallery picker with a picture. */
    private static void pick(Couple_Photo_EditorActivity editor, int buttonId, String name) {
        // The click has to start a chooser whose wrapped EXTRA_INTENT is ACTION_PICK;
        // receiveResult then delivers RESULT_OK with the URI as data to the editor's result
        // handling, as if an image had been picked.
        editor.findViewById(buttonId).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Only the last path segment changes between calls, so two picks in one test hand the
        // editor different URIs.
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static Bitmap shown(Activity activity, int imageViewId) {
        // Both casts assume a BitmapDrawable; an empty view gives a null drawable and getBitmap
        // then throws NullPointerException, so callers use it only where a picture is expected and
        // check empty slots with getDrawable directly.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(imageViewId)).getDrawable()).getBitmap();
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the coordinates are in the target view's
        // own space, and dispatchTouchEvent sends the event through listeners and children as a
        // real touch would, unlike calling onTouchEvent.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        // The event comes from MotionEvent's pool, so it is handed back once the result has been
        // read.
        event.recycle();
        return handled;
    }

    private static void tap(View view, float x, float y) {
        // A tap is a down and an up at the same point with no move in between, so nothing in
        // between can count as a drag.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void idle() {
        // Clicks that post work to the main looper, such as filling a list or showing a dialog,
        // only take effect once the queue is idled; the tests call this before reading such views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantStorage() {
        // The grant is made on the application shadow, so permission checks from any activity
        // built afterwards see it; the tests that skip this call see the permission request
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void frameChooserOpensEditorWithTappedFrameAndBackFinishes() {
        Couple_Photo_FrameActivity frames = Robolectric.buildActivity(Couple_Photo_FrameActivity.class).setup().get();
        GridView grid = frames.findViewById(R.id.FrameList);
        // Nineteen frames are listed; tapping position 4 must send R.drawable.frame_5 as the
        // "image" extra, so grid positions are zero-based while the drawable names count from one.
        assertEquals(19, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        Intent intent = shadowOf(frames).getNextStartedActivity();
        assertEquals(Couple_Photo_EditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.frame_5, intent.getIntExtra("image", 0));
        // The chooser finishes on its back button; the editor is still built from the saved intent
        // afterwards, which shows the intent carries everything the editor needs.
        frames.findViewById(R.id.iv_back).performClick();
        assertTrue(frames.isFinishing());

        Couple_Photo_EditorActivity editor = Robolectric.buildActivity(Couple_Photo_EditorActivity.class, intent).setup().get();
        // The frame passed in the "image" extra is already on ivSelectedFrame after setup, before
        // any click.
        assertNotNull(((ImageView) editor.findViewById(R.id.ivSelectedFrame)).getDrawable());
    }

    @Test
    public void pickedPhotosFillTheirViewsAndCanBeDraggedThenSwapped() {
        grantStorage();
        Couple_Photo_EditorActivity editor = openEditor(0);
        pick(editor, R.id.ivImage1, "1");
        // assertSame checks identity: the view shows the very bitmap the editor keeps in
        // firstBitmap, not a decoded copy, and the other slot stays empty after one pick.
        assertSame(editor.firstBitmap, shown(editor, R.id.ivSelectedImage1));
        assertNull(((ImageView) editor.findViewById(R.id.ivSelectedImage2)).getDrawable());
        pick(editor, R.id.ivImage2, "2");
        assertSame(editor.secondBitmap, shown(editor, R.id.ivSelectedImage2));

        View first = editor.findViewById(R.id.ivSelectedImage1);
        float x = first.getX();
        float y = first.getY();
        // The finger goes down at (10, 10) and moves to (40, 30), a change of 30 and 20, and the
        // view's x and y must shift by exactly those amounts, so it follows the finger's movement
        // instead of jumping to the touch point.
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(x + 30, first.getX(), 0.01f);
        assertEquals(y + 20, first.getY(), 0.01f);

        // The references are captured before the swap because the editor's fields may change with
        // it; the views are then compared against these originals.
        Bitmap firstBefore = editor.firstBitmap;
        Bitmap secondBefore = editor.secondBitmap;
        editor.findViewById(R.id.ivSwapImage).performClick();
        assertSame(secondBefore, shown(editor, R.id.ivSelectedImage1));
        assertSame(firstBefore, shown(editor, R.id.ivSelectedImage2));
    }

    @Test
    public void withoutStoragePermissionThePickerWaitsForIt() {
        // Permission is not granted here, so the click starts the system permission request and
        // nothing else, as the second empty getNextStartedActivity proves; the request must use
        // code 3.
        Couple_Photo_EditorActivity editor = openEditor(0);
        editor.findViewById(R.id.ivImage1).performClick();
        Intent asked = shadowOf(editor).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(3, shadowOf(editor).getLastRequestedPermission().requestCode);

        // Once allowed, a pick for the second slot leaves the first one empty.
        grantStorage();
        // After the grant a new click opens the picker straight away, and a pick for the second
        // slot leaves the first with no drawable.
        pick(editor, R.id.ivImage2, "2");
        assertNull(((ImageView) editor.findViewById(R.id.ivSelectedImage1)).getDrawable());
        assertSame(editor.secondBitmap, shown(editor, R.id.ivSelectedImage2));
    }

    @Test
    public void frameGridPicksAFrameAndTheBackKeyClosesItFirst() {
        Couple_Photo_EditorActivity editor = openEditor(0);
        ImageView frameView = editor.findViewById(R.id.ivSelectedFrame);
        View grid = editor.findViewById(R.id.gvFrameList);
        // ivFrameList shows the frame grid; picking item 7 hides it again and puts a
        // BitmapDrawable on the frame view, unlike the resource set at startup.
        editor.findViewById(R.id.ivFrameList).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        ((GridView) grid).performItemClick(null, 7, 7);
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(frameView.getDrawable() instanceof BitmapDrawable);

        editor.findViewById(R.id.ivFrameList).performClick();
        // With the grid open, the first back press only hides it and the activity stays; only the
        // second press finishes the editor.
        editor.onBackPressed();
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void overlayTapShowsItAtHalfOpacityAndTheSeekBarSetsItsAlpha() {
        Couple_Photo_EditorActivity editor = openEditor(0);
        ImageView overlay = editor.findViewById(R.id.over);
        SeekBar seekBar = editor.findViewById(R.id.seekbar);
        // Idling after the click lets the overlay list lay out its children, which getChildAt
        // below needs.
        editor.findViewById(R.id.overlay).performClick();
        idle();
        HorizontalListView list = editor.findViewById(R.id.overlay_list);
        assertEquals(15, list.getAdapter().getCount());
        View third = list.getChildAt(2);
        // The list is driven by a real tap, 5 px inside the third child's left edge and 5 px down;
        // item 2 must set drawable f2 on the overlay at alpha 0.5 and show the seek bar.
        tap(list, third.getLeft() + 5, 5);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(R.drawable.f2, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
        // The tapped child gets a background, which marks it as the chosen overlay.
        assertNotNull(third.getBackground());
        // The seek bar sets alpha to progress / 255, so a progress of 200 gives about 0.784.
        seekBar.setProgress(200);
        assertEquals(200 / 255f, overlay.getAlpha(), 0.001f);
    }

    @Test
    public void stickersAreAddedSelectedBroughtToTopAndDeleted() {
        Couple_Photo_EditorActivity editor = openEditor(0);
        FrameLayout canvas = editor.findViewById(R.id.mainFrame);
        // Stickers are appended after the children already in mainFrame, so the count taken here
        // is the index of the first added sticker.
        int before = canvas.getChildCount();
        editor.findViewById(R.id.sticker).performClick();
        idle();
        HorizontalListView list = editor.findViewById(R.id.sticker_list);
        assertEquals(37, list.getAdapter().getCount());
        // Two stickers are added in turn; each goes to the end of the canvas and the last one
        // added becomes activeSticker.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        StickerView a = (StickerView) canvas.getChildAt(before);
        StickerView b = (StickerView) canvas.getChildAt(before + 1);
        assertSame(b, editor.activeSticker);

        // The 128 px stickers sit centred; b is dragged right so that a's left part shows.
        float left = (canvas.getWidth() - 128) / 2f;
        float top = (canvas.getHeight() - 128) / 2f;
        // b is on top and is dragged from its centre 100 px to the right, so it now covers left +
        // 100 to left + 228 and the point left + 20 lands only on a.
        touch(canvas, MotionEvent.ACTION_DOWN, left + 64, top + 64);
        touch(canvas, MotionEvent.ACTION_MOVE, left + 164, top + 64);
        touch(canvas, MotionEvent.ACTION_UP, left + 164, top + 64);
        tap(canvas, left + 20, top + 64);
        // Tapping a makes it active and moves it to the end of stickerViews, so the list order
        // becomes b then a.
        assertSame(a, editor.activeSticker);
        assertEquals(b, editor.stickerViews.get(0));
        assertEquals(a, editor.stickerViews.get(1));

        // The point (left, top) is a's top-left corner, which for the active sticker is the delete
        // handle; a leaves both the canvas and stickerViews, and b keeps index before.
        tap(canvas, left, top);
        assertEquals(before + 1, canvas.getChildCount());
        assertSame(b, canvas.getChildAt(before));
        assertEquals(1, editor.stickerViews.size());
    }

    private static Dialog openTextDialog(Couple_Photo_EditorActivity editor) {
        editor.findViewById(R.id.text).performClick();
        idle();
        // The dialog's show is posted, so the latest dialog is read only after the helper has
        // idled.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void textDialogStylesThePreviewAndDoneAddsItAsASticker() {
        Couple_Photo_EditorActivity editor = openEditor(0);
        FrameLayout canvas = editor.findViewById(R.id.mainFrame);
        int before = canvas.getChildCount();
        Dialog dialog = openTextDialog(editor);
        TextView preview = dialog.findViewById(R.id.tv_final);
        // Before layout the preview has no size; each of the three gradient shapes still applies.
        preview.layout(0, 0, 0, 0);
        // Twelve clicks go round the gradient cycle several times on a preview of zero size, and a
        // shader must still be set at the end.
        for (int i = 0; i < 12; i++) {
            dialog.findViewById(R.id.ll_textGradient).performClick();
        }
        assertNotNull(preview.getPaint().getShader());
        ((EditText) dialog.findViewById(R.id.ET_text)).setText("Us");
        // The typed text reaches the preview without idling.
        assertEquals("Us", preview.getText().toString());

        ((SeekBar) dialog.findViewById(R.id.size)).setProgress(50);
        // The size seek bar maps progress straight to text size in pixels: a progress of 50 gives
        // 50f.
        assertEquals(50f, preview.getTextSize(), 0.01f);
        // Under ll_textFormat, the emboss option sets an EmbossMaskFilter on the preview's paint
        // and the normal option clears it back to null.
        dialog.findViewById(R.id.ll_textFormat).performClick();
        dialog.findViewById(R.id.rb_emboss).performClick();
        assertTrue(preview.getPaint().getMaskFilter() instanceof EmbossMaskFilter);
        dialog.findViewById(R.id.rb_normal).performClick();
        assertNull(preview.getPaint().getMaskFilter());
        // The gradient shader is still present after the mask filter changes, so the two effects
        // are set separately.
        dialog.findViewById(R.id.ll_textGradient).performClick();
        assertNotNull(preview.getPaint().getShader());
        dialog.findViewById(R.id.ll_textStyle).performClick();
        idle();
        // The font list fills only after idling; the adapter's item 2 must be the very Typeface
        // the preview ends up with.
        HorizontalListView fonts = dialog.findViewById(R.id.hlistFont);
        assertEquals(11, fonts.getAdapter().getCount());
        fonts.performItemClick(fonts.getChildAt(2), 2, 2);
        assertEquals(fonts.getAdapter().getItem(2), preview.getTypeface());

        // Done closes the dialog and adds exactly one child to the canvas, which becomes the
        // active sticker; textBitmap is as wide as ll_Editlayer, so the sticker picture is taken
        // from that layout at its laid-out size.
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, canvas.getChildCount());
        assertSame(editor.activeSticker, canvas.getChildAt(before));
        View layer = dialog.findViewById(R.id.ll_Editlayer);
        assertEquals(layer.getWidth(), editor.textBitmap.getWidth());
    }

    /**
     * Depth-first, preorder search that can return the root itself; it gives the first view of the
     * type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition makes plain views end the loop before any cast
        // to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void colourButtonNeedsTextThenTheColourPickedAndOkColoursThePreview() {
        Couple_Photo_EditorActivity editor = openEditor(0);
        Dialog textDialog = openTextDialog(editor);
        textDialog.findViewById(R.id.ll_textColor).performClick();
        // With no text entered, the colour button only shows the toast; the latest dialog is still
        // the text dialog, so no picker opened.
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        assertSame(textDialog, ShadowDialog.getLatestDialog());

        ((EditText) textDialog.findViewById(R.id.ET_text)).setText("Us");
        textDialog.findViewById(R.id.ll_textColor).performClick();
        idle();
        // The picker is an AlertDialog shown through posted work, so it is read after idling; c_2
        // is looked up by class in its window's view tree.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        c_2 wheel = find(picker.getWindow().getDecorView(), c_2.class);
        // The view has to be laid out with a positive width, otherwise the tap coordinates below
        // would mean nothing.
        int size = wheel.getWidth();
        assertTrue(size > 0);
        // The right end of the wheel's middle line is pure red.
        tap(wheel, size - 1, size / 2f);
        EditText hex = find(picker.getWindow().getDecorView(), EditText.class);
        // The first EditText in the picker shows the chosen colour as an ARGB hex string, and the
        // positive button applies it to tv_final as 0xFFFF0000.
        assertEquals("#FFFF0000", hex.getText().toString());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFFF0000, ((TextView) textDialog.findViewById(R.id.tv_final)).getCurrentTextColor());
    }

    @Test
    public void doneRefusesWithoutFrameOrPhotosThenSavesTheJpegAndOpensShare() throws Exception {
        grantStorage();
        // The editor opens with frame 2; with the frame grid then open, Done still refuses with
        // the frame toast.
        Couple_Photo_EditorActivity editor = openEditor(2);
        editor.findViewById(R.id.ivFrameList).performClick();
        editor.findViewById(R.id.ivDone).performClick();
        assertEquals("Please Select Frame First", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.ivFrameList).performClick();
        // Closing the grid and picking only the first photo moves Done on to the image toast, and
        // it starts no activity.
        pick(editor, R.id.ivImage1, "1");
        editor.findViewById(R.id.ivDone).performClick();
        assertEquals("Please Select Image First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        pick(editor, R.id.ivImage2, "2");
        // A text sticker first: the text dialog's banner goes into the editor's layout.
        Dialog textDialog = openTextDialog(editor);
        ((EditText) textDialog.findViewById(R.id.ET_text)).setText("Us");
        textDialog.findViewById(R.id.iv_done).performClick();
        idle();
        // A file in the folder's place: the save fails and the share screen stays closed.
        File folder = new File(Environment.getExternalStorageDirectory(), "Couple Photo Frame");
        // createNewFile returns true only when nothing existed at that path, so the failure below
        // comes from the file alone.
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.ivDone).performClick();
        assertEquals("Image Not Saved, Please Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // The file is removed so the next Done can create the folder and save.
        assertTrue(folder.delete());

        editor.findViewById(R.id.ivDone).performClick();
        // The save stores its path in the static SharedImage.imagePath; the name is eight digits,
        // an underscore, six digits and .jpeg, and the file must be non-empty.
        File saved = new File(SharedImage.imagePath);
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertTrue(saved.length() > 0);
        View canvas = editor.findViewById(R.id.mainFrame);
        // SharedImage.bitmap is as wide as mainFrame, so the saved picture is the canvas at its
        // laid-out size; only after this does Done start the share screen.
        assertEquals(canvas.getWidth(), SharedImage.bitmap.getWidth());
        assertEquals(Couple_Photo_ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
