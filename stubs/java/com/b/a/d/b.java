// Stand-in for the colour-picker library's view id resources (shrunk name com.b.a.d.b).
package com.b.a.d;

public final class b {
    public static final int image_preview = R.id.image_preview;

    private b() {
    }
}
