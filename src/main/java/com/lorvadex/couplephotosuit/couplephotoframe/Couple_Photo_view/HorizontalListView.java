/*
 * An AdapterView whose onLayout builds one child for every adapter position when dataChanged is
 * set, then measures each child to the list's full height. positionChildren then places the
 * children side by side, shifted left by scrollOffset. Every touch is intercepted and fed to a
 * GestureDetector. A scroll adds to scrollOffset and repositions the children without a new layout
 * pass; a tap is hit-tested against the children and passed to performItemClick. The data observer
 * and setAdapter only set the flag and request a layout, so rebuilding happens only in onLayout.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.Couple_Photo_view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays out all of its adapter's item views in one row, left to right, and scrolls
 * horizontally by dragging. Each item gets the list's height and its own width. A tap on an item
 * is reported to the OnItemClickListener. Items are not recycled, so it suits short lists.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    // True when the child views must be rebuilt from the adapter at the next layout.
    private boolean dataChanged;
    // How far the row is scrolled to the left, in pixels, within 0..contentWidth-width.
    private int scrollOffset;
    private final GestureDetector gestureDetector;

    /**
     * Registered only with the current adapter. setAdapter moves it from the old adapter to the
     * new one, so an old adapter can no longer trigger rebuilds here.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // Invalidation is handled like a change: the children are rebuilt from whatever the
            // adapter reports now.
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector reports the scroll and tap that follow only if the down event is
                // accepted.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keep a parent scroll view from taking over a horizontal drag.
                ViewParent parent = getParent();
                if (parent != null && Math.abs(distanceX) > Math.abs(distanceY)) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x, so dragging the finger left
                // gives a positive value and shows items further right. positionChildren clamps
                // the result.
                scrollOffset += Math.round(distanceX);
                positionChildren();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clickChildAt((int) e.getX(), (int) e.getY());
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter starts scrolled to the left end.
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Selection is not shown in this list.
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dataChanged) {
            removeAllViewsInLayout();
            int count = adapter == null ? 0 : adapter.getCount();
            for (int i = 0; i < count; i++) {
                // convertView is always null, so every position gets a fresh view and child
                // indices match adapter positions one to one.
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // addViewInLayout adds the child without requesting another layout from inside
                // this one.
                addViewInLayout(child, -1, params, true);
            }
            dataChanged = false;
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getLayoutParams().width;
            // A fixed pixel width is measured exactly. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // negative, so those children are measured unspecified and choose their own width.
            int widthSpec = width >= 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, heightSpec);
        }
        positionChildren();
    }

    /**
     * Clamps the scroll offset and places the measured children in a row shifted left by it.
     */
    private void positionChildren() {
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Example: children 100, 150 and 200 pixels wide in a 300-pixel list give contentWidth 450
        // and maxOffset 150, so the offset is clamped to 0..150. Content narrower than the list
        // gives 0 and no scrolling.
        int maxOffset = Math.max(0, contentWidth - getWidth());
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children outside the visible span are still laid out; they simply fall outside the
            // list's bounds.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void clickChildAt(int x, int y) {
        // No click is reported while a rebuild is pending, because the children may no longer
        // match the adapter.
        if (adapter == null || dataChanged) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // getHitRect gives the child's bounds in this view's coordinates, the same space as
            // the tap's x and y.
            child.getHitRect(bounds);
            if (bounds.contains(x, y)) {
                // Children are never recycled, so child index i is adapter position i.
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    // Every touch goes to the gesture detector, so drags scroll even when they start on an item.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
