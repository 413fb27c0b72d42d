// Stand-in for the colour-picker library's slider base class (shrunk name com.b.a.c.a).
package com.b.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.b.a.c_2;

/**
 * A horizontal bar with a gradient and a handle. A touch sets the value 0..1 from x
 * (value = (x - pad) / (width - 2 * pad), clamped, pad = height / 2) and tells the picker.
 */
public abstract class a extends View {
    protected float value = 1f;
    protected int color = -1;
    protected c_2 picker;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(Context context) {
        super(context);
        backPaint.setColor(0xFFCCCCCC);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(3f);
        handlePaint.setColor(0xFF444444);
    }

    /** Takes the picker's current colour: updates the gradient and the value. */
    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    /** The picker told about value changes. */
    public void setColorPicker(c_2 picker) {
        this.picker = picker;
    }

    /** The current value, 0..1. */
    public float getValue() {
        return value;
    }

    /** The value this slider shows for a colour. */
    protected abstract float valueOf(int color);

    /** Gradient start and end colours for the current colour. */
    protected abstract int[] gradientColors();

    /** Tells the picker the new value. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float pad = height / 2f;
        float top = height * 0.3f;
        float bottom = height * 0.7f;
        canvas.drawRect(pad, top, width - pad, bottom, backPaint);
        int[] colors = gradientColors();
        barPaint.setShader(new LinearGradient(pad, 0, width - pad, 0,
                colors[0], colors[1], Shader.TileMode.CLAMP));
        canvas.drawRect(pad, top, width - pad, bottom, barPaint);
        float x = pad + value * (width - 2 * pad);
        canvas.drawCircle(x, height / 2f, height * 0.35f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                value = valueAt(event.getX());
                invalidate();
                onValueChanged(value);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float valueAt(float x) {
        float pad = getHeight() / 2f;
        float span = getWidth() - 2 * pad;
        if (span <= 0) {
            return value;
        }
        float v = (x - pad) / span;
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
