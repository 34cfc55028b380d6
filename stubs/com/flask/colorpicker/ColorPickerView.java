// Stand-in for the colour picker library's wheel view: a wheel of colour dots (hue around the
// centre, saturation growing outward from white) where a touch picks the colour under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /** The only wheel drawn: dots that grow from the centre outward, like petals. */
    public enum WHEEL_TYPE {
        /**
         * Only the flower wheel exists in this stub; the library also offers a circle wheel.
         */
        FLOWER
    }

    private int density = 10;
    private int selectedColor = Color.WHITE;
    private float selectedHue = 0f;
    private float selectedSaturation = 0f;
    private final List<OnColorSelectedListener> listeners = new ArrayList<OnColorSelectedListener>();

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The wheel type is ignored and the flower wheel is always drawn, unlike the library, where
     * the wheel type chooses the renderer (flower or circle).
     */
    public void setWheelType(WHEEL_TYPE type) {
    }

    /** Number of rings (saturation steps) from the centre to the rim. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** Picks the given colour without telling the listeners; the marker moves to its place. */
    public void setInitialColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        selectedHue = hsv[0];
        selectedSaturation = hsv[1];
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = (int) (260 * getResources().getDisplayMetrics().density);
        int w = resolveSize(desired, widthMeasureSpec);
        int h = resolveSize(desired, heightMeasureSpec);
        int side = Math.min(w, h);
        setMeasuredDimension(side, side);
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    /** Largest dot radius: half the spacing between rings. */
    private float maxDotRadius() {
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        return outer / (2f * (density - 1) + 1f);
    }

    /** Radius of the circle on which the rim (saturation 1) dots sit. */
    private float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f - maxDotRadius();
    }

    private static int colorOf(float hue, float saturation) {
        return Color.HSVToColor(new float[] {hue, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        float wheel = wheelRadius();
        float maxDot = maxDotRadius();
        for (int ring = 0; ring < density; ring++) {
            float sat = ring / (float) (density - 1);
            float r = wheel * sat;
            float dot = maxDot * (0.4f + 0.6f * sat);
            int count = ring == 0 ? 1 : Math.max(6, (int) (2 * Math.PI * r / (2 * maxDot)));
            for (int k = 0; k < count; k++) {
                float hue = 360f * k / count;
                double a = Math.toRadians(hue);
                dotPaint.setColor(colorOf(hue, sat));
                canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), dot, dotPaint);
            }
        }
        // Marker on the picked colour.
        double a = Math.toRadians(selectedHue);
        float mx = cx + (float) (wheel * selectedSaturation * Math.cos(a));
        float my = cy + (float) (wheel * selectedSaturation * Math.sin(a));
        float mr = maxDot * 1.3f;
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(selectedColor | 0xFF000000);
        canvas.drawCircle(mx, my, mr, markerPaint);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(Math.max(2f, mr / 4f));
        markerPaint.setColor(Color.WHITE);
        canvas.drawCircle(mx, my, mr, markerPaint);
        markerPaint.setStrokeWidth(Math.max(1f, mr / 10f));
        markerPaint.setColor(Color.BLACK);
        canvas.drawCircle(mx, my, mr + markerPaint.getStrokeWidth() * 2.5f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float dx = event.getX() - centerX();
        float dy = event.getY() - centerY();
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius());
        int color = colorOf(hue, sat);
        boolean changed = color != selectedColor;
        selectedHue = hue;
        selectedSaturation = sat;
        selectedColor = color;
        invalidate();
        if (changed || action == MotionEvent.ACTION_DOWN) {
            for (OnColorSelectedListener l : new ArrayList<OnColorSelectedListener>(listeners)) {
                l.onColorSelected(color);
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
