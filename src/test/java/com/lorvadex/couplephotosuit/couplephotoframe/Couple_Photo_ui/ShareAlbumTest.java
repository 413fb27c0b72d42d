/*
 * Drives the share screen and the album against files written into the "Couple Photo Frame" folder
 * in external storage, the same folder the editor saves into. The share screen reads the static
 * SharedImage.imagePath, so each test sets it before building the activity. The album is filled
 * from that folder by file name and size, and its static imagePaths list is checked after setup.
 * Navigation is checked through the intents recorded on each activity's shadow.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.Couple_Photo_HomeActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.Couple_Photo_MainActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.SharedImage;
import com.lorvadex.couplephotosuit.couplephotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The share screen and the album. */
@RunWith(RobolectricTestRunner.class)
public class ShareAlbumTest {

    private static File write(String name, int bytes) throws IOException {
        // mkdirs may return false when an earlier write in the same test already made the folder;
        // the result is ignored and the file is opened either way.
        File folder = new File(Environment.getExternalStorageDirectory(), "Couple Photo Frame");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds only zero bytes, so the album test depends on the name and size
            // alone, not on decodable picture content.
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static String startedClass(android.app.Activity activity) {
        // The next started intent is taken off the queue; if nothing was started this throws
        // NullPointerException and the test fails there.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void shareShowsThePictureAndSharesItToTheChosenApp() throws Exception {
        // The path is set before the activity is built, and the path label must show it after the
        // " Path :- " prefix, leading space included.
        SharedImage.imagePath = write("20260101_120000.jpeg", 2048).getPath();
        Couple_Photo_ShareActivity share = Robolectric.buildActivity(Couple_Photo_ShareActivity.class).setup().get();
        assertEquals(" Path :- " + SharedImage.imagePath, ((TextView) share.findViewById(R.id.tvFinalImagePath)).getText().toString());

        // Tapping the picture shows a dialog holding iv_image.
        share.findViewById(R.id.finalimg).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(full.findViewById(R.id.iv_image));

        // The generic share button wraps its send intent in ACTION_CHOOSER, and the wrapped intent
        // carries the file URI built from imagePath as EXTRA_STREAM.
        share.findViewById(R.id.iv_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent more = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(SharedImage.imagePath)), more.getParcelableExtra(Intent.EXTRA_STREAM));

        // Only Facebook is installed: WhatsApp shows its toast, Facebook gets the picture.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(facebook, filter);
        share.findViewById(R.id.iv_whatsapp).performClick();
        // The button for the package that is not registered shows its toast and starts nothing.
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.iv_facebook).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        // The intent is limited to the registered package with setPackage and carries the same
        // file URI as the generic share.
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(Uri.fromFile(new File(SharedImage.imagePath)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Checking is turned off again so the navigation starts below are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The home button and the album button both start the album activity; the back button
        // finishes the share screen.
        share.findViewById(R.id.Iv_home).performClick();
        assertEquals(Couple_Photo_AlbumActivity.class.getName(), startedClass(share));
        share.findViewById(R.id.iv_clickAlbum).performClick();
        assertEquals(Couple_Photo_AlbumActivity.class.getName(), startedClass(share));
        share.findViewById(R.id.Iv_back_save).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void albumListsOnlyPicturesOverOneKilobyteAndBackClearsTheTask() throws IOException {
        // The sizes sit around a threshold: 2048 and 1025 bytes are listed and 1024 is not, so a
        // file has to be larger than 1024 bytes; the .txt file is left out despite its 4096 bytes.
        File jpg = write("a.jpg", 2048);
        File png = write("b.png", 2048);
        File jpeg = write("c.jpeg", 1025);
        write("small.jpg", 1024);
        write("notes.txt", 4096);
        Couple_Photo_AlbumActivity album = Robolectric.buildActivity(Couple_Photo_AlbumActivity.class).setup().get();
        GridView grid = album.findViewById(R.id.lv_my_creation);
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(Couple_Photo_AlbumActivity.imagePaths.contains(jpg.getPath()));
        assertTrue(Couple_Photo_AlbumActivity.imagePaths.contains(png.getPath()));
        assertTrue(Couple_Photo_AlbumActivity.imagePaths.contains(jpeg.getPath()));

        // Tapping item 1 shows a dialog with iv_image.
        grid.performItemClick(null, 1, 1);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)));

        // Back starts the main activity with exactly NEW_TASK and CLEAR_TASK, and the back button
        // starts the home screen with the same flags and finishes the album.
        album.onBackPressed();
        Intent main = shadowOf(album).getNextStartedActivity();
        assertEquals(Couple_Photo_MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        album.findViewById(R.id.Iv_back_creation).performClick();
        Intent home = shadowOf(album).getNextStartedActivity();
        assertEquals(Couple_Photo_HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(album.isFinishing());
    }
}
