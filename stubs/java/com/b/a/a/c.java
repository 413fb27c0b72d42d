// Stand-in for the colour-picker library's wheel-renderer factory (shrunk name com.b.a.a.c).
package com.b.a.a;

import com.b.a.c_2;

public final class c {
    private c() {
    }

    /** Returns a renderer for the given wheel type (only the plain circle wheel exists). */
    public static com.b.a.b.c a(c_2.a type) {
        return new com.b.a.b.c();
    }
}
