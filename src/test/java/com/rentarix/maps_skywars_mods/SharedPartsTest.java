/*
 * Checks behaviour that every screen repeats: the consent dialog, both menu actions, back-press
 * handling and the About screen's menu. takeStoredAnswer clears the preferences and the log
 * between checks, so one answer cannot leak into the next. Screens other than home open with
 * number "1", title "Maps" and type "1"; home goes through Screens.startMain.
 */
package com.rentarix.maps_skywars_mods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(MainActivity.class,
            MainMenuActivity.class, MainMenuActivity2.class, SecondMenuActivity.class, ItemListActivity.class,
            ImageDetailActivity.class, AboutActivity.class);

    private static Activity open(Class<? extends Activity> screen) {
        return screen == MainActivity.class ? Screens.startMain() : Screens.start(screen, "1", "Maps", "1");
    }

    /** Whether a consent answer was stored, and clears it with the log for the next case. */
    private static boolean takeStoredAnswer() {
        // Mode 0 is MODE_PRIVATE, the same file the activities write.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gidipir_myprefs", 0);
        boolean shown = prefs.getBoolean("gidipir_dlgwasshown", false);
        // Clearing the whole file removes every key, so the next check starts as a first run.
        prefs.edit().clear().commit();
        ShadowLog.clear();
        return shown;
    }

    @Test
    public void consentButtonStoresEitherAnswerAndCancelNothing() {
        MainActivity home = Screens.startMain();
        // Drops whatever the start-up stored, so the first check sees only this click.
        takeStoredAnswer();
        home.findViewById(R.id.wqu9robgxo0).performClick();
        // The latest dialog is the one this click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.bi63sr5knrl).performClick();
        assertEquals(Arrays.asList("setUserConsent pas true"), Screens.log("StartAppSDK"));
        assertTrue(takeStoredAnswer());

        home.findViewById(R.id.wqu9robgxo0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.T1ml3brm).performClick();
        assertEquals(Arrays.asList("setUserConsent pas false"), Screens.log("StartAppSDK"));
        assertTrue(takeStoredAnswer());

        home.findViewById(R.id.wqu9robgxo0).performClick();
        ShadowDialog.getLatestDialog().cancel();
        // The cancel is delivered through the main looper, so the looper is idled before the log
        // is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(Screens.log("StartAppSDK").isEmpty());
        // A cancel from this button is expected to store no answer and make no SDK call.
        assertFalse(takeStoredAnswer());
    }

    @Test
    public void everyScreensMenuRatesAndAsksForConsent() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = open(screen);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.H7lhnnwpfegeddnl));
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals(activity.getString(R.string.Swwpi7nwoel), market.getDataString());

            // With checkActivities(true), startActivity throws when nothing resolves the intent,
            // so this click goes through the catch: the tap still returns true, nothing starts and
            // the screen stays open.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.H7lhnnwpfegeddnl));
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

            takeStoredAnswer();
            assertTrue(shadowOf(activity).clickMenuItem(R.id.vrqwjmjctr));
            ShadowDialog.getLatestDialog().findViewById(R.id.bi63sr5knrl).performClick();
            // The screen's name as the message shows which screen failed.
            assertEquals(screen.getName(), Arrays.asList("setUserConsent pas true"), Screens.log("StartAppSDK"));
            assertTrue(screen.getName(), takeStoredAnswer());
        }
    }

    @Test
    public void backPressGoesToTheAdSdkThenFinishes() {
        // ItemListActivity and AboutActivity are not in this list.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, MainMenuActivity.class,
                MainMenuActivity2.class, SecondMenuActivity.class, ImageDetailActivity.class)) {
            Activity activity = open(screen);
            activity.onBackPressed();
            assertTrue(Screens.log("StartAppAd").contains("onBackPressed " + screen.getSimpleName()));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aboutOpensFromHomeWithTheMenu() {
        MainActivity home = Screens.startMain();
        home.findViewById(R.id.sotkawnv).performClick();
        // Builds About from the intent that home actually started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // A PopupMenu gives a real Menu to inflate into without an action bar.
        Menu menu = new PopupMenu(about, new View(about)).getMenu();
        assertTrue(about.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.H7lhnnwpfegeddnl));
        assertNotNull(menu.findItem(R.id.vrqwjmjctr));
    }
}
