package fendefen.indonesian.dslrblur.other;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps in Java with a box blur run three times over rows and columns, which comes close
 * to a Gaussian blur.
 */
public class Indo_BlurView {

    /**
     * The bitmap blurred with that radius: in place when canReuseInBitmap and the bitmap is
     * mutable, else in a copy. A radius below 1 leaves the pixels as they are.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, 1, w);
            boxBlur(tmp, pix, h, w, radius, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * A blurred copy of the same size. The radius is held in ScriptIntrinsicBlur's range, above 0
     * and up to 25; the blur itself is computed by doBlur.
     */
    public static Bitmap createBitmap_ScriptIntrinsicBlur(Context context, Bitmap src, float radius) {
        int r = Math.max(1, Math.min(25, Math.round(radius)));
        return doBlur(src, r, false);
    }

    /**
     * Averages each line of in over a window of 2 * radius + 1, clamped at the edges, into out.
     * step is the distance between neighbours on a line and lineStep between lines, so the same
     * loop serves rows (1, w) and columns (w, 1).
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int add = in[start + Math.min(i + radius + 1, length - 1) * step];
                int drop = in[start + Math.max(i - radius, 0) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }
}
