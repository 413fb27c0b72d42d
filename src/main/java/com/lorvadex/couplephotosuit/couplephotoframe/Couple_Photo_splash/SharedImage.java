/*
 * Static holder that is never instantiated: one screen sets these fields and another reads them,
 * and they last as long as the process.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_splash;

import android.graphics.Bitmap;

/**
 * The last picture the editor saved, handed to the share screen.
 */
public class SharedImage {
    public static Bitmap bitmap;
    public static String imagePath;
}
