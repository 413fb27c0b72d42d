/*
 * Resolves the app's launcher activity from its manifest with a MAIN/LAUNCHER query limited to the
 * app's own package, builds it, prints its visible view tree and writes the decor view to a PNG
 * file. It asserts nothing: it fails only if no launcher is found, the class cannot be loaded, the
 * screen has no size or the output file cannot be opened. The qualifiers fix the screen at 360 x
 * 640 dp at xhdpi, which is 2 px per dp, so the picture size does not vary between machines.
 */
package com.lorvadex.couplephotosuit.couplephotoframe;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start on its Robolectric host (not part of the test suite): runs the launcher
 * activity, prints what its screen shows and writes a picture of it to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchMain {

    /**
     * Views that are not VISIBLE are skipped together with their whole subtree, so both INVISIBLE
     * and GONE branches are left out.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id get no id part; the others show their resource entry name after a
        // "#".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The "(image)" mark appears only on ImageViews that currently hold a drawable.
        String image = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? " (image)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + image);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Launcher: " + type.getName());
        print(activity.findViewById(android.R.id.content), "");
        // createBitmap throws when width or height is 0, so this relies on setup() having laid out
        // the decor view.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if the target folder does not exist, and PNG ignores the quality
        // value of 100 because the format is lossless.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/launcher.png");
    }
}
