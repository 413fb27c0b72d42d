/*
 * Single-method callback: the implementer ends sticker editing when deselect is called.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.util;

/**
 * Takes the sticker being edited out of edit mode.
 */
public interface DeselectListener {
    void deselect();
}
