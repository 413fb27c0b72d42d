// Stand-in for the colour-picker library's colour-wheel renderer (shrunk name com.b.a.b.c).
package com.b.a.b;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays out and draws a wheel of small colour circles in a square of a given size.
 * There are {@code density} rings: ring 0 is one circle at the centre (saturation 0), ring i
 * holds 6*i circles at saturation i/(density-1). Hue is the angle counter-clockwise from the
 * right-hand side (right = red 0, upper-left 120 = green, left 180 = cyan, lower-left 240 = blue).
 * Circle colours are HSV(hue, saturation, 1), opaque; drawing applies the lightness and alpha.
 */
public class c {
    /** One colour circle of the wheel: centre (x, y), hue, saturation and full-lightness colour. */
    public static final class a {
        public final float x;
        public final float y;
        public final float hue;
        public final float saturation;
        public final int color;

        a(float x, float y, float hue, float saturation, int color) {
            this.x = x;
            this.y = y;
            this.hue = hue;
            this.saturation = saturation;
            this.color = color;
        }
    }

    private final ArrayList<a> circles = new ArrayList<a>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];
    private int size = -1;
    private int density = -1;
    private float center;
    private float maxRadius;
    private float circleRadius;

    /** Lays the circles out for a square of the given size (recomputed only when size/density change). */
    public void layout(int size, int density) {
        if (density < 2) {
            density = 2;
        }
        if (size == this.size && density == this.density) {
            return;
        }
        this.size = size;
        this.density = density;
        circles.clear();
        if (size <= 0) {
            return;
        }
        center = size / 2f;
        // maxRadius + circleRadius = size / 2, circleRadius = 0.45 * ring spacing.
        maxRadius = center / (1f + 0.45f / (density - 1));
        float spacing = maxRadius / (density - 1);
        circleRadius = 0.45f * spacing;
        for (int ring = 0; ring < density; ring++) {
            float saturation = ring == density - 1 ? 1f : ring / (float) (density - 1);
            int count = ring == 0 ? 1 : 6 * ring;
            for (int n = 0; n < count; n++) {
                float hue = ring == 0 ? 0f : (n * 360f) / count;
                float[] point = positionOf(hue, saturation);
                hsv[0] = hue;
                hsv[1] = saturation;
                hsv[2] = 1f;
                circles.add(new a(point[0], point[1], hue, saturation, Color.HSVToColor(hsv)));
            }
        }
    }

    /** Draws the laid-out circles with the given lightness (HSV value) and alpha, both 0..1. */
    public void draw(Canvas canvas, float lightness, float alpha) {
        int alphaByte = Math.round(clamp(alpha) * 255);
        for (a circle : circles) {
            hsv[0] = circle.hue;
            hsv[1] = circle.saturation;
            hsv[2] = clamp(lightness);
            paint.setColor(Color.HSVToColor(alphaByte, hsv));
            canvas.drawCircle(circle.x, circle.y, circleRadius, paint);
        }
    }

    /** The circle nearest to (x, y), or null if nothing is laid out. */
    public a findNearest(float x, float y) {
        a nearest = null;
        float best = Float.MAX_VALUE;
        for (a circle : circles) {
            float dx = circle.x - x;
            float dy = circle.y - y;
            float distance = dx * dx + dy * dy;
            if (distance < best) {
                best = distance;
                nearest = circle;
            }
        }
        return nearest;
    }

    /** The laid-out circles. */
    public List<a> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    /** Point {x, y} of the wheel where the given hue (degrees) and saturation (0..1) lie. */
    public float[] positionOf(float hue, float saturation) {
        double angle = Math.toRadians(hue);
        float radius = clamp(saturation) * maxRadius;
        return new float[] {
                center + (float) (radius * Math.cos(angle)),
                center - (float) (radius * Math.sin(angle))};
    }

    /** Radius of one drawn circle. */
    public float getCircleRadius() {
        return circleRadius;
    }

    private static float clamp(float value) {
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }
}
