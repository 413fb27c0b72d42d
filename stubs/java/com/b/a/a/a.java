// Stand-in for the colour-picker library's colour-chosen listener (shrunk name com.b.a.a.a).
package com.b.a.a;

public interface a {
    /** Called with the chosen colour and the picker's colour slots. */
    void a(int color, Integer[] allColors);
}
