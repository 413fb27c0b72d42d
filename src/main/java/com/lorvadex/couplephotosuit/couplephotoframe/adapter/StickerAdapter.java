/*
 * Adapter over drawable resource ids. Each position is an ImageView 64 dp wide and as tall as the
 * row that shows that id; getItem returns the boxed id.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable of a horizontal list: the stickers, and the overlays through OverlayAdapter.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> stickerResIds;

    public StickerAdapter(Context context, ArrayList<Integer> stickerResIds) {
        this.context = context;
        this.stickerResIds = stickerResIds;
    }

    @Override
    public int getCount() {
        return stickerResIds.size();
    }

    @Override
    public Object getItem(int position) {
        return stickerResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            // Plain ViewGroup params with a fixed pixel width, which HorizontalListView measures
            // exactly, e.g. 192 pixels at density 3.0.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            // Four raw pixels of padding on each side leave a gap between neighbouring drawables.
            imageView.setPadding(4, 4, 4, 4);
        }
        imageView.setImageResource(stickerResIds.get(position));
        return imageView;
    }
}
