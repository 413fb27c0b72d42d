/*
 * Holds the editor activity in a final field, set once at construction.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_ui;

final class ColorPickerHolder {
    final Couple_Photo_EditorActivity activity;

    ColorPickerHolder(Couple_Photo_EditorActivity activity) {
        this.activity = activity;
    }
}
