/*
 * Static factories, one per list entry, each building a regular-style Typeface from a system font
 * family name with Typeface.create. A new Typeface is requested on every call, so a list that
 * needs all eleven calls each factory once and keeps the results in order.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The eleven typefaces offered by the text dialog, in list order. Each is one of the system's font
 * families.
 */
public class FontProvider {

    public static Typeface font1(Context context) {
        // Typeface.NORMAL asks for the regular style. The differences in weight and width come
        // from the family name itself, as in sans-serif-light or sans-serif-condensed.
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface font2(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface font3(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface font4(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface font5(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    public static Typeface font6(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface font7(Context context) {
        return Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    public static Typeface font8(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }

    public static Typeface font9(Context context) {
        return Typeface.create("serif-monospace", Typeface.NORMAL);
    }

    public static Typeface font10(Context context) {
        return Typeface.create("casual", Typeface.NORMAL);
    }

    public static Typeface font11(Context context) {
        return Typeface.create("cursive", Typeface.NORMAL);
    }
}
