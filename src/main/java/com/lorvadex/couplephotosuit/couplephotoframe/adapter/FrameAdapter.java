/*
 * Adapter over FrameItem objects for a grid. Each cell is a full-width ImageView 96 dp tall that
 * shows the item's thumbResId. getItem returns the whole FrameItem, so a click handler can reach
 * its frameResId.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvadex.couplephotosuit.couplephotoframe.model.FrameItem;

import java.util.ArrayList;

/**
 * Shows each frame's thumbnail in a grid cell.
 */
public class FrameAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<FrameItem> frameItems;

    public FrameAdapter(Context context, ArrayList<FrameItem> frameItems) {
        this.context = context;
        this.frameItems = frameItems;
    }

    @Override
    public int getCount() {
        return frameItems.size();
    }

    @Override
    public Object getItem(int position) {
        return frameItems.get(position);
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
            // 96 dp in pixels, e.g. 288 at density 3.0. It is set only when the view is created,
            // because a reused view keeps its layout params.
            int size = (int) (96 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            // FIT_CENTER scales the whole thumbnail into the cell without cropping it.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(frameItems.get(position).thumbResId);
        return imageView;
    }
}
