/*
 * Keeps one Random for all its methods, together with the target size. getColors and getTileMode
 * draw fresh values on every call, so two calls never share a result by design.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random colours and tile mode for a gradient over an area of the given size.
 */
public class GradientHelper {
    public final Point size;
    public final Random random = new Random();

    public GradientHelper(Context context, Point size) {
        this.size = size;
    }

    // Two to four opaque random colours, as the gradients need at least two
    public int[] getColors() {
        int[] colors = new int[2 + random.nextInt(3)];
        for (int i = 0; i < colors.length; i++) {
            // Each channel comes from nextInt(256), which covers 0 to 255 inclusive.
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader.TileMode getTileMode() {
        Shader.TileMode[] modes = Shader.TileMode.values();
        // Picks uniformly among whatever tile modes the platform's enum holds.
        return modes[random.nextInt(modes.length)];
    }
}
