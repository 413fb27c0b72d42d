/*
 * A full-size overlay view that keeps one bitmap and the Matrix that places it. Every geometry
 * query (corners, centre, hit test) maps the bitmap's own rectangle through that matrix, so
 * dragging, scaling and rotating only post changes onto it. A down event chooses a mode from where
 * it lands: delete handle, scale handle or body. Later move events apply that mode using lastX and
 * lastY. The listener is told of delete taps, of body touches made while not in edit mode, and of
 * every body touch.
 */
package com.lorvadex.couplephotosuit.couplephotoframe.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker that covers its whole parent and draws the bitmap through a matrix. It can be
 * dragged by its body, scaled and rotated with the handle at its bottom-right corner and deleted
 * with the handle at its top-left corner. Handles and border are drawn only in edit mode. Touches
 * that miss the sticker are not consumed, so they reach the views below.
 */
public class StickerView extends View {

    /**
     * Callbacks for the sticker's owner, which handles deletion and edit-mode switching.
     */
    public interface StickerOperationListener {
        void onDeleteClick();

        /**
         * Called for a body touch made while not in edit mode. The view does not change inEdit
         * itself, so the owner must call setInEdit.
         */
        void onEdit(StickerView view);

        /**
         * Called on every body touch, after onEdit.
         */
        void onTop(StickerView view);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE_ROTATE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    /**
     * The area around a handle's centre that counts as touching it, 20 dp. It is wider than the 12
     * dp drawn handle, so the handle is easier to hit.
     */
    private final float touchRadius;
    // Smallest on-screen size of the sticker's longer side, so it cannot shrink out of reach.
    private final float minSize;

    private Bitmap bitmap;
    private boolean inEdit;
    // False until the bitmap has been centred in a view of known size.
    private boolean placed;
    private StickerOperationListener listener;
    /**
     * Chosen on each down and reset on up or cancel; while it is MODE_NONE, move events change
     * nothing.
     */
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        touchRadius = 20 * density;
        minSize = 30 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.rgb(33, 150, 243));
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the new bitmap be centred again, which drops any earlier drag,
        // scale or rotation.
        placed = false;
        placeIfReady();
        invalidate();
    }

    /**
     * Uses the drawable's bitmap, or draws a non-bitmap drawable into a bitmap of its intrinsic
     * size (100x100 if it has none).
     */
    public void setImageResource(int resId) {
        Drawable drawable = getContext().getDrawable(resId);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            setBitmap(((BitmapDrawable) drawable).getBitmap());
            return;
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 100;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 100;
        // A drawable without a bitmap, such as a vector, is rendered once at its intrinsic size
        // into an ARGB_8888 bitmap. Later enlargement scales those pixels, not the original
        // shapes.
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(drawn));
        setBitmap(drawn);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Placement can wait for the first layout, since a bitmap set before the view has a size
        // cannot be centred yet.
        placeIfReady();
    }

    /**
     * Centres the bitmap the first time both it and the view size are known. A bitmap wider than
     * half the view (or taller than half of it) is scaled down to fit in that half.
     */
    private void placeIfReady() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: in a 1080x1920 view, a 1000x500 bitmap gets min(540 / 1000, 960 / 500) = 0.54
        // and is moved by (1080 - 540) / 2 = 270 and (1920 - 270) / 2 = 825. A 200x200 bitmap
        // keeps scale 1, because the cap at 1 never enlarges.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(),
                getHeight() / 2f / bitmap.getHeight()));
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || !placed) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit) {
            return;
        }
        // c holds the corners as x,y pairs: c[0],c[1] is the bitmap's top-left and c[4],c[5] its
        // bottom-right, wherever rotation has moved them.
        float[] c = corners();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], borderPaint);
        }
        // Delete handle at the top-left corner, marked with an X.
        float mark = handleRadius / 2f;
        canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
        canvas.drawLine(c[0] - mark, c[1] - mark, c[0] + mark, c[1] + mark, markPaint);
        canvas.drawLine(c[0] - mark, c[1] + mark, c[0] + mark, c[1] - mark, markPaint);
        // Scale-and-rotate handle at the bottom-right corner, marked with a ring.
        canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
        canvas.drawCircle(c[4], c[5], mark, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !placed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested before scale, so the delete handle takes priority. Both handles
                // react only in edit mode; outside it, a touch on a corner falls through to the
                // body test.
                if (inEdit && near(x, y, c[0], c[1])) {
                    mode = MODE_NONE;
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = MODE_SCALE_ROTATE;
                } else if (insideBitmap(x, y)) {
                    mode = MODE_DRAG;
                    if (!inEdit && listener != null) {
                        listener.onEdit(this);
                    }
                    if (listener != null) {
                        listener.onTop(this);
                    }
                } else {
                    mode = MODE_NONE;
                    // Returning false on a down means this view receives no more events for the
                    // gesture, so a view beneath can handle it.
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // A drag posts the finger's movement in view pixels, so the sticker moves the
                    // same distance whatever its scale or rotation.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_SCALE_ROTATE) {
                    scaleAndRotate(x, y);
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel is reported as handled only if this view was acting on the
                // gesture.
                boolean wasActive = mode != MODE_NONE;
                mode = MODE_NONE;
                return wasActive;
            default:
                return mode != MODE_NONE;
        }
    }

    /**
     * Scales and rotates about the sticker's centre so the bottom-right handle follows the finger
     * from (lastX, lastY) to (x, y).
     */
    private void scaleAndRotate(float x, float y) {
        // The bitmap's own middle mapped through the matrix, so the pivot follows earlier drags
        // and rotations.
        float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(centre);
        float cx = centre[0];
        float cy = centre[1];
        float oldDistance = (float) Math.hypot(lastX - cx, lastY - cy);
        float newDistance = (float) Math.hypot(x - cx, y - cy);
        if (oldDistance > 0 && newDistance > 0) {
            // Example: the finger moving from 100 to 120 pixels away from the centre gives a scale
            // of 1.2.
            float scale = newDistance / oldDistance;
            // mapRadius gives the current on-screen length of the longer side. Shrinking is
            // refused once it would go below minSize: a 40-pixel sticker scaled by 0.7 would be 28
            // pixels, below 30 dp at density 1, so it keeps its size while growing is still
            // allowed.
            float size = matrix.mapRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale >= 1 || size * scale >= minSize) {
                matrix.postScale(scale, scale, cx, cy);
            }
        }
        // Rotation is the change in the finger's angle around the centre, and it is applied even
        // when the scale step was skipped. A difference near 360 degrees, from crossing the ±180
        // line, turns the sticker to the same place as the small step.
        double degrees = Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
        matrix.postRotate((float) degrees, cx, cy);
    }

    /**
     * The bitmap's corners in view coordinates: top-left, top-right, bottom-right, bottom-left.
     */
    private float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= touchRadius;
    }

    private boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // Mapping the touch back through the inverse tests it against the unrotated bitmap
        // rectangle, so a hit follows the rotated shape rather than its bounding box.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth()
                && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }
}
