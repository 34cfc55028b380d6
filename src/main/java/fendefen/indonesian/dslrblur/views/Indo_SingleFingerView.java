package fendefen.indonesian.dslrblur.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the picture. One finger on it drags it; the push handle at its lower right
 * corner turns and scales it around its centre. Touches outside the sticker pass to the views
 * below, so several stickers can lie in one frame.
 */
public class Indo_SingleFingerView extends View {

    private static final int NONE = 0, DRAG = 1, PUSH = 2;
    private Drawable indo_drawable;
    private final Matrix indo_matrix = new Matrix();
    private final Paint indo_pushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indo_pushRadius;
    private boolean indo_showPush = true;
    private float indo_centerX = -1, indo_centerY = -1, indo_scale = 1f, indo_degrees = 0f;
    private int indo_mode = NONE;
    private float indo_lastX, indo_lastY;

    public Indo_SingleFingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indo_pushRadius = 14 * getResources().getDisplayMetrics().density;
        indo_pushPaint.setColor(Color.parseColor("#1ad7f2"));
    }

    public void setDrawable(Drawable drawable) {
        indo_drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        invalidate();
    }

    /**
     * Hides the push handle, so a drawing of the frame shows the sticker alone. A touch on the
     * sticker shows it again.
     */
    public void hidePushView() {
        indo_showPush = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indo_centerX < 0) {
            indo_centerX = w / 2f;
            indo_centerY = h / 2f;
        }
    }

    /**
     * Places the drawable's centre at the sticker's centre, scaled and turned.
     */
    private Matrix placement() {
        indo_matrix.setTranslate(-indo_drawable.getBounds().width() / 2f, -indo_drawable.getBounds().height() / 2f);
        indo_matrix.postScale(indo_scale, indo_scale);
        indo_matrix.postRotate(indo_degrees);
        indo_matrix.postTranslate(indo_centerX, indo_centerY);
        return indo_matrix;
    }

    private float[] pushPoint() {
        float[] corner = {indo_drawable.getBounds().width(), indo_drawable.getBounds().height()};
        placement().mapPoints(corner);
        return corner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indo_drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(placement());
        indo_drawable.draw(canvas);
        canvas.restore();
        if (indo_showPush) {
            float[] push = pushPoint();
            canvas.drawCircle(push[0], push[1], indo_pushRadius, indo_pushPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indo_drawable == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] push = pushPoint();
                float[] local = {x, y};
                Matrix inverse = new Matrix();
                placement().invert(inverse);
                inverse.mapPoints(local);
                if (indo_showPush && Math.hypot(x - push[0], y - push[1]) <= indo_pushRadius * 1.5f) {
                    indo_mode = PUSH;
                } else if (indo_drawable.getBounds().contains((int) local[0], (int) local[1])) {
                    indo_mode = DRAG;
                    indo_showPush = true;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (indo_mode == DRAG) {
                    indo_centerX += x - indo_lastX;
                    indo_centerY += y - indo_lastY;
                } else if (indo_mode == PUSH) {
                    // The handle follows the finger: its distance from the centre gives the
                    // scale, its angle the turn, both against the unturned corner.
                    float halfW = indo_drawable.getBounds().width() / 2f, halfH = indo_drawable.getBounds().height() / 2f;
                    float dx = x - indo_centerX, dy = y - indo_centerY;
                    indo_scale = Math.max(0.1f, (float) (Math.hypot(dx, dy) / Math.hypot(halfW, halfH)));
                    indo_degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(halfH, halfW));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indo_mode = NONE;
                break;
        }
        indo_lastX = x;
        indo_lastY = y;
        invalidate();
        return true;
    }
}
