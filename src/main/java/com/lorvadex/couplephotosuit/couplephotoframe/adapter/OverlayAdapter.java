/*
 * Reuses StickerAdapter's cells by turning each OverlayItem into its thumbResId before the
 * superclass constructor runs.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.adapter;

import android.content.Context;

import com.lorvadex.couplephotosuit.couplephotoframe.model.OverlayItem;

import java.util.ArrayList;

/**
 * Shows each overlay's thumbnail in the horizontal overlay list, as the sticker list shows its
 * drawables.
 */
public class OverlayAdapter extends StickerAdapter {

    public OverlayAdapter(Context context, ArrayList<OverlayItem> overlayItems) {
        super(context, thumbnails(overlayItems));
    }

    /**
     * Static because it runs before the object exists. The result keeps the overlays' order, so
     * position i still refers to overlayItems element i, although getItem returns the thumbnail id
     * rather than the OverlayItem.
     */
    private static ArrayList<Integer> thumbnails(ArrayList<OverlayItem> overlayItems) {
        ArrayList<Integer> thumbnails = new ArrayList<>();
        for (OverlayItem item : overlayItems) {
            thumbnails.add(item.thumbResId);
        }
        return thumbnails;
    }
}
