package fendefen.indonesian.dslrblur.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar of hues over the positions 0 to maxPosition. Touching or dragging picks the
 * position under the finger, sets its colour and tells the listener.
 */
public class Indo_ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] indo_hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint indo_barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indo_thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float indo_barHeight;
    private int indo_maxPosition = 100;
    private int indo_position = 0;
    private OnColorChangeListener indo_listener;

    public Indo_ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBarHeight(7);
        indo_thumbPaint.setStyle(Paint.Style.STROKE);
        indo_thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * The height of the colour bar in dp.
     */
    public void setBarHeight(float dp) {
        indo_barHeight = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Only the colour bar is drawn here: the colour stays opaque either way.
     */
    public void setShowAlphaBar(boolean show) {
    }

    public void setMaxPosition(int maxPosition) {
        indo_maxPosition = maxPosition;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        indo_listener = listener;
    }

    /**
     * The colour at the chosen position: the hue runs from red at 0 round to red at maxPosition.
     */
    public int getColor() {
        return Color.HSVToColor(new float[]{360f * indo_position / indo_maxPosition, 1f, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f - indo_thumbPaint.getStrokeWidth();
        float left = radius, right = getWidth() - radius, cy = getHeight() / 2f;
        indo_barPaint.setShader(new LinearGradient(left, 0, right, 0, indo_hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, cy - indo_barHeight / 2, right, cy + indo_barHeight / 2, indo_barPaint);
        indo_thumbPaint.setColor(getColor());
        canvas.drawCircle(left + (right - left) * indo_position / indo_maxPosition, cy, radius, indo_thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 2f - indo_thumbPaint.getStrokeWidth();
        float fraction = (event.getX() - radius) / (getWidth() - 2 * radius);
        indo_position = Math.round(Math.max(0f, Math.min(1f, fraction)) * indo_maxPosition);
        invalidate();
        if (indo_listener != null) {
            indo_listener.onColorChangeListener(indo_position, 255, getColor());
        }
        return true;
    }
}
