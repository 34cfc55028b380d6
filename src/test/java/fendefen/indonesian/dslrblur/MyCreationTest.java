/*
 * Checks My Creation: the grid of pictures in the app's folder, the large preview, sharing,
 * deleting from the toolbar and from a cell, the empty and missing folder cases, both ways back,
 * and arriving from the text screen's Done. Pictures are told apart by width: open writes picture
 * i at 100+10·i px, width recovers that number from a file name, and preview reads the shown
 * bitmap's width. listed gives the folder's files in the screen's order and reads the folder
 * field, so it may only be called after open or after a test sets folder itself.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import fendefen.indonesian.dslrblur.activity.Indo_AddTextOnImageActivity;
import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;
import fendefen.indonesian.dslrblur.activity.Indo_MyCreationActivity;
import fendefen.indonesian.dslrblur.adapter.Indo_AdapterMyCreation;

/**
 * My Creation, reached from the first screen's tile with pictures in the app's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * Set by open or by a test; listed reads it.
     */
    private File folder;

    /**
     * Opens the first screen, puts pictures 100, 110, ... px wide in the app's folder and opens
     * My Creation from the first screen's tile.
     */
    private Indo_MyCreationActivity open(int pictures) throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        folder = AppFlow.appFolder();
        for (int i = 0; i < pictures; i++) {
            // Only the width varies: picture0.jpg is 100 px, picture1.jpg 110 px, picture2.jpg 120
            // px, all 80 px high.
            AppFlow.picture(new File(folder, "picture" + i + ".jpg"), 100 + 10 * i, 80);
        }
        first.findViewById(R.id.ll_mycreation).performClick();
        // The tile finishes the first screen as it opens My Creation.
        assertTrue(first.isFinishing());
        return AppFlow.next(first, Indo_MyCreationActivity.class);
    }

    /** The folder's files in the order My Creation lists them: listFiles' order reversed. */
    private List<File> listed() {
        List<File> files = new ArrayList<>();
        // File.listFiles has no fixed order, so the expected list comes from the same call at test
        // time rather than from sorting by name.
        Collections.addAll(files, folder.listFiles());
        Collections.reverse(files);
        return files;
    }

    /** The width of the previewed picture, which tells which file it is. */
    private static int preview(Indo_MyCreationActivity screen) {
        ImageView preview = screen.findViewById(R.id.displayimage);
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth();
    }

    private static int width(File file) {
        // Non-digits are stripped from the name: picture2.jpg gives 2, and 2·10+100 = 120. A name
        // with no digits would throw here.
        return Integer.parseInt(file.getName().replaceAll("\\D", "")) * 10 + 100;
    }

    /** Lets Glide load the cell's thumbnail. */
    private static Drawable thumbnail(View cell) {
        ImageView image = cell.findViewById(R.id.img_bg);
        // Glide loads the thumbnail asynchronously, so the drawable is awaited.
        AppFlow.await(() -> image.getDrawable() != null);
        return image.getDrawable();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The looper runs after the click so that work the dialog's handler posts, such as a
        // relaunch or grid update, finishes before checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsPreviewsSharesAndDeletesCreations() throws Exception {
        Indo_MyCreationActivity screen = open(3);
        List<File> files = listed();
        GridView grid = screen.findViewById(R.id.grd);
        assertTrue(grid.getAdapter() instanceof Indo_AdapterMyCreation);
        assertEquals(3, grid.getAdapter().getCount());
        // Each cell is a square a quarter of the screen width on each side.
        int quarter = screen.getResources().getDisplayMetrics().widthPixels / 4;
        View cell = grid.getChildAt(2);
        assertEquals(quarter, cell.findViewById(R.id.layout_main).getLayoutParams().width);
        assertEquals(quarter, cell.findViewById(R.id.layout_main).getLayoutParams().height);
        assertNotNull(thumbnail(cell));
        // Before any tap, the preview shows the first listed file.
        assertEquals(width(files.get(0)), preview(screen));

        // The third cell, at position 2 with id 2, is tapped, and the preview switches to the
        // third listed file.
        grid.performItemClick(cell, 2, 2);
        assertEquals(width(files.get(2)), preview(screen));
        screen.findViewById(R.id.share_icon).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", send.getType());
        // The share carries the previewed file's path as EXTRA_STREAM, typed image/jpg.
        assertEquals(files.get(2).getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        screen.findViewById(R.id.delete).performClick();
        // Cancelling keeps the file and starts nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files.get(2).exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files.get(2).exists());
        // Confirming deletes the previewed file and relaunches My Creation, whose grid now lists
        // two pictures.
        screen = AppFlow.next(screen, Indo_MyCreationActivity.class);
        grid = screen.findViewById(R.id.grd);
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void cellDeleteButtonDeletesItsFile() throws Exception {
        Indo_MyCreationActivity screen = open(3);
        List<File> files = listed();
        GridView grid = screen.findViewById(R.id.grd);
        grid.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // A cancelled cell delete leaves all three items.
        assertEquals(3, grid.getAdapter().getCount());
        grid.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files.get(1).exists());
        assertTrue(files.get(0).exists() && files.get(2).exists());
        // A confirmed cell delete updates the grid in place, with no relaunch: both the adapter
        // and the grid's children drop to two.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Position 1 now holds the file that was third, so tapping it previews that file.
        assertEquals(width(files.get(2)), preview(screen));
    }

    @Test
    public void emptyOrMissingFolderShowsEmptyTexts() throws Exception {
        // The first pass keeps the folder as it is after opening the first screen; the second
        // deletes it first. Both must show the empty texts and hide share and delete.
        for (boolean missing : new boolean[]{false, true}) {
            Indo_FirstActivity first = AppFlow.firstScreen();
            if (missing) {
                AppFlow.appFolder().delete();
            }
            first.findViewById(R.id.ll_mycreation).performClick();
            Indo_MyCreationActivity screen = AppFlow.next(first, Indo_MyCreationActivity.class);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.textview).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_item).getVisibility());
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.share_icon).getVisibility());
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.delete).getVisibility());
        }
    }

    @Test
    public void backAndBackButtonOpenFirstScreen() throws Exception {
        Indo_MyCreationActivity screen = open(1);
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
        // Both the back button and system back finish the screen and start the first screen.
        AppFlow.next(screen, Indo_FirstActivity.class);
        screen = open(1);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        AppFlow.next(screen, Indo_FirstActivity.class);
    }

    /** Done on the text-on-picture screen (given the editor's file) opens My Creation with the saved picture. */
    @Test
    public void textSaveOpensMyCreationWithThePicture() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        folder = AppFlow.appFolder();
        File edited = AppFlow.picture(new File(folder, "edited.jpg"), 100, 80);
        // The text screen gets the edited file's path in its "data" extra.
        Intent intent = new Intent(first, Indo_AddTextOnImageActivity.class).putExtra("data", edited.getPath());
        Indo_AddTextOnImageActivity text = Robolectric.buildActivity(Indo_AddTextOnImageActivity.class, intent).setup().get();
        text.findViewById(R.id.img_done).performClick();
        Indo_MyCreationActivity screen = AppFlow.next(text, Indo_MyCreationActivity.class);
        List<File> files = listed();
        // After Done the folder holds exactly one file, named with blur_save_name, so edited.jpg
        // does not remain beside it.
        assertEquals(1, files.size());
        assertTrue(files.get(0).getName().startsWith(screen.getString(R.string.blur_save_name)));
        assertEquals(1, ((GridView) screen.findViewById(R.id.grd)).getAdapter().getCount());
        // Width 100 matches edited.jpg's width. width() can't be used here, because neither name
        // carries an index.
        assertEquals(100, preview(screen));
    }
}
