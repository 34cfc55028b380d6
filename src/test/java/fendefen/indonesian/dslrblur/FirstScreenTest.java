/*
 * Checks the first screen's runtime request for storage and camera permissions, and what follows a
 * full grant, a refusal, a partial or empty answer. It also checks where temp.jpg is placed, the
 * intents from the "more" popup and the privacy page. setUp clears the static mFileTemp and
 * deletes the app folder, since both outlive a single test. askingFirstScreen is the common start
 * of the permission tests: it opens the screen and checks that the request was made. menu opens
 * the popup, fires one item and returns the intent it started.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.PopupMenu;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;
import fendefen.indonesian.dslrblur.activity.PrivacyPolicyActivity;

/**
 * The first screen's permission request, its "more" menu and the privacy page.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    /**
     * The order matters: the requested array is compared with assertArrayEquals, element by
     * element.
     */
    private static final String[] ALL = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private File folder;

    @Before
    public void setUp() {
        // mFileTemp is static and survives between tests in one JVM, so it is cleared for each
        // test to show whether this run set it.
        Indo_FirstActivity.mFileTemp = null;
        folder = AppFlow.appFolder();
        // File.delete removes a directory only when it is empty.
        folder.delete();
    }

    /** The first screen opened without its permissions; checks that it asked for all three. */
    private static Indo_FirstActivity askingFirstScreen() {
        // setup() runs create, start and resume; the permission request comes from that lifecycle.
        Indo_FirstActivity first = Robolectric.buildActivity(Indo_FirstActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertArrayEquals(ALL, request.requestedPermissions);
        // The request itself starts an activity, which is discarded here so later
        // getNextStartedActivity calls see only what the screen starts afterwards.
        shadowOf(first).getNextStartedActivity(); // the system's permission dialog
        return first;
    }

    @Test
    public void grantRelaunchesAndMakesFolderAndTempFile() {
        Indo_FirstActivity first = askingFirstScreen();
        assertNull(Indo_FirstActivity.mFileTemp);
        assertFalse(folder.exists());

        // Granting on the application before answering means the relaunched screen finds the
        // permissions held and does not ask again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        first.onRequestPermissionsResult(shadowOf(first).getLastRequestedPermission().requestCode,
                ALL, new int[]{GRANTED, GRANTED, GRANTED});
        // A full grant finishes this screen and starts a fresh one.
        assertTrue(first.isFinishing());
        Indo_FirstActivity again = AppFlow.next(first, Indo_FirstActivity.class);
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertTrue(folder.isDirectory());
        // Here temp.jpg is placed in the app's files directory, unlike
        // mountedStorageHoldsTempFile, which first sets storage to mounted.
        assertEquals(new File(again.getFilesDir(), "temp.jpg"), Indo_FirstActivity.mFileTemp);
    }

    @Test
    public void refusalShowsToastAndCloses() {
        Indo_FirstActivity first = askingFirstScreen();
        first.onRequestPermissionsResult(shadowOf(first).getLastRequestedPermission().requestCode,
                ALL, new int[]{DENIED, DENIED, DENIED});
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals(first.getString(R.string.first_permission), ShadowToast.getTextOfLatestToast());
    }

    /** One of the three missing is enough to ask; one refused, or none answered, is a refusal. */
    @Test
    public void allPermissionsAreNeeded() {
        // Two of the three are already held, yet askingFirstScreen still expects all three to be
        // requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Indo_FirstActivity first = askingFirstScreen();
        int code = shadowOf(first).getLastRequestedPermission().requestCode;
        first.onRequestPermissionsResult(code, ALL, new int[]{GRANTED, GRANTED, DENIED});
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());

        first = askingFirstScreen();
        // An empty answer, as when the request is cancelled, also finishes the screen without
        // relaunching it or setting mFileTemp; the request code from the first screen is reused.
        first.onRequestPermissionsResult(code, new String[0], new int[0]);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertNull(Indo_FirstActivity.mFileTemp);
    }

    /** With external storage mounted, as on a device, temp.jpg lies in its root. */
    @Test
    public void mountedStorageHoldsTempFile() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppFlow.firstScreen();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp.jpg"), Indo_FirstActivity.mFileTemp);
    }

    /** Taps the "more" control and the item of its popup (menu/main); returns what the first screen started. */
    private static Intent menu(Indo_FirstActivity first, int item) {
        first.findViewById(R.id.llmore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // Flags 0 run the item's normal action, as a tap would.
        popup.getMenu().performIdentifierAction(item, 0);
        // This is null if the item started nothing.
        return shadowOf(first).getNextStartedActivity();
    }

    @Test
    public void menuInvitesRatesAndShowsDeveloperPage() {
        Indo_FirstActivity first = AppFlow.firstScreen();
        String store = "https://play.google.com/store/apps/";
        String pkg = first.getPackageName();

        Intent invite = menu(first, R.id.action_invite);
        assertEquals(Intent.ACTION_CHOOSER, invite.getAction());
        // The invite is a chooser wrapping an ACTION_SEND whose text carries the app name and its
        // store page link.
        Intent send = invite.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(first.getString(R.string.app_name)));
        assertTrue(text, text.contains(store + "details?id=" + pkg));

        Intent rate = menu(first, R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating uses the market scheme with the package id, while the developer page uses the
        // store's web link with the developer_id string.
        assertEquals(Uri.parse("market://details?id=" + pkg), rate.getData());

        Intent moreBy = menu(first, R.id.action_moreby);
        assertEquals(Intent.ACTION_VIEW, moreBy.getAction());
        assertEquals(Uri.parse(store + "developer?id=" + first.getString(R.string.developer_id)), moreBy.getData());
    }

    @Test
    public void privacyPolicyShowsPageAndBackIconCloses() throws Exception {
        Indo_FirstActivity first = AppFlow.firstScreen();
        Intent open = menu(first, R.id.privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();

        String url = "file:///android_asset/html/privacypolicy.html";
        WebView web = policy.findViewById(R.id.privacypolicyweb);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Stripping the android_asset URL prefix gives the asset path html/privacypolicy.html.
        InputStream page = policy.getAssets().open(url.substring("file:///android_asset/".length()));
        // InputStream.read returns −1 only at the end, so at least one byte shows the page exists
        // and is not empty.
        assertTrue(page.read() >= 0);
        page.close();

        assertFalse(policy.isFinishing());
        policy.findViewById(R.id.imageViewBack).performClick();
        // The back icon finishes the page.
        assertTrue(policy.isFinishing());
    }
}
