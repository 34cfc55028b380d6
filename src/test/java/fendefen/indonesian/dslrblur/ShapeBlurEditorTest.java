package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fendefen.indonesian.dslrblur.activity.Indo_AddTextOnImageActivity;
import fendefen.indonesian.dslrblur.activity.Indo_CropActivity;
import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;
import fendefen.indonesian.dslrblur.activity.Indo_ShapeBlurMainEditActivity;
import fendefen.indonesian.dslrblur.other.Indo_BlurView;
import fendefen.indonesian.dslrblur.views.Indo_CircleOverlayView;
import fendefen.indonesian.dslrblur.views.Indo_MyShape;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The shape blur editor, on a phone-sized screen: on Robolectric's default 320x470 px
 * screen the editor's size math (height - 2 * bar - 134400 / height) leaves a 73 px photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShapeBlurEditorTest {

    private static final String[] SIMPLE = {"drawCircle", "drawSquare", "drawStar", "drawRhombus",
        "drawHexagon", "drawDiamond", "drawOval", "drawWater"};
    private static final String[] COMPLEX = {"drawButterfly", "drawHeart", "drawBird", "drawCloud",
        "drawLikeStar", "drawApple", "drawBalloons", "drawMickeyFace", "drawLeaps", "drawFlower",
        "drawThumsUp", "drawShapeOne", "drawShapeTwo", "drawShapeThree", "drawShapeFour",
        "drawShapeFive", "drawShapeSix"};

    @Test
    public void userCutsShapesOutOfTheBlurAndSaves() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        first.findViewById(R.id.imgShapeBlur).performClick();
        Indo_ShapeBlurMainEditActivity editor = pickAndCrop(first, "complexBlur");

        // The tutorial: five hints, each after the one before is dismissed.
        int[] targets = {R.id.btn_get_images, R.id.btn_simple_shape, R.id.btn_flower_shape, R.id.chkBorder, R.id.sliderview};
        int[] texts = {R.string.change_image, R.string.simple_shape, R.string.complex_shape, R.string.shape_border, R.string.blur_opacity};
        for (int i = 0; i < targets.length; i++) {
            MaterialShowcaseView hint = showcase(editor);
            assertSame(editor.findViewById(targets[i]), hint.getTarget());
            assertEquals(editor.getString(texts[i]), hint.getContentText());
            hint.getDismissButton().performClick();
        }
        assertNull(showcase(editor));

        // Sized to the screen, 1920 - 2 * 168 - 70, and blurred at the slider's radius, 10.
        Bitmap sharp = Indo_ShapeBlurMainEditActivity.indo_topbitmap;
        assertEquals(1514, sharp.getWidth());
        assertEquals(1514, sharp.getHeight());
        assertTrue(Indo_ShapeBlurMainEditActivity.indo_foregroundbitmap.sameAs(
                Indo_BlurView.createBitmap_ScriptIntrinsicBlur(editor, sharp, 10)));
        // The photo starts sharp inside the circle.
        assertCut(editor, "drawCircle", true);
        // Sliding to the left remakes the blur from the sharp copy, at radius 0 (held at 1).
        View slider = editor.findViewById(R.id.slider_view_seek_bar);
        AppFlow.stroke(slider, slider.getWidth() / 2f, slider.getHeight() / 2f, 0, slider.getHeight() / 2f);
        assertTrue(Indo_ShapeBlurMainEditActivity.indo_foregroundbitmap.sameAs(
                Indo_BlurView.createBitmap_ScriptIntrinsicBlur(editor, sharp, 1)));
        assertTrue(AppFlow.greyness(overlay(editor).getBitmap(), 700, 700, 800, 800) < 30);
        AppFlow.stroke(slider, 0, slider.getHeight() / 2f, slider.getWidth() * 10f / 25, slider.getHeight() / 2f);

        // Simple shapes: the panel replaces the slider, and the one-time hint shows on the circle.
        editor.findViewById(R.id.btn_simple_shape).performClick();
        assertPanels(editor, View.GONE, View.VISIBLE, View.GONE);
        MaterialShowcaseView reverse = showcase(editor);
        assertSame(editor.findViewById(R.id.drawCircle), reverse.getTarget());
        assertEquals(editor.getString(R.string.reverse_effect), reverse.getContentText());
        reverse.getDismissButton().performClick();
        tapEach(editor, SIMPLE);

        editor.findViewById(R.id.btn_flower_shape).performClick();
        assertPanels(editor, View.GONE, View.GONE, View.VISIBLE);
        assertNull(showcase(editor));
        tapEach(editor, COMPLEX);
        editor.findViewById(R.id.btn_simple_shape).performClick();
        assertPanels(editor, View.GONE, View.VISIBLE, View.GONE);
        editor.findViewById(R.id.btn_simple_shape).performClick();
        assertPanels(editor, View.VISIBLE, View.GONE, View.GONE);

        // The border box takes the white outline round the hole away and puts it back.
        Bitmap outlined = overlay(editor).getBitmap();
        editor.findViewById(R.id.chkBorder).performClick();
        Bitmap plain = overlay(editor).getBitmap();
        assertTrue(outline(outlined, plain) > 300);
        editor.findViewById(R.id.chkBorder).performClick();
        assertTrue(outline(overlay(editor).getBitmap(), plain) > 300);

        // The star, sharp against the blur, saved.
        editor.findViewById(R.id.drawStar).performClick();
        editor.findViewById(R.id.okbtn).performClick();
        Intent text = AppFlow.awaitStarted(editor);
        assertEquals(Indo_AddTextOnImageActivity.class.getName(), text.getComponent().getClassName());
        File saved = new File(text.getStringExtra("data"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.folder_name)), saved.getParentFile());
        assertTrue(saved.getName().matches(editor.getString(R.string.shape_save_name) + "\\d+\\.jpg"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            in.read(head);
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        int s = picture.getWidth();  // the photo's own size; the overlay was 1080 px
        assertTrue(AppFlow.greyness(picture, 170 * s / 1080, 170 * s / 1080, 200 * s / 1080, 200 * s / 1080) < 20);
        assertTrue(AppFlow.greyness(picture, 600 * s / 1080, 600 * s / 1080, 1000 * s / 1080, 1000 * s / 1080) > 60);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void tutorialShowsOnceAndChangeImageAndBackLeave() throws Exception {
        Indo_ShapeBlurMainEditActivity editor = openEditorPastTutorial();

        // Change image: the same dialog, and a gallery pick goes through the crop to a new editor.
        editor.findViewById(R.id.btn_get_images).performClick();
        Indo_ShapeBlurMainEditActivity again = pickAndCrop(editor, "complexBlur");
        assertTrue(editor.isFinishing());
        assertNull(showcase(again));

        again.findViewById(R.id.btn_back_back).performClick();
        Intent back = AppFlow.awaitStarted(again);
        assertEquals(Indo_FirstActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void failedSaveStaysInTheEditorWithAMessage() throws Exception {
        Indo_ShapeBlurMainEditActivity editor = openEditorPastTutorial();
        AppFlow.unwritableStorage();
        editor.findViewById(R.id.okbtn).performClick();
        AppFlow.await(() -> ShadowToast.showedToast(editor.getString(R.string.save_tost_msg)));
        assertTrue(ShadowToast.showedToast(editor.getString(R.string.save_tost_msg)));
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void dragMovesTheShapeAndPinchZoomsItBetween1xAnd5x() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        Indo_ShapeBlurMainEditActivity.indo_foregroundbitmap = photo;
        Indo_ShapeBlurMainEditActivity.indo_topbitmap = photo;
        Indo_CircleOverlayView view = new Indo_CircleOverlayView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1080);
        view.setShapeBorderIsChecked(false);
        // The circle: centre (180, 180), radius 115. A drag moves it by the finger's way.
        assertEquals(295, holeRight(view, 180, 180));
        AppFlow.stroke(view, 200, 200, 500, 400);
        assertEquals(595, holeRight(view, 480, 380));
        // Pinching in at 1x keeps 1x; pinching out past 5x stops at 5x; a drag then still follows the finger.
        pinch(view, 480, 380, 2000, 600);
        assertEquals(595, holeRight(view, 480, 380));
        pinch(view, 480, 380, 300, 3300);
        assertEquals(1055, holeRight(view, 480, 380));
        AppFlow.stroke(view, 300, 300, 200, 300);
        assertEquals(955, holeRight(view, 380, 380));
    }

    /**
     * The overlay draws the shapes at their own fixed coordinates, so each must be a real figure
     * of about the same size in the box 65..305 that the circle (180, 180, radius 115) fills.
     */
    @Test
    public void everyShapeFillsAboutTheSameBoxInTheOverlaysCorner() throws Exception {
        for (String shape : concat(SIMPLE, COMPLEX)) {
            boolean[] in = shapeMask(shape, 400);
            int area = 0;
            int minX = 400, minY = 400, maxX = 0, maxY = 0;
            for (int i = 0; i < in.length; i++) {
                if (in[i]) {
                    area++;
                    minX = Math.min(minX, i % 400);
                    maxX = Math.max(maxX, i % 400);
                    minY = Math.min(minY, i / 400);
                    maxY = Math.max(maxY, i / 400);
                }
            }
            assertTrue(shape + " " + minX + "," + minY + "-" + maxX + "," + maxY,
                    minX >= 60 && minY >= 60 && maxX <= 310 && maxY <= 310 && maxX - minX > 100 && maxY - minY > 100);
            assertTrue(shape + " area " + area, area > 12000);
        }
    }

    /** The Shape Blur tile, a gallery pick and the crop, with the tutorial dismissed. */
    private static Indo_ShapeBlurMainEditActivity openEditorPastTutorial() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        first.findViewById(R.id.imgShapeBlur).performClick();
        Indo_ShapeBlurMainEditActivity editor = pickAndCrop(first, "complexBlur");
        for (MaterialShowcaseView hint = showcase(editor); hint != null; hint = showcase(editor)) {
            hint.getDismissButton().performClick();
        }
        return editor;
    }

    /** Picks the picture in the dialog that `from` shows, then crops it: the editor opened. */
    private static Indo_ShapeBlurMainEditActivity pickAndCrop(Activity from, String mode) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.imgDialogGallery).performClick();
        Intent pick = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = AppFlow.picture(new File(from.getCacheDir(), "photo.jpg"), 1200, 900);
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Indo_CropActivity crop = AppFlow.next(from, Indo_CropActivity.class);
        assertEquals(mode, crop.getIntent().getStringExtra("witchButtonClick"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        crop.findViewById(R.id.btnnext).performClick();
        return AppFlow.next(crop, Indo_ShapeBlurMainEditActivity.class);
    }

    /** The hint showing over the activity after the sequence's 200 ms delay, or null. */
    private static MaterialShowcaseView showcase(Activity activity) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static Indo_CircleOverlayView overlay(Activity editor) {
        return editor.findViewById(R.id.circleOverlay);
    }

    private static void assertPanels(Activity editor, int slider, int simple, int complex) {
        assertEquals(slider, editor.findViewById(R.id.sliderview).getVisibility());
        assertEquals(simple, editor.findViewById(R.id.sliderviewsimpleshape).getVisibility());
        assertEquals(complex, editor.findViewById(R.id.sliderviewcomplexshape).getVisibility());
    }

    /**
     * Taps each shape twice: it is selected, and the photo is sharp inside it and blurred around,
     * then the other way (the circle, sharp from the start, begins the other way).
     */
    private static void tapEach(Activity editor, String[] shapes) throws Exception {
        for (int i = 0; i < shapes.length; i++) {
            View tile = editor.findViewById(editor.getResources().getIdentifier(shapes[i], "id", editor.getPackageName()));
            boolean sharpInside = !shapes[i].equals("drawCircle");
            tile.performClick();
            assertNotEquals(Color.WHITE, ((ColorDrawable) tile.getBackground()).getColor());
            assertCut(editor, shapes[i], sharpInside);
            tile.performClick();
            assertCut(editor, shapes[i], !sharpInside);
            if (i > 0) {
                View before = editor.findViewById(editor.getResources().getIdentifier(shapes[i - 1], "id", editor.getPackageName()));
                assertEquals(Color.WHITE, ((ColorDrawable) before.getBackground()).getColor());
            }
        }
    }

    /**
     * The overlay shows the picture with exactly the shape cut out, over the photo view: sharp
     * photo under a blurred overlay, or the other way.
     */
    private static void assertCut(Activity editor, String shape, boolean sharpInside) throws Exception {
        Bitmap photo = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img)).getDrawable()).getBitmap();
        Bitmap over = overlay(editor).getBitmap();
        assertEquals(shape, sharpInside, AppFlow.greyness(photo, 0, 0, 100, 100) < 20);
        assertEquals(shape, sharpInside, AppFlow.greyness(over, 700, 700, 800, 800) > 60);
        boolean[] in = shapeMask(shape, 400);
        int[] pixels = new int[400 * 400];
        over.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        int wrong = 0;
        for (int i = 0; i < pixels.length; i++) {
            wrong += in[i] == (Color.alpha(pixels[i]) < 128) ? 0 : 1;
        }
        assertEquals(shape, 0, wrong);
    }

    /** Which pixels of a size x size square Indo_MyShape fills for the shape. */
    private static boolean[] shapeMask(String shape, int size) throws Exception {
        Bitmap mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Indo_MyShape.class.getMethod(shape, Canvas.class, Paint.class).invoke(new Indo_MyShape(), new Canvas(mask), new Paint());
        int[] pixels = new int[size * size];
        mask.getPixels(pixels, 0, size, 0, 0, size, size);
        boolean[] in = new boolean[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            in[i] = Color.alpha(pixels[i]) >= 128;
        }
        return in;
    }

    /** How many pixels are white with the border and not without it. */
    private static int outline(Bitmap with, Bitmap without) {
        int n = 0;
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                n += with.getPixel(x, y) == Color.WHITE && without.getPixel(x, y) != Color.WHITE ? 1 : 0;
            }
        }
        return n;
    }

    /** The right edge of the round hole centred at (x, y): the first opaque pixel right of it. */
    private static int holeRight(Indo_CircleOverlayView view, int x, int y) {
        Bitmap bitmap = view.getBitmap();
        assertEquals(0, Color.alpha(bitmap.getPixel(x, y)));
        while (x < bitmap.getWidth() - 1 && Color.alpha(bitmap.getPixel(x, y)) < 128) {
            x++;
        }
        return x;
    }

    /**
     * Two fingers above and below (x, y), from `from` px apart to `to` px apart; the first finger
     * lifts, and the other rests a moment before it lifts too.
     */
    private static void pinch(View view, float x, float y, float from, float to) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        coords[0].y = y - from / 2;
        coords[1].y = y + from / 2;
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, 1, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, t += 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        for (int step = 1; step <= 10; step++) {
            float span = from + (to - from) * step / 10;
            coords[0].y = y - span / 2;
            coords[1].y = y + span / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(0, t += 10, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, t += 10, MotionEvent.ACTION_POINTER_UP,
                2, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        MotionEvent.PointerProperties[] rest = {props[1]};
        MotionEvent.PointerCoords[] restAt = {coords[1]};
        view.dispatchTouchEvent(MotionEvent.obtain(0, t += 10, MotionEvent.ACTION_MOVE, 1, rest, restAt, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, t + 10, MotionEvent.ACTION_UP, 1, rest, restAt, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    private static String[] concat(String[] a, String[] b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
