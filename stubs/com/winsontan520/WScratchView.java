// Stand-in for the WScratchView library: a view showing a picture that finger strokes scratch
// away (made transparent), so whatever lies below the view shows through.
package com.winsontan520;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WScratchView extends View {

    /** Width of new strokes, in view pixels. */
    public int mRevealSize = 30;

    /**
     * The strokes scratched so far, oldest first. Callers may add and remove paths directly;
     * the list redraws the view on every change.
     */
    public List<Path> mPathList = new PathList();

    private Bitmap mScratchBitmap;
    private boolean mScratchAll;
    private StrokePath mCurrentPath;
    private Bitmap mLayer;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WScratchView(Context context) {
        this(context, null);
    }

    public WScratchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WScratchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mClearPaint.setStyle(Paint.Style.STROKE);
        mClearPaint.setStrokeCap(Paint.Cap.ROUND);
        mClearPaint.setStrokeJoin(Paint.Join.ROUND);
        mClearPaint.setColor(Color.TRANSPARENT);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** The picture to show; it is scaled to fill the view. */
    public void setScratchBitmap(Bitmap bitmap) {
        mScratchBitmap = bitmap;
        postInvalidate();
    }

    /** Sets the width of the strokes drawn from now on. */
    public void setRevealSize(int size) {
        mRevealSize = size;
    }

    /** true scratches the whole picture away, false shows it (minus the strokes). */
    public void setScratchAll(boolean scratchAll) {
        mScratchAll = scratchAll;
        postInvalidate();
    }

    /** Drops all strokes. */
    public void resetView() {
        synchronized (mPathList) {
            mCurrentPath = null;
            mPathList.clear();
        }
        postInvalidate();
    }

    /**
     * What the view shows now, as a new ARGB_8888 bitmap at the view's size (or at the picture's
     * size while the view has no size yet), scratched parts transparent.
     */
    public Bitmap getBitmap() {
        Bitmap source = mScratchBitmap;
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            w = source != null ? source.getWidth() : 1;
            h = source != null ? source.getHeight() : 1;
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        render(new Canvas(out), out.getWidth(), out.getHeight(), source);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || mScratchBitmap == null || mScratchAll) {
            return;
        }
        if (mLayer == null || mLayer.getWidth() != w || mLayer.getHeight() != h) {
            mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        mLayer.eraseColor(Color.TRANSPARENT);
        render(new Canvas(mLayer), w, h, mScratchBitmap);
        canvas.drawBitmap(mLayer, 0, 0, null);
    }

    /** Draws the picture scaled to w x h onto a transparent canvas, then erases every stroke. */
    private void render(Canvas canvas, int w, int h, Bitmap source) {
        if (source == null || mScratchAll) {
            return;
        }
        canvas.drawBitmap(source, null, new Rect(0, 0, w, h), mBitmapPaint);
        List<Path> paths = new ArrayList<Path>();
        List<Float> widths = new ArrayList<Float>();
        synchronized (mPathList) {
            for (Path p : mPathList) {
                if (p == null) {
                    continue;
                }
                paths.add(new Path(p));
                widths.add(p instanceof StrokePath ? ((StrokePath) p).width : (float) mRevealSize);
            }
        }
        Paint paint = new Paint(mClearPaint);
        for (int i = 0; i < paths.size(); i++) {
            paint.setStrokeWidth(widths.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                StrokePath path = new StrokePath(mRevealSize);
                path.moveTo(x, y);
                // A tiny segment, so a tap without movement still scratches a dot.
                path.lineTo(x + 0.01f, y);
                synchronized (mPathList) {
                    mCurrentPath = path;
                }
                mPathList.add(path);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                synchronized (mPathList) {
                    if (mCurrentPath == null) {
                        return true;
                    }
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        mCurrentPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    mCurrentPath.lineTo(x, y);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                synchronized (mPathList) {
                    if (mCurrentPath != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        mCurrentPath.lineTo(x, y);
                    }
                    mCurrentPath = null;
                }
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    /** A stroke that remembers the width it was drawn with. */
    private static class StrokePath extends Path {
        final float width;

        StrokePath(float width) {
            this.width = width;
        }
    }

    /** The stroke list: every change redraws the view. */
    private class PathList extends ArrayList<Path> {
        @Override
        public synchronized boolean add(Path p) {
            boolean r = super.add(p);
            postInvalidate();
            return r;
        }

        @Override
        public synchronized Path remove(int index) {
            Path r = super.remove(index);
            postInvalidate();
            return r;
        }

        @Override
        public synchronized void clear() {
            super.clear();
            postInvalidate();
        }
    }
}
