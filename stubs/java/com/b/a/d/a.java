// Stand-in for the colour-picker library's dimension resource ids (shrunk name com.b.a.d.a).
package com.b.a.d;

public final class a {
    public static final int default_slider_height = R.dimen.default_slider_height;

    private a() {
    }
}
