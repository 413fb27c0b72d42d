/*
 * Checks StickerView's touch rules directly through onTouchEvent, without dispatch, on a 400 x 400
 * view holding a 100 x 100 bitmap. The listener appends the name of each callback to calls, so the
 * tests check both which callbacks fire and in what order. Edit mode decides whether a corner
 * touch deletes or only selects, and later tests depend on where earlier drags and scales left the
 * sticker.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** StickerView's touch rules: a 100 px sticker centred in a 400 px view covers 150..250. */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * Callback names in the order they fire; cleared by hand when a test needs a fresh record.
     */
    private final List<String> calls = new ArrayList<>();
    private StickerView sticker;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sticker = new StickerView(activity);
        sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        sticker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // The view is laid out at the origin, so touch coordinates and view coordinates are the
        // same.
        sticker.layout(0, 0, 400, 400);
        sticker.setOperationListener(new StickerView.StickerOperationListener() {
            public void onDeleteClick() {
                calls.add("delete");
            }

            public void onEdit(StickerView view) {
                calls.add("edit");
            }

            public void onTop(StickerView view) {
                calls.add("top");
            }
        });
    }

    private boolean touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = sticker.onTouchEvent(event);
        event.recycle();
        return handled;
    }

    @Test
    public void touchesOutsideTheStickerFallThrough() {
        // (10, 10) lies outside 150..250, so the event is not handled and no callback fires.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void deleteHandleWorksOnlyInEditMode() {
        // Out of edit mode the corner is plain body: the tap selects the sticker.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 152, 152));
        assertEquals(List.of("edit", "top"), calls);
        calls.clear();
        sticker.setInEdit(true);
        assertTrue(touch(MotionEvent.ACTION_DOWN, 152, 152));
        assertEquals(List.of("delete"), calls);
    }

    @Test
    public void bodyDragMovesAndTheCornerHandleScales() {
        sticker.setInEdit(true);
        // The drag from the centre (200, 200) to (300, 200) moves the sticker 100 px right, to
        // 250..350; edit mode is already on, so only top is recorded.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_MOVE, 300, 200);
        touch(MotionEvent.ACTION_UP, 300, 200);
        assertEquals(List.of("top"), calls);
        // The old centre x of 200 is now left of 250, so the touch falls through.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 200));
        // The scale handle now sits at (350, 250): pulling it out to (400, 300) doubles the size.
        touch(MotionEvent.ACTION_DOWN, 350, 250);
        touch(MotionEvent.ACTION_MOVE, 400, 300);
        touch(MotionEvent.ACTION_UP, 400, 300);
        // The handle moved from about 70.7 px to about 141.4 px from the centre (300, 200), so the
        // sticker grows to 200 px around that centre and spans 200..400; x = 210 is now inside.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 210, 200));
    }
}
