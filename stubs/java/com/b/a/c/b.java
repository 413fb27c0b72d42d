// Stand-in for the colour-picker library's alpha slider (shrunk name com.b.a.c.b).
package com.b.a.c;

import android.content.Context;
import android.graphics.Color;

/** Value = alpha of the colour (0..1); the bar runs from transparent to the opaque colour. */
public class b extends a {
    public b(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int[] gradientColors() {
        return new int[] {color & 0x00FFFFFF, color | 0xFF000000};
    }

    @Override
    protected void onValueChanged(float value) {
        if (picker != null) {
            picker.setAlphaValue(value);
        }
    }
}
