// Stand-in for the showcase library's shared settings: overlay mask colour, text colours and the
// delay before each following hint of a sequence appears.
package uk.co.deanwild.materialshowcaseview;

import android.graphics.Color;

public class ShowcaseConfig {

    private int maskColor = 0xDD000000;
    private int contentTextColor = Color.WHITE;
    private int dismissTextColor = Color.WHITE;
    private long delay = 0L;

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public int getMaskColor() {
        return maskColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public void setDismissTextColor(int dismissTextColor) {
        this.dismissTextColor = dismissTextColor;
    }

    public int getDismissTextColor() {
        return dismissTextColor;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
