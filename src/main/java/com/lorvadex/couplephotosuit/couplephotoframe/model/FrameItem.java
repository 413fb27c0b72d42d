/*
 * Immutable pair of drawable resource ids for one frame; FrameAdapter shows thumbResId.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.model;

/**
 * A frame: its full drawable and the thumbnail shown in the frame grids.
 */
public class FrameItem {
    public final int frameResId;
    public final int thumbResId;

    public FrameItem(int frameResId, int thumbResId) {
        this.frameResId = frameResId;
        this.thumbResId = thumbResId;
    }
}
