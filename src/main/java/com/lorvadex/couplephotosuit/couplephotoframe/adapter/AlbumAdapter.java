/*
 * Adapter over image file paths. Each cell is a full-width ImageView THUMB_DP tall, reused when
 * the grid passes it back. The cell's bitmap is decoded again from its file every time the cell is
 * bound, first reading only the bounds and then decoding at a reduced sample size.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a thumbnail of each saved picture, given by its file path, in the album grid.
 */
public class AlbumAdapter extends BaseAdapter {
    private static final int THUMB_DP = 120;
    private final Context context;
    private final ArrayList<String> imagePaths;

    public AlbumAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cell height in pixels, e.g. 120 dp at density 2.0 gives 240.
        int size = (int) (THUMB_DP * context.getResources().getDisplayMetrics().density);
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Decoded at a reduced sample size, so a full-size photo is not held for a thumbnail.
        String path = imagePaths.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size is the shorter side divided by the cell height. Example: a 3000x4000
        // photo with size 240 gives 3000 / 240 = 12; the decoder rounds that down to a power of
        // two, 8, and yields about 375x500. Images smaller than the cell, or unreadable files
        // whose outWidth is -1, give 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        return imageView;
    }
}
