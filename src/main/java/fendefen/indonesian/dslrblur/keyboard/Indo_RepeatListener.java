/*
 * Turns a held touch into a series of clicks. onTouch clicks on the press and schedules
 * indo_repeat on a main-thread Handler. indo_repeat clicks and schedules itself again, until
 * onTouch removes it on lift or cancel. indo_downView is set on the press and is the view each
 * repeat passes to the click listener.
 */
package fendefen.indonesian.dslrblur.keyboard;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a key that repeats while held: a press clicks at once, again after
 * initialInterval ms, then every normalInterval ms until the finger lifts or the touch is
 * cancelled.
 */
public class Indo_RepeatListener implements View.OnTouchListener {

    private final Handler indo_handler = new Handler(Looper.getMainLooper());
    private final int indo_initialInterval;
    private final int indo_normalInterval;
    private final View.OnClickListener indo_clickListener;
    private View indo_downView;

    private final Runnable indo_repeat = new Runnable() {
        @Override
        public void run() {
            // Posting again before the click keeps the chain going every normalInterval ms; only
            // removeCallbacks in onTouch ends it.
            indo_handler.postDelayed(this, indo_normalInterval);
            indo_clickListener.onClick(indo_downView);
        }
    };

    public Indo_RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        indo_initialInterval = initialInterval;
        indo_normalInterval = normalInterval;
        indo_clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any chain left from an earlier press, so two chains never run at once.
                indo_handler.removeCallbacks(indo_repeat);
                indo_downView = view;
                view.setPressed(true);
                indo_handler.postDelayed(indo_repeat, indo_initialInterval);
                indo_clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indo_handler.removeCallbacks(indo_repeat);
                view.setPressed(false);
                return true;
        }
        // Moves are not consumed and do not stop the chain, so a finger sliding off the key keeps
        // it repeating.
        return false;
    }
}
