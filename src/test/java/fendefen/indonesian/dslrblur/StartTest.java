/*
 * Runs the app from its launcher entry and checks the splash screen: both title texts, their font,
 * and the hand-off to the first screen once 3 s of main-looper work has run. The second test
 * presses Back 1 s in, lets the delay run out, and expects nothing started.
 */
package fendefen.indonesian.dslrblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;
import fendefen.indonesian.dslrblur.activity.Indo_SplashScreenActivity;

/**
 * The app's start: the launcher the manifest names shows the title texts, and 3 s later
 * the first screen. `mvn -B test -Dtest=StartTest` runs the app so.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTitlesThenOpensFirstScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class comes from the manifest's launch intent rather than being named, so
        // the test follows whichever activity the launcher entry points to.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/AdobeArabic.otf");
        TextView dslr = splash.findViewById(R.id.dslr_text);
        TextView camera = splash.findViewById(R.id.camera_text);
        assertEquals(context.getString(R.string.txt_dslr), dslr.getText().toString());
        assertEquals(context.getString(R.string.txt_camera), camera.getText().toString());
        // assertSame, not assertEquals: both views must hold the very Typeface object that
        // createFromAsset just returned.
        assertSame(font, dslr.getTypeface());
        assertSame(font, camera.getTypeface());

        // Runs all main-looper work due within 3 s; the hand-off must be among it, and the splash
        // must have finished itself.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Indo_FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("Started " + launch.getComponent().getShortClassName()
                + "; after 3 s it opened " + next.getComponent().getShortClassName());
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        Activity splash = Robolectric.buildActivity(Indo_SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Back at 1 s, then 3 s more of idling goes past the time the hand-off would run; nothing
        // may be started after that.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
