/*
 * Adapter over a list of Typefaces. Each position is a TextView that shows the same sample string
 * in that position's typeface. A new view is styled once: centred, black, padded sideways, size
 * 20. A reused view only gets its text and typeface set again.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the same sample text once in each typeface, so the user sees what each font looks like.
 */
public class FontAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Typeface> fonts;
    private final String sample;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, String sample) {
        this.context = context;
        this.fonts = fonts;
        this.sample = sample;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // The width wraps the sample, so each entry is as wide as its text, and the height
            // fills the row. This suits a horizontal list such as HorizontalListView, which keeps
            // each child's own width.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            // The padding is in raw pixels, so its size on screen changes with density.
            // setTextSize(20) is in scaled pixels.
            textView.setPadding(16, 0, 16, 0);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(20);
        }
        textView.setText(sample);
        textView.setTypeface(fonts.get(position));
        return textView;
    }
}
