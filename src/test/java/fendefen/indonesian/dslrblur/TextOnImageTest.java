/*
 * Drives the text-on-picture screen under Robolectric. Before each test, a black 400 x 400 picture
 * is written to the app folder and the screen is opened on its path; the folder, the file and the
 * controller are kept in fields that the tests and addText share. addText leaves for the text
 * screen, taps letter keys, saves and returns, which adds one sticker to the frame. The tests then
 * drag, turn and save, and inspect the written file pixel by pixel.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fendefen.indonesian.dslrblur.activity.Indo_AddTextActivity;
import fendefen.indonesian.dslrblur.activity.Indo_AddTextOnImageActivity;
import fendefen.indonesian.dslrblur.activity.Indo_BlurMainEditActivity;
import fendefen.indonesian.dslrblur.activity.Indo_MyCreationActivity;
import fendefen.indonesian.dslrblur.other.Indo_Constant;
import fendefen.indonesian.dslrblur.views.Indo_SingleFingerView;

/**
 * Text on the picture: the saved edit of the blur editor is shown, texts made on the
 * text screen come back as stickers that move and turn, and Done saves the picture with them.
 */
@RunWith(RobolectricTestRunner.class)
public class TextOnImageTest {

    private File folder;
    private File edit;
    /**
     * A controller rather than a bare activity, so addText can drive pause, stop, restart and
     * resume.
     */
    private ActivityController<Indo_AddTextOnImageActivity> screen;

    /** The blur editor's saved edit: a black 400 px picture in the app's folder, opened as the editor opens it. */
    @Before
    public void openSavedEdit() throws IOException {
        // indo_bmap is static and outlives each test, so it is cleared before a new one.
        Indo_AddTextActivity.indo_bmap = null;
        folder = AppFlow.appFolder();
        edit = new File(folder, "edit.jpg");
        folder.mkdirs();
        Bitmap black = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        FileOutputStream out = new FileOutputStream(edit);
        black.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Indo_AddTextOnImageActivity.class)
                .putExtra(Indo_Constant.data, edit.getPath());
        // visible() attaches the window so the views get measured and laid out; the sticker's
        // width and height used later come from that layout.
        screen = Robolectric.buildActivity(Indo_AddTextOnImageActivity.class, intent).setup().visible();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textsBecomeStickersThatMoveTurnAndAreSavedOnThePicture() throws Exception {
        Indo_AddTextOnImageActivity image = screen.get();
        FrameLayout frame = image.findViewById(R.id.frame);
        Bitmap mm = addText("mm");
        // Index 1 is the first sticker; after two texts the frame holds 3 children, one per text
        // plus the child that was already there.
        View sticker = frame.getChildAt(1);
        assertTrue(sticker instanceof Indo_SingleFingerView);
        // The push handle at the lower right corner, pushed a quarter turn round the centre.
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        // Drags the lower-right corner from (w/2, h/2) off the centre to (-h/2, w/2), the same
        // vector turned 90 degrees clockwise on screen; for a 100 x 40 text, from (cx+50, cy+20)
        // to (cx-20, cy+50).
        AppFlow.stroke(sticker, cx + mm.getWidth() / 2f, cy + mm.getHeight() / 2f, cx - mm.getHeight() / 2f, cy + mm.getWidth() / 2f);
        AppFlow.stroke(sticker, cx, cy, cx + 80, cy);
        addText("i");
        assertEquals(3, frame.getChildCount());

        image.findViewById(R.id.img_done).performClick();
        Intent next = AppFlow.awaitStarted(image);
        assertEquals(Indo_MyCreationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(edit.exists());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches(image.getString(R.string.blur_save_name) + "\\d+\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(frame.getWidth(), picture.getWidth());
        // The turned "mm" stands upright right of the centre, the "i" at the centre; no handle shows.
        int[] box = whiteBox(picture, (int) cx + 20, picture.getWidth());
        // Upright means the white box is over twice as tall as it is wide, which holds only if the
        // quarter turn stuck.
        assertTrue("mm upright: " + box[0] + ".." + box[2] + " x " + box[1] + ".." + box[3], box[3] - box[1] > 2 * (box[2] - box[0]));
        assertTrue("mm moved right: " + box[0], box[0] > cx + 21);
        int[] i = whiteBox(picture, 0, (int) cx + 20);
        // The "i" is added and never moved, so its white columns must centre within 15 px of the
        // frame's centre.
        assertEquals(cx, (i[0] + i[2]) / 2f, 15);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int c = picture.getPixel(x, y);
                // Any pixel with blue over 150 and red under 100 counts as handle colour; white
                // text and the black ground both fail this check.
                assertFalse("handle at " + x + "," + y, Color.blue(c) > 150 && Color.red(c) < 100);
            }
        }
    }

    @Test
    public void doneWithoutTextSavesThePictureAndBackOpensTheBlurEditor() {
        screen.get().findViewById(R.id.img_done).performClick();
        AppFlow.awaitStarted(screen.get());
        assertFalse(edit.exists());
        Bitmap picture = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        assertArrayEquals(new int[]{400, 400}, new int[]{picture.getWidth(), picture.getHeight()});

        // A second screen on the same intent, built after the edit file was deleted, must still
        // send Back to the blur editor and finish.
        Indo_AddTextOnImageActivity again = Robolectric.buildActivity(Indo_AddTextOnImageActivity.class, screen.getIntent()).setup().get();
        again.findViewById(R.id.btn_back).performClick();
        assertEquals(Indo_BlurMainEditActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void failedSaveKeepsThePictureAndTheScreen() {
        AppFlow.unwritableStorage();
        screen.get().findViewById(R.id.img_done).performClick();
        // Waits until the toast has been shown, so the remaining checks see the screen's state
        // after the failure was reported.
        AppFlow.await(() -> ShadowToast.showedToast(screen.get().getString(R.string.save_tost_msg)));
        assertTrue(ShadowToast.showedToast(screen.get().getString(R.string.save_tost_msg)));
        assertTrue(edit.exists());
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());
        assertFalse(screen.get().isFinishing());
    }

    /** Text button, typing on the text screen's keyboard, save, and back to this screen; returns the text made. */
    private Bitmap addText(String word) {
        screen.get().findViewById(R.id.img_text).performClick();
        // The screen is paused and stopped as it would be behind the text screen, then restarted
        // and resumed afterwards; the new sticker appears only after that return and an idle.
        screen.pause().stop();
        Indo_AddTextActivity text = AppFlow.next(screen.get(), Indo_AddTextActivity.class);
        for (char c : word.toUpperCase().toCharArray()) {
            // Each upper-cased letter is looked up as a view named x plus the letter, so "mm" taps
            // the xM key twice.
            text.findViewById(text.getResources().getIdentifier("x" + c, "id", text.getPackageName())).performClick();
        }
        text.findViewById(R.id.save).performClick();
        assertTrue(text.isFinishing());
        Bitmap made = Indo_AddTextActivity.indo_bmap;
        screen.restart().resume();
        ShadowLooper.idleMainLooper();
        return made;
    }

    /** Bounds {left, top, right, bottom} of the white pixels in the columns from x0 to x1. */
    private static int[] whiteBox(Bitmap picture, int x0, int x1) {
        // Starts inverted so that any white pixel narrows it; if none is found, it stays {MAX,
        // MAX, -1, -1}.
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int x = x0; x < x1; x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                if (Color.red(picture.getPixel(x, y)) > 200 && Color.blue(picture.getPixel(x, y)) > 200) {
                    box = new int[]{Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }
}
