/*
 * Drives the blur editor under Robolectric, reached from the first screen's Blur tile through a
 * gallery pick and the crop screen. It covers the first-run tutorial, brushing, undo and redo, the
 * eraser, reset, brush size, changing the image, back and saving. openEditor reaches the editor,
 * and finishTutorial dismisses each showcase step that overlay finds on top of the window.
 * awaitLoaded then waits for imglow to get its picture. shown renders the editing frame to a
 * bitmap, and top and lower measure the greyness of two bands: the tests read above 60 as the
 * blurred copy and below 25 as the sharp photo. The FIRST_TIME preference written by the tutorial
 * lasts for the rest of a test, so a second openEditor skips the tutorial.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.winsontan520.WScratchView;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fendefen.indonesian.dslrblur.activity.Indo_AddTextOnImageActivity;
import fendefen.indonesian.dslrblur.activity.Indo_BlurMainEditActivity;
import fendefen.indonesian.dslrblur.activity.Indo_CropActivity;
import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;
import fendefen.indonesian.dslrblur.other.Indo_Constant;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The blur editor, reached from the Blur tile, a gallery pick and the crop.
 */
@RunWith(RobolectricTestRunner.class)
public class BlurEditorTest {

    /** Picks a picture from the gallery for the Blur tile and crops it: the editor opens. */
    private static Indo_BlurMainEditActivity openEditor() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        first.findViewById(R.id.imgBlur).performClick();
        // The tile's dialog offers camera or gallery; the gallery image starts a pick intent,
        // which the next step takes and answers with a file URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDialogGallery).performClick();
        // A 300 by 300 picture in the cache directory stands in for the gallery's choice.
        File photo = AppFlow.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), 300, 300);
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The crop screen is the activity the first screen started after the pick result.
        Indo_CropActivity crop = AppFlow.next(first, Indo_CropActivity.class);
        crop.findViewById(R.id.btnnext).performClick();
        return AppFlow.next(crop, Indo_BlurMainEditActivity.class);
    }

    /** The tutorial's overlay on top of the window, or null. */
    private static MaterialShowcaseView overlay(Activity activity) {
        // Idling a second lets delayed UI work, such as the overlay being shown, run before the
        // decor view is inspected.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is the decor view's last child while a step is up; any other last child
        // means no tutorial, and null is returned.
        View top = decor.getChildAt(decor.getChildCount() - 1);
        return top instanceof MaterialShowcaseView ? (MaterialShowcaseView) top : null;
    }

    /** Dismisses the 7 tutorial steps; the photo then loads. */
    private static void finishTutorial(Indo_BlurMainEditActivity editor) {
        // Seven clicks match the seven targets checked in the first test; a missing step makes
        // overlay return null, and the click then throws.
        for (int i = 0; i < 7; i++) {
            overlay(editor).getDismissButton().performClick();
        }
        // imglow is filled only after the last step, so brushing or drawing before this would see
        // an empty frame.
        awaitLoaded(editor);
    }

    private static void awaitLoaded(Activity editor) {
        ImageView low = editor.findViewById(R.id.imglow);
        AppFlow.await(() -> low.getDrawable() != null);
    }

    /** What the editing frame shows: the scratch layer over imglow. */
    private static Bitmap shown(Activity editor) {
        View frame = editor.findViewById(R.id.frame);
        // Bitmap.createBitmap throws on a zero width or height, so the frame must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame draws its children in order, so the scratch layer lands over imglow as
        // on screen.
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Mean greyness of the top band, where the tests brush, and of a band lower down. */
    private static double top(Bitmap b) {
        // The band runs from x 20 to width−20 and from y 4 to 24, so the stroke at y 14 in
        // brushTop falls inside it.
        return AppFlow.greyness(b, 20, 4, b.getWidth() - 20, 24);
    }

    private static double lower(Bitmap b) {
        // This 20 px band starts at half height, well away from the stroke, so it stays sharp
        // after brushing the top.
        return AppFlow.greyness(b, 20, b.getHeight() / 2, b.getWidth() - 20, b.getHeight() / 2 + 20);
    }

    private static void brushTop(Activity editor) {
        View scratch = editor.findViewById(R.id.scratch_view);
        // A stroke across the full width at y 14 scratches through the top band only.
        AppFlow.stroke(scratch, 0, 14, scratch.getWidth(), 14);
    }

    @Test
    public void firstRunTutorialThenBrushRevealsBlurAndSaveKeepsIt() throws Exception {
        Indo_BlurMainEditActivity editor = openEditor();
        // The tutorial must point at these controls in exactly this order: each pass checks that
        // the current step's target is the next one here.
        int[] targets = {R.id.btn_get_images, R.id.blur, R.id.original, R.id.reset_button, R.id.size, R.id.undo, R.id.redo};
        for (int target : targets) {
            // The editing controls stay hidden while any tutorial step is showing.
            assertFalse(editor.findViewById(R.id.rl_linear).isShown());
            MaterialShowcaseView step = overlay(editor);
            assertEquals(editor.findViewById(target), step.getTarget());
            step.getDismissButton().performClick();
        }
        awaitLoaded(editor);
        // FIRST_TIME is true once the tutorial is done, which is what lets the later run at the
        // end of this test skip it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(editor).getBoolean("FIRST_TIME", false));
        assertTrue(editor.findViewById(R.id.rl_linear).isShown());
        // The blurred copy lies beneath; the sharp photo is on the scratch layer.
        Bitmap low = ((android.graphics.drawable.BitmapDrawable) ((ImageView) editor.findViewById(R.id.imglow)).getDrawable()).getBitmap();
        // imglow holds the blurred copy, so its own lower band already reads as blurred.
        assertTrue(lower(low) > 60);
        // Before any brushing, the composed frame shows the sharp scratch layer on top.
        assertTrue(top(shown(editor)) < 25);

        brushTop(editor);
        // Brushing clears the scratch layer along the stroke, showing the blur beneath in the top
        // band while the lower band stays sharp.
        assertTrue(top(shown(editor)) > 60);
        assertTrue(lower(shown(editor)) < 25);

        editor.findViewById(R.id.okbtn).performClick();
        // Saving runs before the text screen starts, so the test waits for the started intent.
        Intent toText = AppFlow.awaitStarted(editor);
        assertEquals(Indo_AddTextOnImageActivity.class.getName(), toText.getComponent().getClassName());
        // The text screen receives the saved file's path under the Indo_Constant.data key.
        File saved = new File(toText.getStringExtra(Indo_Constant.data));
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.folder_name)),
                saved.getParentFile());
        assertTrue(saved.getName().startsWith(editor.getString(R.string.blur_save_name)));
        byte[] magic = new byte[4];
        new FileInputStream(saved).read(magic);
        // A PNG file begins with 0x89 followed by the letters PNG, so bytes 1 to 3 prove the
        // format whatever the file's name.
        assertEquals("PNG", new String(magic, 1, 3));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture keeps the brushed result: blurred along the stroke, sharp lower down.
        assertTrue(top(picture) > 60);
        assertTrue(lower(picture) < 25);

        // A later run loads the photo at once, with no tutorial.
        Indo_BlurMainEditActivity again = openEditor();
        assertEquals(null, overlay(again));
        assertTrue(again.findViewById(R.id.rl_linear).isShown());
    }

    @Test
    public void failedSaveStaysInTheEditorWithAMessage() throws Exception {
        Indo_BlurMainEditActivity editor = openEditor();
        finishTutorial(editor);
        // Storage is made unwritable only after the photo has loaded, so the failure hits the save
        // alone.
        AppFlow.unwritableStorage();
        editor.findViewById(R.id.okbtn).performClick();
        AppFlow.await(() -> ShadowToast.showedToast(editor.getString(R.string.save_tost_msg)));
        assertTrue(ShadowToast.showedToast(editor.getString(R.string.save_tost_msg)));
        // On failure the editor starts nothing and stays open.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void undoRedoEraserBlurAndReset() throws Exception {
        Indo_BlurMainEditActivity editor = openEditor();
        finishTutorial(editor);
        // With nothing brushed yet, undo and redo show only their toasts.
        editor.findViewById(R.id.undo).performClick();
        assertEquals(editor.getString(R.string.blur_tost_msg_undo), ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.redo).performClick();
        assertEquals(editor.getString(R.string.blur_tost_msg_redo), ShadowToast.getTextOfLatestToast());

        brushTop(editor);
        editor.findViewById(R.id.undo).performClick();
        // The redraw after undo is posted, so the looper must run before the frame is read.
        ShadowLooper.idleMainLooper();
        assertTrue(top(shown(editor)) < 25);
        editor.findViewById(R.id.redo).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(top(shown(editor)) > 60);

        // Eraser: the sharp photo goes beneath, so brushing the blur restores it.
        editor.findViewById(R.id.original).performClick();
        assertTrue(top(shown(editor)) > 60);
        // Brushing the same line now brings the sharp photo back.
        brushTop(editor);
        assertTrue(top(shown(editor)) < 25);
        // Blur again: brushing reveals the blur.
        editor.findViewById(R.id.blur).performClick();
        brushTop(editor);
        assertTrue(top(shown(editor)) > 60);

        editor.findViewById(R.id.reset_button).performClick();
        // Reset both restores the sharp top and empties the scratch view's path list.
        assertTrue(top(shown(editor)) < 25);
        assertEquals(0, ((WScratchView) editor.findViewById(R.id.scratch_view)).mPathList.size());
    }

    @Test
    public void brushSizeChangeImageAndBack() throws Exception {
        Indo_BlurMainEditActivity editor = openEditor();
        finishTutorial(editor);
        View panel = editor.findViewById(R.id.sliderview);
        // The size button toggles the slider panel: the first click shows it, and the second hides
        // it.
        editor.findViewById(R.id.size).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) editor.findViewById(R.id.slider_view_seek_bar)).setProgress(60);
        // The seek bar's progress becomes the scratch view's reveal size unchanged: 60 gives 60.
        assertEquals(60, ((WScratchView) editor.findViewById(R.id.scratch_view)).mRevealSize);
        editor.findViewById(R.id.size).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // Changing the image repeats the dialog, pick and crop steps from inside the editor, which
        // yields a new editor.
        editor.findViewById(R.id.btn_get_images).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDialogGallery).performClick();
        File other = AppFlow.picture(new File(editor.getCacheDir(), "other.jpg"), 200, 200);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(other)));
        Indo_CropActivity crop = AppFlow.next(editor, Indo_CropActivity.class);
        crop.findViewById(R.id.btnnext).performClick();
        Indo_BlurMainEditActivity again = AppFlow.next(crop, Indo_BlurMainEditActivity.class);

        // Back from the editor starts the first screen.
        again.onBackPressed();
        assertEquals(Indo_FirstActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
