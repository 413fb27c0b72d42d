/*
 * Immutable pair of drawable resource ids. OverlayAdapter shows only thumbResId, and overlayResId
 * names the drawable laid over the picture.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.model;

/**
 * An overlay: the drawable laid over the picture and the thumbnail shown in the overlay list.
 */
public class OverlayItem {
    public final int overlayResId;
    public final int thumbResId;

    public OverlayItem(int overlayResId, int thumbResId) {
        this.overlayResId = overlayResId;
        this.thumbResId = thumbResId;
    }
}
