/*
 * Shows an image filling the whole view and cuts a movable, pinch-zoomable shape out of it, so the
 * area inside the shape becomes transparent. Touch events build a drag offset (mPosX, mPosY) and a
 * clamped zoom (mScaleFactor about a focus point). onDraw applies both to the canvas, then has
 * Indo_MyShape draw the chosen shape twice: first as a white or invisible outline, then with a
 * CLEAR paint that erases the pixels it covers. The image is one of two static bitmaps on
 * Indo_ShapeBlurMainEditActivity, picked by setShape, which also picks the shape by name.
 * getBitmap renders the same drawing into a new bitmap, where the cut-out stays transparent.
 */
package fendefen.indonesian.dslrblur.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import fendefen.indonesian.dslrblur.activity.Indo_ShapeBlurMainEditActivity;

/**
 * Children of this LinearLayout are drawn after onDraw, so any child would sit above both the
 * image and the hole.
 */
public class Indo_CircleOverlayView extends LinearLayout {


    /**
     * Drag offset of the shape in the canvas units left after the zoom is applied; it reaches the
     * canvas through canvas.translate, so it never moves the image itself.
     */
    private float mPosX;
    private float mPosY;

    /**
     * Last pointer position, in the same unzoomed units as mPosX and mPosY; each move adds the
     * difference from this point to the offset.
     */
    private float mLastTouchX;
    private float mLastTouchY;
    /**
     * Paint with PorterDuff CLEAR: whatever it draws becomes fully transparent instead of
     * coloured.
     */
    private Paint mBackgroundPaint;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Zoom of the shape, kept between 1 and 5 by ScaleListener; 1 means the shape at its own size.
     */
    private float mScaleFactor = 1.f;
    /**
     * Pivot of the zoom, taken from the latest pinch focus; the touch mapping and canvas.scale
     * both use it, so a point maps the same way in both.
     */
    private float scalePointX, scalePointY;
    /**
     * Scales the image to the view's size; built on the first draw where it is null and reused on
     * every later draw.
     */
    private Matrix mMatrix;
    /**
     * Outline paint, replaced with a new object in each onDraw branch.
     */
    private Paint paint;
    /**
     * True draws a white outline around the hole; false draws it with a transparent paint, which
     * leaves no visible mark.
     */
    private boolean isChecked = true;
    /**
     * Name compared against the strings in onDraw; a name with no match draws only the image and
     * cuts no hole.
     */
    private String shapeType = "drawCircle";
    /**
     * Picks the image: true draws indo_foregroundbitmap, false draws indo_topbitmap.
     */
    private boolean firstClick = true;

    private Indo_MyShape myShape;

    /**
     * Each constructor ends in init, so the view is set up the same whether built in code or
     * inflated from XML.
     */
    public Indo_CircleOverlayView(Context context) {
        super(context);
        init(context);
    }

    public Indo_CircleOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Indo_CircleOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This four-argument form exists only from API 21, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Indo_CircleOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The detector reports pinches to ScaleListener, which updates mScaleFactor and the pivot.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        myShape = new Indo_MyShape();
        // A LinearLayout skips onDraw unless this flag is cleared, and then neither the image nor
        // the shape would appear.
        setWillNotDraw(false);
        // The view draws into its own offscreen layer, so the CLEAR paint erases pixels in that
        // layer only and whatever lies under the view shows through the hole.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(ev);

        // Masking drops the pointer index bits, so events from a second finger, such as
        // ACTION_POINTER_UP, match their plain codes.
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {


                // Screen point mapped back through the zoom: with a factor of 2 and pivot (100,
                // 100), a touch at x = 300 gives (300 − 100) / 2 = 100. Only the start point is
                // stored; the shape does not move on touch down.
                final float x = (ev.getX() - scalePointX) / mScaleFactor;
                final float y = (ev.getY() - scalePointY) / mScaleFactor;

                mLastTouchX = x;
                mLastTouchY = y;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = (ev.getX() - scalePointX) / mScaleFactor;
                final float y = (ev.getY() - scalePointY) / mScaleFactor;

                // Only move if the ScaleGestureDetector isn't processing a gesture.
                if (!mScaleDetector.isInProgress()) {
                    // Distances are in unzoomed units: a step from x = 100 to 120 at factor 2 adds
                    // 20 to mPosX, which canvas.scale turns back into 40 screen pixels, the same
                    // distance the finger moved.
                    final float dx = x - mLastTouchX;
                    final float dy = y - mLastTouchY;
                    mPosX += dx;
                    mPosY += dy;
                    invalidate();
                }

                // Updated even while a pinch runs, so the first move after the pinch does not jump
                // by the distance the fingers travelled while zooming.
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // The moves read pointer index 0. When that finger lifts, the next one takes index
                // 0, so the last point is set to it and the shape does not jump.
                final int index = ev.getActionIndex() == 0 ? 1 : 0;
                mLastTouchX = (ev.getX(index) - scalePointX) / mScaleFactor;
                mLastTouchY = (ev.getY(index) - scalePointY) / mScaleFactor;
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Cleared so no stale point is kept; the next ACTION_DOWN always sets a fresh one
                // before any move uses it.
                mLastTouchX = 0;
                mLastTouchY = 0;
                invalidate();
                break;
            }
        }
        // Claiming every event, the first down included, keeps the following move and up events
        // coming to this view.
        return true;
    }

    /**
     * Width and height are 0 before layout, and Bitmap.createBitmap throws on a zero size, so this
     * must only run after the view is laid out.
     */
    public Bitmap getBitmap() {
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // draw runs onDraw on this software canvas, so the CLEAR pass sets the shape's pixels in
        // bmp to transparent; each call allocates a new bitmap that the caller owns.
        draw(canvas);
        return bmp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Saved so the zoom and offset applied below do not carry over to later drawing on this
        // canvas; restore at the end undoes them.
        canvas.save();

        if (firstClick) {


            // The matrix scales each axis on its own: a 1080 × 1080 canvas over a 540 × 720 bitmap
            // gives scales 2 and 1.5, so the image fills the view without keeping its aspect
            // ratio.
            if (mMatrix == null) {
                float mScaleX = (float) canvas.getWidth() / (float) Indo_ShapeBlurMainEditActivity.indo_foregroundbitmap.getWidth();
                float mScaleY = (float) canvas.getHeight() / (float) Indo_ShapeBlurMainEditActivity.indo_foregroundbitmap.getHeight();
                mMatrix = new Matrix();

                mMatrix.postScale(mScaleX, mScaleY);
            }
            // The image is drawn before the zoom and offset are applied, so dragging or pinching
            // moves only the shape, never the image.
            canvas.drawBitmap(Indo_ShapeBlurMainEditActivity.indo_foregroundbitmap, mMatrix, null);
        } else {

            // Reached only while mMatrix is still null; once either branch has built it, this
            // bitmap's size is not read again for scaling.
            if (mMatrix == null) {
                float mScaleX = (float) canvas.getWidth() / (float) Indo_ShapeBlurMainEditActivity.indo_topbitmap.getWidth();
                float mScaleY = (float) canvas.getHeight() / (float) Indo_ShapeBlurMainEditActivity.indo_topbitmap.getHeight();
                mMatrix = new Matrix();

                mMatrix.postScale(mScaleX, mScaleY);
            }
            canvas.drawBitmap(Indo_ShapeBlurMainEditActivity.indo_topbitmap, mMatrix, null);
        }
        // Same pivot and factor as the touch mapping, so a finger's screen motion and the shape's
        // motion stay equal.
        canvas.scale(mScaleFactor, mScaleFactor, scalePointX, scalePointY);
        canvas.translate(mPosX, mPosY);

        // Every name below follows one pattern: an outline pass with paint, then the same shape
        // again with mBackgroundPaint.
        if (shapeType.equals("drawCircle")) {

            // White, 5 pixels wide and stroke only, so it traces the border and leaves the inside
            // untouched.
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawCircle(canvas, paint);

            } else {

                // A transparent colour with the default blend mode draws nothing visible; width 0
                // is a hairline, which is also invisible here.
                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawCircle(canvas, paint);
            }

            // The clear pass comes last so it erases everything it covers, including any part of
            // the outline inside it; mBackgroundPaint keeps the default fill style, so the whole
            // inside turns transparent.
            myShape.drawCircle(canvas, mBackgroundPaint);
        } else if (shapeType.equals("drawSquare")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawSquare(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawSquare(canvas, paint);
            }

            myShape.drawSquare(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawStar")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawStar(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawStar(canvas, paint);
            }


            myShape.drawStar(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawRhombus")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawRhombus(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawRhombus(canvas, paint);
            }


            myShape.drawRhombus(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawHexagon")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawHexagon(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawHexagon(canvas, paint);
            }


            myShape.drawHexagon(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawDiamond")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawDiamond(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawDiamond(canvas, paint);
            }


            myShape.drawDiamond(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawOval")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawOval(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawOval(canvas, paint);
            }


            myShape.drawOval(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawWater")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawWater(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawWater(canvas, paint);
            }


            myShape.drawWater(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawButterfly")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawButterfly(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawButterfly(canvas, paint);
            }


            myShape.drawButterfly(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawHeart")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawHeart(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawHeart(canvas, paint);
            }


            myShape.drawHeart(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawBird")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawBird(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawBird(canvas, paint);
            }


            myShape.drawBird(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawCloud")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawCloud(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawCloud(canvas, paint);
            }


            myShape.drawCloud(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawLikeStar")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawLikeStar(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawLikeStar(canvas, paint);
            }


            myShape.drawLikeStar(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawApple")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawApple(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawApple(canvas, paint);
            }


            myShape.drawApple(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawBalloons")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawBalloons(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawBalloons(canvas, paint);
            }


            myShape.drawBalloons(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawMickeyFace")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawMickeyFace(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawMickeyFace(canvas, paint);
            }


            myShape.drawMickeyFace(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawLeaps")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawLeaps(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawLeaps(canvas, paint);
            }


            myShape.drawLeaps(canvas, mBackgroundPaint);
        } else if (shapeType.equals("drawFlower")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawFlower(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawFlower(canvas, paint);
            }


            myShape.drawFlower(canvas, mBackgroundPaint);
        } else if (shapeType.equals("drawThumsUp")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawThumsUp(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawThumsUp(canvas, paint);
            }


            myShape.drawThumsUp(canvas, mBackgroundPaint);
        } else if (shapeType.equals("drawShapeOne")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeOne(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeOne(canvas, paint);
            }


            myShape.drawShapeOne(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawShapeTwo")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeTwo(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeTwo(canvas, paint);
            }


            myShape.drawShapeTwo(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawShapeThree")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeThree(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeThree(canvas, paint);
            }


            myShape.drawShapeThree(canvas, mBackgroundPaint);

        } else if (shapeType.equals("drawShapeFour")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeFour(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeFour(canvas, paint);
            }


            myShape.drawShapeFour(canvas, mBackgroundPaint);
        } else if (shapeType.equals("drawShapeFive")) {

            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeFive(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeFive(canvas, paint);
            }


            myShape.drawShapeFive(canvas, mBackgroundPaint);
        } else if (shapeType.equals("drawShapeSix")) {
            if (isChecked) {
                paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(5);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeSix(canvas, paint);

            } else {

                paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(0);
                paint.setStyle(Paint.Style.STROKE);
                myShape.drawShapeSix(canvas, paint);
            }


            myShape.drawShapeSix(canvas, mBackgroundPaint);
        }


        // Undoes the zoom and offset set above; if no name matched, only the image has been drawn
        // by this point.
        canvas.restore();
    }

    /**
     * Switches between the white outline and the invisible one; invalidate makes the change show
     * on the next frame.
     */
    public void setShapeBorderIsChecked(boolean bol) {
        isChecked = bol;
        invalidate();
    }

    /**
     * shapeT must equal one of the names compared in onDraw for a hole to be cut; fClickBg picks
     * the image, and the scale matrix is not rebuilt here.
     */
    public void setShape(String shapeT, boolean fClickBg) {
        shapeType = shapeT;
        firstClick = fClickBg;
        invalidate();
    }


    /**
     * Runs inside mScaleDetector.onTouchEvent, before the switch in onTouchEvent, so a pinch
     * updates the zoom first and the move case then sees isInProgress as true.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Factors multiply: 1.5 then 1.2 gives 1.8, while 4.5 × 1.2 = 5.4 is cut to 5.0 by the
            // clamp below, and 1.0 × 0.8 is held at 1.0.
            mScaleFactor *= detector.getScaleFactor();

            // The pivot follows the current pinch centre, and the touch mapping uses the new pivot
            // from the next event on.
            scalePointX = detector.getFocusX();
            scalePointY = detector.getFocusY();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, 5.0f));

            invalidate();
            return true;
        }
    }

}
