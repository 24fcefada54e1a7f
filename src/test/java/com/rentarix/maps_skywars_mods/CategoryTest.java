/*
 * Checks that each of the three category screens opens ItemListActivity from all ten item controls
 * with the right extras. Control i maps to item number i / 2 + 1, so indices 0 and 1 give "1" and
 * indices 8 and 9 give "5". The title is the screen's string resource, and the type is "3", "2" or
 * "1" depending on the screen.
 */
package com.rentarix.maps_skywars_mods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /** Image button and text button of items 1 to 5. */
    private static final int[] CONTROLS = {R.id.rseemus3kheoqpm, R.id.Nrdzxl1ivcmjwh4, R.id.Zmwdebtfomhrg,
            R.id.Jt0inflftsvjrtixj, R.id.V0vahokqyq1cha2, R.id.Xprrrgpemxqcjw, R.id.Rr371hx, R.id.me3illkehkif,
            R.id.Ucja9vg, R.id.Ohp9zmzzg};

    /**
     * getNextStartedActivity takes one intent off the queue per call, so each check reads the
     * intent that the preceding click started.
     */
    private static void assertOpensItems(Class<? extends Activity> screen, int title, String type) {
        Activity category = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < CONTROLS.length; i++) {
            category.findViewById(CONTROLS[i]).performClick();
            Intent item = shadowOf(category).getNextStartedActivity();
            assertEquals(ItemListActivity.class.getName(), item.getComponent().getClassName());
            // Integer division pairs the image button and the text button of the same item: index
            // 5 gives 5 / 2 + 1 = 3.
            assertEquals(String.valueOf(i / 2 + 1), item.getStringExtra("bcskuxbj"));
            assertEquals(category.getString(title), item.getStringExtra("Zro7xfhdun"));
            assertEquals(type, item.getStringExtra("Zro7xfhdunnum"));
        }
    }

    @Test
    public void newsScreenOpensItsItems() {
        assertOpensItems(MainMenuActivity.class, R.string.ghppnmwz2f, "3");
    }

    @Test
    public void categoriesScreenOpensItsItems() {
        assertOpensItems(MainMenuActivity2.class, R.string.tuljb24o, "2");
    }

    @Test
    public void beginScreenOpensItsItems() {
        assertOpensItems(SecondMenuActivity.class, R.string.Tliuqcel0m2ibqb, "1");
    }
}
