// Stand-in for the colour-picker library's layout resource ids (shrunk name com.b.a.d.c).
package com.b.a.d;

public final class c {
    public static final int picker_edit = R.layout.picker_edit;
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;

    private c() {
    }
}
