// Stand-in for the colour-picker library's colour-text helper (shrunk name com.b.a.e).
package com.b.a;

public final class e {
    private e() {
    }

    /** Hex text of a colour: "#AARRGGBB" with alpha, "#RRGGBB" without (upper case). */
    public static String a(int color, boolean withAlpha) {
        if (withAlpha) {
            return String.format(java.util.Locale.ROOT, "#%08X", color);
        }
        return String.format(java.util.Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /** Parses "#RRGGBB" (opaque) or "#AARRGGBB" ('#' optional); null if the text is not such a colour. */
    public static Integer b(String text) {
        if (text == null) {
            return null;
        }
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() != 6 && hex.length() != 8) {
            return null;
        }
        long value;
        try {
            value = Long.parseLong(hex, 16);
        } catch (NumberFormatException ex) {
            return null;
        }
        if (hex.length() == 6) {
            value |= 0xFF000000L;
        }
        return Integer.valueOf((int) value);
    }
}
