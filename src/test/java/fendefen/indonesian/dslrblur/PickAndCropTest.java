/*
 * Follows a picture from a tile through the Camera or Gallery dialog into the square crop and on
 * to the matching editor. It also covers cancelled and unreadable picks, editors handed an
 * unreadable picture, and how the crop screen turns and fits pictures. pick returns the intent the
 * dialog started, so each test answers it with receiveResult. For camera picks, the test first
 * writes the picture to the file named in EXTRA_OUTPUT, then answers with no data. shown reads the
 * bitmap the crop view displays.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fendefen.indonesian.dslrblur.activity.Indo_BlurMainEditActivity;
import fendefen.indonesian.dslrblur.activity.Indo_CropActivity;
import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;
import fendefen.indonesian.dslrblur.activity.Indo_ShapeBlurMainEditActivity;
import fendefen.indonesian.dslrblur.utils.Indo_Utils;

/**
 * A tile, the Camera/Gallery dialog, the pick, the square crop and the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {

    private static File photo(String name, int width, int height) throws Exception {
        // Test pictures are written to the application's cache directory.
        return AppFlow.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), width, height);
    }

    /** Taps the tile, then the dialog's camera or gallery image; returns the intent started. */
    private static Intent pick(Indo_FirstActivity first, int tile, int source) {
        first.findViewById(tile).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // This is null if the dialog started nothing.
        return shadowOf(first).getNextStartedActivity();
    }

    /** The picture the crop screen shows. */
    private static Bitmap shown(Indo_CropActivity crop) {
        ViewGroup view = crop.findViewById(R.id.cropImageView);
        // The displayed bitmap is found as the first ImageView among the crop view's children;
        // null means none is present.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof ImageView) {
                return ((BitmapDrawable) ((ImageView) child).getDrawable()).getBitmap();
            }
        }
        return null;
    }

    @Test
    public void blurTileGalleryPickCropsSquareIntoBlurEditor() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        Intent pick = pick(first, R.id.imgBlur, R.id.imgDialogGallery);
        // The gallery choice starts an ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo("gallery.jpg", 400, 300))));
        assertTrue(first.isFinishing());

        // Peeking leaves the intent queued, so AppFlow.next can still take it on the following
        // line.
        Intent toCrop = shadowOf(first).peekNextStartedActivity();
        // These extras tell the crop screen the picture came from the Blur tile on the first
        // screen; the shape test below ends in the shape editor instead.
        assertEquals("simpleBlur", toCrop.getStringExtra("witchButtonClick"));
        assertTrue(toCrop.getBooleanExtra("isFromMain", false));
        Indo_CropActivity crop = AppFlow.next(first, Indo_CropActivity.class);
        // A 400 by 300 picture is shown at full width, so it is not scaled.
        assertEquals(400, shown(crop).getWidth());
        // The crop window is set up after layout, so the looper runs before its rectangle is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RectF window = ((CropImageView) crop.findViewById(R.id.cropImageView)).getActualCropRect();
        // The crop window is square to within 1 px.
        assertEquals(window.width(), window.height(), 1f);

        crop.findViewById(R.id.btnnext).performClick();
        // The crop is written to mFileTemp, and the decoded file is square.
        Bitmap cropped = BitmapFactory.decodeFile(Indo_FirstActivity.mFileTemp.getPath());
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(Indo_BlurMainEditActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shapeTileCameraShotCropsIntoShapeEditor() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        Intent camera = pick(first, R.id.imgShapeBlur, R.id.imgDialogCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to the EXTRA_OUTPUT file. The test writes a 300 by 400 picture there,
        // and the crop shows it 300 wide.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        AppFlow.picture(new File(output.getPath()), 300, 400);
        shadowOf(first).receiveResult(camera, Activity.RESULT_OK, null);

        Indo_CropActivity crop = AppFlow.next(first, Indo_CropActivity.class);
        assertEquals(300, shown(crop).getWidth());
        crop.findViewById(R.id.btnnext).performClick();
        assertEquals(Indo_ShapeBlurMainEditActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPickStaysOnFirstScreen() {
        Indo_FirstActivity first = AppFlow.firstScreen();
        Intent pick = pick(first, R.id.imgBlur, R.id.imgDialogGallery);
        // A cancelled pick starts nothing and keeps the first screen open.
        shadowOf(first).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());
    }

    @Test
    public void unreadablePickHidesNextAndBackLeadsToFirstScreen() {
        Indo_FirstActivity first = AppFlow.firstScreen();
        Intent pick = pick(first, R.id.imgBlur, R.id.imgDialogGallery);
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/no/such/picture.jpg"))));
        Indo_CropActivity crop = AppFlow.next(first, Indo_CropActivity.class);
        // An unreadable picture hides Next and shows the crop_tost_msg toast.
        assertEquals(View.GONE, crop.findViewById(R.id.btnnext).getVisibility());
        assertEquals(crop.getString(R.string.crop_tost_msg), ShadowToast.getTextOfLatestToast());

        // Both the back button and system back lead to the first screen.
        crop.findViewById(R.id.btnback).performClick();
        assertEquals(Indo_FirstActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        crop.onBackPressed();
        assertEquals(Indo_FirstActivity.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());

        // A camera that wrote no photo: the same.
        ShadowToast.reset();
        first = AppFlow.firstScreen();
        Intent camera = pick(first, R.id.imgBlur, R.id.imgDialogCamera);
        // Deleting the output file makes the camera answer point at nothing.
        new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).delete();
        shadowOf(first).receiveResult(camera, Activity.RESULT_OK, null);
        crop = AppFlow.next(first, Indo_CropActivity.class);
        assertEquals(View.GONE, crop.findViewById(R.id.btnnext).getVisibility());
        assertEquals(crop.getString(R.string.crop_tost_msg), ShadowToast.getTextOfLatestToast());
    }

    /** An editor given a picked picture that can't be read says so and opens the first screen. */
    @Test
    public void editorsLeaveAPictureThatCantBeRead() {
        for (Class<? extends Activity> type : new Class[]{Indo_BlurMainEditActivity.class, Indo_ShapeBlurMainEditActivity.class}) {
            // The folder is prepared on each pass before the editor is built.
            AppFlow.appFolder();
            ShadowToast.reset();
            // The editors read the static selectedImageUri, so a missing file is set there before
            // building each one.
            Indo_Utils.selectedImageUri = Uri.fromFile(new File("/no/such/picture.jpg"));
            Activity editor = Robolectric.buildActivity(type).setup().get();
            assertEquals(editor.getString(R.string.crop_tost_msg), ShadowToast.getTextOfLatestToast());
            assertEquals(Indo_FirstActivity.class.getName(),
                    shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
            assertTrue(editor.isFinishing());
        }
        // The static is cleared so later tests do not inherit the missing file.
        Indo_Utils.selectedImageUri = null;
    }

    /** Indo_AdjustBitmap, as the crop screen uses it: upright by EXIF, no side past the screen. */
    @Test
    public void cropShowsPicturesUprightAndFitted() throws Exception {
        int screenHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        File turned = photo("turned.jpg", 400, 200);
        ExifInterface exif = new ExifInterface(turned.getPath());
        // ORIENTATION_ROTATE_90 on a 400 by 200 picture should be shown upright, turned to 200 by
        // 400.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // A picture three screen heights wide is scaled so its width equals the screen height, H,
        // making it H by H/3 to within 1 px.
        File large = photo("large.jpg", 3 * screenHeight, screenHeight);

        for (File file : new File[]{turned, large}) {
            Indo_FirstActivity first = AppFlow.firstScreen();
            Intent pick = pick(first, R.id.imgBlur, R.id.imgDialogGallery);
            shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            Bitmap shown = shown(AppFlow.next(first, Indo_CropActivity.class));
            if (file == turned) {
                assertEquals(200, shown.getWidth());
                assertEquals(400, shown.getHeight());
            } else {
                assertEquals(screenHeight, shown.getWidth());
                assertEquals(screenHeight / 3, shown.getHeight(), 1);
            }
        }

        // A camera shot in temp.jpg goes through decodeFile and adjustImageOrientation.
        Indo_FirstActivity first = AppFlow.firstScreen();
        Intent camera = pick(first, R.id.imgBlur, R.id.imgDialogCamera);
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        AppFlow.picture(shot, 400, 200);
        exif = new ExifInterface(shot.getPath());
        // ORIENTATION_ROTATE_270 also swaps the sides: 400 by 200 becomes 200 by 400.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        shadowOf(first).receiveResult(camera, Activity.RESULT_OK, null);
        Bitmap shown = shown(AppFlow.next(first, Indo_CropActivity.class));
        assertEquals(200, shown.getWidth());
        assertEquals(400, shown.getHeight());
    }
}
