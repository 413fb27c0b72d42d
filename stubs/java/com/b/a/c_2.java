// Stand-in for the colour-picker library's colour-picker view (shrunk name com.b.a.c_2).
package com.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Square colour wheel. A touch (DOWN/MOVE) picks the nearest wheel circle; the selected colour is
 * that circle's hue/saturation with the current lightness (HSV value) and alpha applied.
 */
public class c_2 extends View {
    /** Wheel types; only the plain circle wheel {@code b} exists. */
    public enum a {
        b
    }

    public Integer[] a_4 = new Integer[5];
    public int b_3 = 0;
    public ArrayList<Object> c_3 = new ArrayList<Object>();

    private com.b.a.b.c renderer = new com.b.a.b.c();
    private int density = 10;
    private float hue = 0f;
    private float saturation = 0f;
    private float lightness = 1f;
    private float alpha = 1f;
    private int selectedColor = -1;
    private com.b.a.c.c lightnessSlider;
    private com.b.a.c.b alphaSlider;
    private EditText colorEdit;
    private Integer colorEditTextColor;
    private boolean updatingEdit = false;
    private LinearLayout previewRow;
    private final Paint markerFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
        markerStroke.setStyle(Paint.Style.STROKE);
        markerStroke.setStrokeWidth(3f);
        markerStroke.setColor(0xFF000000);
    }

    public void setRenderer(com.b.a.b.c renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Number of rings of the wheel. */
    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = Integer.valueOf(color);
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    /** Sets the colour; the sliders and preview follow, the hex field too if updateEdit is true. */
    public void a(int color, boolean updateEdit) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        selectedColor = color;
        colorChanged(true, true, updateEdit);
    }

    /** The selected colour (picked hue/saturation with the current lightness and alpha). */
    public int getSelectedColor() {
        return selectedColor;
    }

    public void setLightnessSlider(com.b.a.c.c slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(selectedColor);
        }
    }

    public void setAlphaSlider(com.b.a.c.b slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(selectedColor);
        }
    }

    /** Called by the lightness slider: value 0..1 becomes the HSV value of the selected colour. */
    public void setLightness(float value) {
        lightness = value;
        selectedColor = compose();
        colorChanged(false, true, true);
    }

    /** Called by the alpha slider: value 0..1 becomes the alpha of the selected colour. */
    public void setAlphaValue(float value) {
        alpha = value;
        selectedColor = compose();
        colorChanged(true, false, true);
    }

    /** Shows the hex of the selected colour; a valid hex typed into it sets the colour. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        if (edit == null) {
            return;
        }
        edit.setVisibility(View.VISIBLE);
        if (colorEditTextColor != null) {
            edit.setTextColor(colorEditTextColor.intValue());
        }
        updateEdit();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingEdit) {
                    return;
                }
                Integer color = e.b(s.toString());
                if (color != null && color.intValue() != selectedColor) {
                    a(color.intValue(), false);
                }
            }
        });
    }

    /** Remembers the preview row and selects the slot at index; a tap on a child selects its slot. */
    public void a(LinearLayout previews, int index) {
        previewRow = previews;
        if (previews == null) {
            return;
        }
        for (int n = 0; n < previews.getChildCount(); n++) {
            final int slot = n;
            previews.getChildAt(n).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSlot(slot);
                }
            });
        }
        if (a_4 != null && index >= 0 && index < a_4.length) {
            b_3 = index;
        }
        markPreview();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            size = Math.round(250 * getResources().getDisplayMetrics().density);
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!layoutWheel()) {
            return;
        }
        renderer.draw(canvas, lightness, alpha);
        float[] point = renderer.positionOf(hue, saturation);
        float radius = Math.max(renderer.getCircleRadius(), 4f);
        markerFill.setColor(selectedColor);
        canvas.drawCircle(point[0], point[1], radius, markerFill);
        markerStroke.setColor(lightness > 0.5f ? 0xFF000000 : 0xFFFFFFFF);
        canvas.drawCircle(point[0], point[1], radius, markerStroke);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (layoutWheel()) {
                    com.b.a.b.c.a circle = renderer.findNearest(event.getX(), event.getY());
                    if (circle != null) {
                        hue = circle.hue;
                        saturation = circle.saturation;
                        selectedColor = compose();
                        colorChanged(true, true, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean layoutWheel() {
        int size = Math.min(getWidth(), getHeight());
        if (renderer == null || size <= 0) {
            return false;
        }
        renderer.layout(size, density);
        return true;
    }

    private int compose() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[] {hue, saturation, lightness});
    }

    private void colorChanged(boolean updateLightness, boolean updateAlpha, boolean updateEdit) {
        if (a_4 != null && b_3 >= 0 && b_3 < a_4.length) {
            a_4[b_3] = Integer.valueOf(selectedColor);
        }
        if (updateLightness && lightnessSlider != null) {
            lightnessSlider.setColor(selectedColor);
        }
        if (updateAlpha && alphaSlider != null) {
            alphaSlider.setColor(selectedColor);
        }
        if (updateEdit) {
            updateEdit();
        }
        updatePreview();
        invalidate();
    }

    private void updateEdit() {
        if (colorEdit == null) {
            return;
        }
        updatingEdit = true;
        try {
            colorEdit.setText(e.a(selectedColor, alphaSlider != null));
        } finally {
            updatingEdit = false;
        }
    }

    private void selectSlot(int slot) {
        if (a_4 == null || slot < 0 || slot >= a_4.length) {
            return;
        }
        b_3 = slot;
        markPreview();
        Integer color = a_4[slot];
        if (color != null) {
            a(color.intValue(), true);
        }
    }

    private void markPreview() {
        if (previewRow == null) {
            return;
        }
        for (int n = 0; n < previewRow.getChildCount(); n++) {
            View child = previewRow.getChildAt(n);
            child.setSelected(n == b_3);
            child.setBackgroundColor(n == b_3 ? 0x66000000 : 0x00000000);
        }
    }

    private void updatePreview() {
        if (previewRow == null || b_3 < 0 || b_3 >= previewRow.getChildCount()) {
            return;
        }
        View child = previewRow.getChildAt(b_3);
        View image = child.findViewById(com.b.a.d.b.image_preview);
        if (image instanceof ImageView) {
            ((ImageView) image).setImageDrawable(new ColorDrawable(selectedColor));
        }
    }
}
