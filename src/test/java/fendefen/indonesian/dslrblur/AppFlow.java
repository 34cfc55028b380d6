package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;

/**
 * Runs the app as a user does: screens are opened from the intents the app itself starts.
 */
public final class AppFlow {

    private AppFlow() {
    }

    private static Path storage;

    /**
     * Points external storage at one folder for the whole run, as a device keeps it, and returns
     * the app's folder in it, emptied. (The app keeps that folder's path in a static field.)
     */
    public static File appFolder() {
        try {
            if (storage == null) {
                storage = Files.createTempDirectory("storage");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        File folder = new File(storage.toFile(), RuntimeEnvironment.getApplication().getString(R.string.folder_name));
        File[] old = folder.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        return folder;
    }

    /** Points external storage where nothing can be written, below a plain file, as when it is gone. */
    public static void unwritableStorage() {
        try {
            ShadowEnvironment.setExternalStorageDirectory(Files.createTempFile("storage", ".txt").resolve("storage"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The first screen, opened with its permissions held, as after a grant. */
    public static Indo_FirstActivity firstScreen() {
        appFolder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(Indo_FirstActivity.class).setup().get();
    }

    /** Opens the screen that `from` started last, checking that it is a `type`. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = awaitStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Lets the main looper and the background tasks run until `done` holds, for at most 10 s.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits as `await` does until `from` has started a screen, and returns that screen's intent. */
    public static Intent awaitStarted(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Writes a JPEG of black and white 16 px squares: sharp, its pixels are near black or white. */
    public static File picture(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, ((x / 16 + y / 16) % 2 == 0) ? Color.BLACK : Color.WHITE);
            }
        }
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    /**
     * How far the pixels in the rectangle lie from pure black or white, on average: near 0 where
     * the squares are sharp, far higher where they are blurred.
     */
    public static double greyness(Bitmap bitmap, int left, int top, int right, int bottom) {
        double sum = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int level = Color.green(bitmap.getPixel(x, y));
                sum += Math.min(level, 255 - level);
            }
        }
        return sum / ((right - left) * (bottom - top));
    }

    /** A one-finger stroke on the view from (x0, y0) to (x1, y1), in the view's coordinates. */
    public static void stroke(View view, float x0, float y0, float x1, float y1) {
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }
}
