/*
 * Robolectric tests that drive Indo_AddTextActivity by dispatching touches. tap and touch send a
 * down and an up, then idle the main looper so that posted work runs. AppFlow follows the intent
 * one screen starts into the next. Dialogs are reached through ShadowDialog, and results are
 * checked on the field, the dialogs, the static indo_bmap and bitmaps rebuilt with the activity's
 * own public methods.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.flask.colorpicker.ColorPickerView;

import fendefen.indonesian.dslrblur.activity.Indo_AddTextActivity;
import fendefen.indonesian.dslrblur.activity.Indo_AddTextOnImageActivity;
import fendefen.indonesian.dslrblur.keyboard.Indo_KeyboardButton;
import fendefen.indonesian.dslrblur.other.Indo_Constant;

/**
 * Making a text on a 1080 x 1920 phone: the in-app keyboard, fonts, colour, 3D shadow
 * and the text bitmap that save hands back to the picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AddTextTest {

    /** The made text is a static field: none before a test, and none left for other tests. */
    @Before
    @After
    public void noTextMade() {
        // emptyTextOnlyShowsTheToast asserts this stays null, so a bitmap left by an earlier test
        // would fail it.
        Indo_AddTextActivity.indo_bmap = null;
    }

    @Test
    public void textMadeInChosenFontColourAndShadowGoesBackToThePicture() throws Exception {
        // A 320 x 320 checkered JPEG in the emptied app folder; its path reaches the editor as the
        // Indo_Constant.data extra.
        File edit = AppFlow.picture(new File(AppFlow.appFolder(), "edit.jpg"), 320, 320);
        Indo_AddTextOnImageActivity image = Robolectric.buildActivity(Indo_AddTextOnImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Indo_AddTextOnImageActivity.class)
                        .putExtra(Indo_Constant.data, edit.getPath())).setup().get();
        image.findViewById(R.id.img_text).performClick();
        // next checks that the editor's started intent names Indo_AddTextActivity, then builds
        // that screen from the intent.
        Indo_AddTextActivity a = AppFlow.next(image, Indo_AddTextActivity.class);
        EditText field = a.findViewById(R.id.edittxt);
        // Starting in lower case: xChange switches to capitals, xH types "H", xChange switches
        // back, xI types "i".
        for (int key : new int[]{R.id.xChange, R.id.xH, R.id.xChange, R.id.xI}) {
            tap(a.findViewById(key));
        }
        assertEquals("Hi", field.getText().toString());
        tap(a.findViewById(R.id.txtrl3));
        // assertSame: the field must hold the very Typeface instance that createFromAsset gives
        // for font/2.ttf.
        assertSame(Typeface.createFromAsset(a.getAssets(), "font/2.ttf"), field.getTypeface());

        tap(a.findViewById(R.id.colourtxt));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour wheel sits somewhere inside the dialog's view tree, so it is searched for by
        // type.
        View wheel = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        // The assertion below expects the point at the wheel's right edge, halfway down, to pick
        // pure red.
        touch(wheel, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Color.RED, field.getCurrentTextColor());

        tap(a.findViewById(R.id.threedtxt));
        Dialog shadow = ShadowDialog.getLatestDialog();
        View bar = shadow.findViewById(R.id.colorbgSlider);
        // On a hue bar running from red round to red, the middle is hue 180, which is cyan; the
        // preview check below counts cyan pixels.
        touch(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        ((SeekBar) shadow.findViewById(R.id.seekBarwidth)).setProgress(100);
        ((SeekBar) shadow.findViewById(R.id.seekBarheight)).setProgress(59);
        Bitmap preview = ((BitmapDrawable) ((ImageView) shadow.findViewById(R.id.showimg)).getDrawable()).getBitmap();
        // More than 100 near-cyan opaque pixels show that the preview draws the shadow in the
        // chosen colour.
        assertTrue(count(preview, Color.CYAN) > 100);
        tap(shadow.findViewById(R.id.done3d));
        assertFalse(shadow.isShowing());

        tap(a.findViewById(R.id.save));
        assertTrue(a.isFinishing());
        // The text bitmap: "Hi" in font/2.ttf and red, with a cyan shadow 10 px right and 5 px down.
        Bitmap text = a.textBitmapIndonesian("Hi", 150, Color.RED, true, "2");
        // sameAs needs equal size, config and every pixel, so the saved bitmap must match this
        // rebuild exactly.
        assertTrue(Indo_AddTextActivity.indo_bmap.sameAs(
                a.addShadowIndonesian(text, text.getHeight(), text.getWidth(), Color.CYAN, 4, 10, 5, "2", true)));
    }

    @Test
    public void keyboardTypesItsLetterCapitalAndSymbolSets() {
        // visible() attaches the window, so the field can take focus and the keyboard panel's
        // visibility can change.
        Indo_AddTextActivity a = Robolectric.buildActivity(Indo_AddTextActivity.class).setup().visible().get();
        EditText field = a.findViewById(R.id.edittxt);
        assertEquals(98, a.findViewById(R.id.xQ).getLayoutParams().width);
        assertEquals(130, a.findViewById(R.id.xQ).getLayoutParams().height);
        // keys[k] types the k-th character of each set, so a set's string lists what each key
        // types in that mode.
        int[] keys = {R.id.xQ, R.id.xW, R.id.xE, R.id.xR, R.id.xT, R.id.xY, R.id.xU, R.id.xI, R.id.xO, R.id.xP,
                R.id.xA, R.id.xS, R.id.xD, R.id.xF, R.id.xG, R.id.xH, R.id.xJ, R.id.xK, R.id.xL,
                R.id.xZ, R.id.xX, R.id.xC, R.id.xV, R.id.xB, R.id.xN, R.id.xM, R.id.xS5, R.id.xS6};
        String typed = "";
        // Each of the two 28-character sets uses every key, including xS5 and xS6 for the two last
        // characters. "q" checks that a second xChange brings back lower case. "Q" checks that
        // leaving symbols with xNum lands in capitals.
        String[] sets = {"qwertyuiopasdfghjklzxcvbnm@.", "QWERTYUIOPASDFGHJKLZXCVBNM,-", "q",
                "1234567890/~!\"#$&_()'?\u00b4[;:=]", "Q"};
        // Tapped after the set of the same index: xChange, xChange, xNum into symbols, xNum out of
        // them, then xSpace, which adds the trailing space.
        int[] switchAfter = {R.id.xChange, R.id.xChange, R.id.xNum, R.id.xNum, R.id.xSpace};
        for (int s = 0; s < sets.length; s++) {
            for (int k = 0; k < sets[s].length(); k++) {
                tap(a.findViewById(keys[k]));
            }
            typed += sets[s];
            assertEquals(typed, field.getText().toString());
            tap(a.findViewById(switchAfter[s]));
        }
        assertEquals(typed + " ", field.getText().toString());

        // Backspace held: once at once, again at 400 ms, then every 100 ms until lifted.
        View back = a.findViewById(R.id.xBack);
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The immediate click has already removed the trailing space, so the text is back to
        // typed.
        assertEquals(typed, field.getText().toString());
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        // At 450 ms the 400 ms click has run: one character fewer.
        assertEquals(typed.length() - 1, field.length());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // At 650 ms the clicks at 500 and 600 ms have also run: three fewer in all.
        assertEquals(typed.length() - 3, field.length());
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the lift, a further second removes nothing.
        assertEquals(typed.length() - 3, field.length());

        tap(a.findViewById(R.id.xDone));
        assertEquals(View.GONE, a.findViewById(R.id.xK1).getVisibility());
        touch(field, 10, 10);
        // Touching the field brings back the in-app keyboard that xDone hid.
        assertEquals(View.VISIBLE, a.findViewById(R.id.xK1).getVisibility());
    }

    @Test
    public void switchKeyAndKeptLanguageChoice() {
        Indo_AddTextActivity a = Robolectric.buildActivity(Indo_AddTextActivity.class).setup().visible().get();
        tap(a.findViewById(R.id.switchkey));
        assertEquals(View.GONE, a.findViewById(R.id.xK1).getVisibility());
        // The field keeps focus once the in-app keyboard is hidden by switchkey.
        assertTrue(a.findViewById(R.id.edittxt).isFocused());

        tap(a.findViewById(R.id.xLanguage));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // getBoolean's default is true, so reading false proves that choosing item 0 wrote the
        // flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("eng_filipino_flag", true));
        Indo_AddTextActivity next = Robolectric.buildActivity(Indo_AddTextActivity.class).setup().visible().get();
        touch(next.findViewById(R.id.edittxt), 10, 10);
        assertEquals(View.GONE, next.findViewById(R.id.xK1).getVisibility());
    }

    @Test
    public void fontTilesSetDefaultThenFonts1To11() {
        Indo_AddTextActivity a = Robolectric.buildActivity(Indo_AddTextActivity.class).setup().get();
        LinearLayout tiles = a.findViewById(R.id.textstyle);
        EditText field = a.findViewById(R.id.edittxt);
        assertEquals(12, tiles.getChildCount());
        // Going from 11 down to 0 means every tap sets a typeface different from the one before
        // it, ending on tile 0's Typeface.DEFAULT.
        for (int i = 11; i >= 0; i--) {
            tap(tiles.getChildAt(i));
            assertSame(i == 0 ? Typeface.DEFAULT : Typeface.createFromAsset(a.getAssets(), "font/" + i + ".ttf"), field.getTypeface());
        }
    }

    @Test
    public void emptyTextOnlyShowsTheToast() {
        Indo_AddTextActivity a = Robolectric.buildActivity(Indo_AddTextActivity.class).setup().get();
        tap(a.findViewById(R.id.threedtxt));
        // With an empty field, threedtxt opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        tap(a.findViewById(R.id.save));
        assertFalse(a.isFinishing());
        assertNull(Indo_AddTextActivity.indo_bmap);
        // Save with no text stays on the screen, stores no bitmap and shows only this toast.
        assertEquals(a.getString(R.string.add_text_title_add_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textBitmapAndShadowSizes() {
        Indo_AddTextActivity a = Robolectric.buildActivity(Indo_AddTextActivity.class).setup().get();
        Paint paint = new Paint();
        paint.setTextSize(150);
        for (String font : new String[]{"default", "7"}) {
            // Mirrors the activity's text paint; "default" leaves the typeface null, so the sizes
            // are measured with the platform font.
            paint.setTypeface(font.equals("default") ? null : Typeface.createFromAsset(a.getAssets(), "font/" + font + ".ttf"));
            Bitmap text = a.textBitmapIndonesian("Tag", 150, Color.WHITE, true, font);
            // Width: the measured text plus 1; height: ascent plus descent, less 2.
            assertEquals((int) (paint.measureText("Tag") + 1), text.getWidth());
            assertEquals((int) ((int) -paint.ascent() + paint.descent()) - 2, text.getHeight());
        }
        // Height before width; the text shrinks into the size less the offsets, its shadow fills them.
        Bitmap block = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        block.eraseColor(Color.WHITE);
        // Height comes before width: 50 high and 90 wide. The white block is fitted into 80 x 45,
        // which is 90 less the offset 10 and 50 less the offset 5.
        Bitmap shadowed = a.addShadowIndonesian(block, 50, 90, Color.RED, 4, 10, 5, "default", true);
        assertEquals(90, shadowed.getWidth());
        assertEquals(50, shadowed.getHeight());
        // (40, 25) lies inside the fitted block, so it stays white.
        assertEquals(Color.WHITE, shadowed.getPixel(40, 25));
        // The 10 px strip at x 80 to 90 is where the shadow is pushed right. It must hold more
        // than 100 of its 500 pixels in red, and more than ten times the red in the left strip, so
        // the shadow is shown to go right, not left.
        assertTrue(count(Bitmap.createBitmap(shadowed, 80, 0, 10, 50), Color.RED)
                > 100 + 10 * count(Bitmap.createBitmap(shadowed, 0, 0, 10, 50), Color.RED));
    }

    @Test
    public void keyboardButtonHeightsAndMarginsFollowTheScreenTable() {
        String[] screens = {"w360dp-h640dp-xxhdpi", "w360dp-h640dp-xxxhdpi", "w384dp-h640dp-xhdpi",
                "w480dp-h800dp-mdpi", "w1280dp-h800dp-xhdpi", "w360dp-h580dp-xxhdpi"};
        // Each pair is the key height and its left and right margin for the screen at the same
        // index.
        int[][] sizes = {{130, 5}, {130, 5}, {90, 4}, {70, 3}, {120, 5}, {100, 4}};
        for (int i = 0; i < screens.length; i++) {
            // Only views built after this call see the new screen configuration.
            RuntimeEnvironment.setQualifiers(screens[i]);
            Indo_KeyboardButton key = new Indo_KeyboardButton(RuntimeEnvironment.getApplication());
            // The width 77 passes through unchanged; the height and margins follow the screen, and
            // the 30 shows up in none of the checked values.
            key.setLayoutParams(77, 30);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) key.getLayoutParams();
            assertEquals(screens[i], 77, params.width);
            assertEquals(screens[i], sizes[i][0], params.height);
            assertEquals(screens[i], sizes[i][1], params.leftMargin);
            assertEquals(screens[i], sizes[i][1], params.rightMargin);
        }
    }

    private static void tap(View view) {
        // The press and lift are 10 ms apart at (5, 5), so a repeat listener clicks once and its
        // chain is removed before any repeat is due.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs the tasks due now, such as the click handlers and dialogs these touches post.
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first: children are searched before the view itself, and the first match found is
     * returned.
     */
    private static View find(View view, Class<?> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? view : null;
    }

    /** How many opaque pixels of the bitmap are near the colour. */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts when its alpha is above 100 and its red, green and blue differ
                // from the colour's by less than 60 in sum.
                if (Color.alpha(p) > 100 && Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    n++;
                }
            }
        }
        return n;
    }
}
