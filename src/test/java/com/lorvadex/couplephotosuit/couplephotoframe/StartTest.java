/*
 * Walks the start of the app: builds the main activity, clicks start and passes the intent it
 * starts to a home activity, then checks that home's create and album entries start the frame
 * chooser and the album. Each of the two screens must hold exactly one view in its native ad
 * container, with that view's call to action hidden.
 */
package com.lorvadex.couplephotosuit.couplephotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.Couple_Photo_HomeActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash.Couple_Photo_MainActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui.Couple_Photo_AlbumActivity;
import com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui.Couple_Photo_FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launcher, home screen and its two entries, with their native ads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void assertNativeAdShown(Activity activity) {
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        // Exactly one child shows the ad view was added to the container once.
        assertEquals(1, container.getChildCount());
        // The stand-in ad is empty, so its call to action keeps its space but is hidden.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void launcherLeadsToHomeWhoseEntriesOpenFramesAndAlbum() {
        Couple_Photo_MainActivity main = Robolectric.buildActivity(Couple_Photo_MainActivity.class).setup().get();
        assertNativeAdShown(main);
        main.findViewById(R.id.iv_start).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Couple_Photo_HomeActivity.class.getName(), next.getComponent().getClassName());

        // Home is built from the very intent the main activity started, so it starts as it would
        // from the launcher.
        Couple_Photo_HomeActivity home = Robolectric.buildActivity(Couple_Photo_HomeActivity.class, next).setup().get();
        assertNativeAdShown(home);
        home.findViewById(R.id.iv_create).performClick();
        assertEquals(Couple_Photo_FrameActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.iv_album).performClick();
        assertEquals(Couple_Photo_AlbumActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
