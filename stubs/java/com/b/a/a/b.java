// Stand-in for the colour-picker library's dialog builder (shrunk name com.b.a.a.b).
// It must hold no nested or anonymous class: com.b.a.a.b$1 is a separate top-level class.
package com.b.a.a;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.b.a.c_2;

public class b {
    public d a_4;
    public LinearLayout b;
    public c_2 c;
    public com.b.a.c.c d_3;
    public com.b.a.c.b e;
    public EditText f;
    public LinearLayout g;
    public boolean h = true;
    public boolean i = true;
    public boolean j = false;
    public boolean k = false;
    public int l = 1;
    public Integer[] m = new Integer[5];

    public b(Context context) {
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setPadding(padding, padding / 2, padding, padding / 2);

        c = new c_2(context);
        b.addView(c, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        a_4 = new d(context, b);
    }

    /** Index of the last non-null colour, 0 if there is none. */
    public static int a(Integer[] colors) {
        int index = 0;
        if (colors != null) {
            for (int n = 0; n < colors.length; n++) {
                if (colors[n] != null) {
                    index = n;
                }
            }
        }
        return index;
    }

    /** The colour at index a(colors), -1 (white) if there is none. */
    public static int b(Integer[] colors) {
        if (colors == null || colors.length == 0) {
            return -1;
        }
        Integer color = colors[a(colors)];
        return color == null ? -1 : color.intValue();
    }

    /** Pixel size of a dimension resource. */
    public static int a(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
