/*
 * Clicks each home button and checks the screen it starts, then checks that one more button opens
 * the store URI from the string resource with ACTION_VIEW.
 */
package com.rentarix.maps_skywars_mods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Screens.startMain();
        // The two arrays are parallel: buttons[i] must open screens[i], so their order and length
        // must match.
        int[] buttons = {R.id.Y1ugesjzgyk, R.id.Jbhxfdnpaeqpc6q, R.id.tedgpg5nxp6, R.id.sotkawnv};
        Class<?>[] screens = {SecondMenuActivity.class, MainMenuActivity2.class, MainMenuActivity.class, AboutActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // This button starts no screen of the app; only the intent's action and data are checked.
        home.findViewById(R.id.Blx3grnt).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(home.getString(R.string.Swwpi7nwoel), market.getDataString());
    }
}
