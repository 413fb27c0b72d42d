package com.lorvadex.couplephotosuit.couplephotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvadex.couplephotosuit.couplephotoframe.model.OverlayItem;

import java.util.ArrayList;

/**
 * Shows each overlay's thumbnail in the horizontal overlay list.
 */
public class OverlayAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<OverlayItem> overlayItems;

    public OverlayAdapter(Context context, ArrayList<OverlayItem> overlayItems) {
        this.context = context;
        this.overlayItems = overlayItems;
    }

    @Override
    public int getCount() {
        return overlayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return overlayItems.get(position);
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
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setPadding(4, 4, 4, 4);
        }
        imageView.setImageResource(overlayItems.get(position).thumbResId);
        return imageView;
    }
}
