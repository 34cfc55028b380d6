// Stand-in for the showcase library's sequence: shows its hints one after another, each dismissed
// by tapping its dismiss text, and remembers per sequence id how far the user got, so a finished
// sequence never shows again.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    static final String PREFS_NAME = "showcase_sequence_progress";
    /** Stored position meaning every item was dismissed. */
    static final int FINISHED = -1;

    private final Activity activity;
    private final String sequenceId;
    private final List<Item> items = new ArrayList<Item>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShowcaseConfig config = new ShowcaseConfig();
    private OnSequenceItemDismissedListener listener;
    private boolean started;

    private static class Item {
        final View target;
        final String content;
        final String dismiss;

        Item(View target, String content, String dismiss) {
            this.target = target;
            this.content = content;
            this.dismiss = dismiss;
        }
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public MaterialShowcaseSequence setConfig(ShowcaseConfig config) {
        this.config = config != null ? config : new ShowcaseConfig();
        return this;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        items.add(new Item(target, content, dismissText));
        return this;
    }

    public MaterialShowcaseSequence setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the first item not yet dismissed (posted to the main looper); nothing if all were. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int position = storedPosition();
        if (position == FINISHED || position >= items.size()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(position);
            }
        });
    }

    private void show(final int position) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int stored = storedPosition();
        if (stored == FINISHED || stored > position) {
            return;  // another sequence of the same id got past this item meanwhile
        }
        Item item = items.get(position);
        final MaterialShowcaseView view = new MaterialShowcaseView(activity, item.target,
                item.content, item.dismiss, config);
        view.setOnDismissed(new Runnable() {
            @Override
            public void run() {
                onItemDismissed(view, position);
            }
        });
        view.show(activity);
    }

    private void onItemDismissed(MaterialShowcaseView view, final int position) {
        final int next = position + 1;
        boolean last = next >= items.size();
        prefs().edit().putInt(key(), last ? FINISHED : next).apply();
        if (listener != null) {
            listener.onDismiss(view, position);
        }
        if (!last) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show(next);
                }
            }, Math.max(0L, config.getDelay()));
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String key() {
        return "position_" + sequenceId;
    }

    private int storedPosition() {
        return prefs().getInt(key(), 0);
    }
}
