/*
 * Sizes keyboard keys from a table of exact screen resolutions. Both setLayoutParams overloads
 * read the display's pixel width and height. They pick the first branch whose width matches
 * exactly and whose height exceeds that branch's threshold. They then give the button a fixed
 * pixel height and horizontal margins inside a LinearLayout and apply the keyboard_btn background.
 * The four-argument form takes its margins from the caller and always clears padding, while the
 * two-argument form uses the table's margins. Screens not listed fall to a 100 px default height.
 */
package fendefen.indonesian.dslrblur.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;

import fendefen.indonesian.dslrblur.R;

/**
 * The three constructors only pass through to Button, so the key can be built from XML or in code
 * and sized afterwards.
 */
public class Indo_KeyboardButton extends Button {
    public Indo_KeyboardButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public Indo_KeyboardButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public Indo_KeyboardButton(Context context) {
        super(context);
    }

    /**
     * Gives the key width ll and a height chosen by screen size. For example, a 1080 x 1920
     * display fails the 1440 and 768 tests, then matches 1080 with 1920 > 1750, and gets 130 px
     * height with 5 px margins. A 720 x 1280 display matches no branch and gets 100 px with 4 px
     * margins.
     */
    public void setLayoutParams(int ll, int hh) {

        float d_width, d_height;

        // These are raw pixels, so the heights and margins below are pixels, not dp, and do not
        // scale with density.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        d_width = displayMetrics.widthPixels;
        d_height = displayMetrics.heightPixels;

        // Branches are tested in order and the first match wins. Width must equal the listed value
        // exactly, while height only needs to exceed the threshold, so a 1080 x 1700 screen falls
        // to the default.
        if (d_width == 1440 && d_height > 2300) {
            int h = 130;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(5, 0, 5, 0);
            // This calls View's setLayoutParams(ViewGroup.LayoutParams) overload, not this method,
            // so there is no recursion.
            setLayoutParams(params);
            // Setting the background applies the drawable's padding, if it has any. Branches that
            // do not call setPadding afterwards keep that padding.
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else if (d_width == 768 && d_height > 1150) {
            int h = 90;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(4, 0, 4, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            // Only the 768, 1080 and 1200 branches clear padding in this method; the others leave
            // it as the background set it.
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 1080 && d_height > 1750) {
            int h = 130;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(5, 0, 5, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 1200 && d_height > 1750) {
            int h = 130;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(5, 0, 5, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 800 && d_height > 1050) {
            int h = 90;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(4, 0, 4, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else if (d_width == 480 && d_height > 650) {
            // This is the smallest height in the table. The 480, 540 and 240 branches all use 70
            // px with 3 px margins.
            int h = 70;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(3, 0, 3, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else if (d_width == 540 && d_height > 900) {
            int h = 70;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(3, 0, 3, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else if (d_width == 1536 && d_height > 1800) {
            int h = 90;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(4, 0, 4, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else if (d_width == 2560 && d_height > 1400) {
            int h = 120;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(5, 0, 5, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else if (d_width == 240 && d_height > 280) {
            int h = 70;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(3, 0, 3, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        } else {
            int h = 100;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(4, 0, 4, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
        }

    }

    /**
     * Uses the same resolution lookup with its own heights, but the left and right margins come
     * from ml and mr, and every branch zeroes padding. For example, a 1440 x 2560 display gets 180
     * px height, while 1080 x 1920 gets 150 px, which is 20 px taller than the two-argument form
     * gives.
     */
    public void setLayoutParams(int ll, int hh, int ml, int mr) {

        float d_width, d_height;

        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        d_width = displayMetrics.widthPixels;
        d_height = displayMetrics.heightPixels;


        if (d_width == 1440 && d_height > 2300) {
            // Heights here differ from the two-argument table: they are taller on the 1440, 1080,
            // 1200 and 2560 widths and shorter on the other listed widths.
            int h = 180;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 768 && d_height > 1150) {
            int h = 80;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 1080 && d_height > 1750) {
            int h = 150;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 1200 && d_height > 1750) {
            int h = 150;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 800 && d_height > 1050) {
            int h = 80;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 480 && d_height > 650) {
            int h = 60;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 540 && d_height > 900) {
            int h = 60;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 1536 && d_height > 1800) {
            int h = 80;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 2560 && d_height > 1400) {
            int h = 150;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else if (d_width == 240 && d_height > 280) {
            int h = 60;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        } else {
            // The default height of 100 px is the same as in the two-argument form.
            int h = 100;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ll, h);
            params.setMargins(ml, 0, mr, 0);
            setLayoutParams(params);
            this.setBackgroundResource(R.drawable.keyboard_btn);
            this.setPadding(0, 0, 0, 0);
        }

    }
}
