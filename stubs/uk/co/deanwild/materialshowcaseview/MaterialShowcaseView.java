// Stand-in for the showcase library's overlay: a mask over the whole activity window with a hole
// around one target view, a hint text near that target and a tappable dismiss text.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private final View target;
    private final String contentText;
    private final int maskColor;
    private final LinearLayout textBox;
    private final TextView dismissView;
    private Runnable onDismissed;
    private boolean dismissed;

    private final int[] tmpTarget = new int[2];
    private final int[] tmpSelf = new int[2];

    public MaterialShowcaseView(Context context, View target, String contentText, String dismissText,
                                ShowcaseConfig config) {
        super(context);
        if (config == null) {
            config = new ShowcaseConfig();
        }
        this.target = target;
        this.contentText = contentText;
        this.maskColor = config.getMaskColor();
        setWillNotDraw(false);
        // The overlay swallows touches so nothing under it reacts while it shows.
        setClickable(true);

        int pad = dp(16);
        textBox = new LinearLayout(context);
        textBox.setOrientation(LinearLayout.VERTICAL);
        textBox.setPadding(pad, pad, pad, pad);

        TextView contentView = new TextView(context);
        contentView.setText(contentText);
        contentView.setTextColor(config.getContentTextColor());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textBox.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dismissView = new TextView(context);
        dismissView.setText(dismissText);
        dismissView.setAllCaps(false);
        dismissView.setTextColor(config.getDismissTextColor());
        dismissView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        dismissView.setTypeface(Typeface.DEFAULT_BOLD);
        dismissView.setPadding(0, pad, pad, pad / 2);
        dismissView.setClickable(true);
        dismissView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textBox.addView(dismissView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(textBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public View getTarget() {
        return target;
    }

    public String getContentText() {
        return contentText;
    }

    /** The dismiss text; clicking it dismisses the overlay. */
    public TextView getDismissButton() {
        return dismissView;
    }

    public boolean isShowing() {
        return getParent() != null && !dismissed;
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Lays the overlay over the whole window of the activity. */
    public void show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay appears at once here, with no fade-in, whereas the library fades its
        // showcase view in by default.
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bringToFront();
    }

    /** Removes the overlay and tells its sequence (once). */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // The overlay is removed at once in this stub, unlike the library, which fades it out
            // by default before removing it.
            parent.removeView(this);
        }
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    /** The target's bounds in this view's coordinates, or null if it has none to show. */
    private int[] targetBounds() {
        if (target == null || target.getWidth() <= 0 || target.getHeight() <= 0
                || !target.isShown()) {
            return null;
        }
        target.getLocationInWindow(tmpTarget);
        getLocationInWindow(tmpSelf);
        int left = tmpTarget[0] - tmpSelf[0];
        int top = tmpTarget[1] - tmpSelf[1];
        return new int[] {left, top, left + target.getWidth(), top + target.getHeight()};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        int boxHeight = textBox.getMeasuredHeight();
        int[] b = targetBounds();
        int y;
        if (b == null) {
            y = (height - boxHeight) / 2;
        } else if ((b[1] + b[3]) / 2 < height / 2) {
            y = b[3] + dp(8);  // target in the upper half: text below it
        } else {
            y = b[1] - dp(8) - boxHeight;  // lower half: text above it
        }
        y = Math.max(0, Math.min(y, height - boxHeight));
        textBox.layout(0, y, right - left, y + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] b = targetBounds();
        canvas.save();
        if (b != null) {
            float cx = (b[0] + b[2]) / 2f;
            float cy = (b[1] + b[3]) / 2f;
            float r = (float) Math.hypot(b[2] - b[0], b[3] - b[1]) / 2f + dp(6);
            Path hole = new Path();
            hole.addCircle(cx, cy, r, Path.Direction.CW);
            canvas.clipOutPath(hole);
        }
        canvas.drawColor(maskColor);
        canvas.restore();
        super.onDraw(canvas);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
