// Stand-in for the colour-picker library's lightness slider (shrunk name com.b.a.c.c).
package com.b.a.c;

import android.content.Context;
import android.graphics.Color;

/** Value = HSV value (lightness) of the colour; the bar runs from black to the colour at full lightness. */
public class c extends a {
    public c(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    protected int[] gradientColors() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return new int[] {0xFF000000, Color.HSVToColor(hsv)};
    }

    @Override
    protected void onValueChanged(float value) {
        if (picker != null) {
            picker.setLightness(value);
        }
    }
}
