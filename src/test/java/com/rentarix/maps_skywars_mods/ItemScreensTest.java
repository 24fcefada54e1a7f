/*
 * Tests the item screen and the picture screen with native graphics, so asset JPEGs decode to real
 * pixels. The item test runs the whole loading sequence under a shortened sleep and polls the UI
 * until next shows. It then checks the reset and the hand-over of extras. The picture test checks
 * the title and that a number with no asset leaves no picture.
 */
package com.rentarix.maps_skywars_mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Bitmap picture(Activity activity) {
        // The missing-picture check relies on this giving null, not failing, when the screen was
        // given no bitmap.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.zpfoeftotsayq9ffw)).getDrawable()).getBitmap();
    }

    /** Each placeholder picture is one colour of its own; JPEG keeps it within a few steps. */
    private static void assertColour(int expected, Bitmap bitmap) {
        // Samples only the centre pixel.
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 compare blue, green and red each within 6, and alpha is ignored; for
        // 0x6D4C41 the expected bytes are red 0x6D, green 0x4C, blue 0x41.
        for (int shift = 0; shift < 24; shift += 8) assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 6);
    }

    @Test
    @Config(shadows = Screens.ShortSleep.class)
    public void itemScreenRunsBothPhasesThenOpensThePicture() {
        // Number "4", title "Mods" and type "2" select the asset "big/zpi10veiswx24.jpg".
        ItemListActivity item = Screens.start(ItemListActivity.class, "4", "Mods", "2");
        assertEquals(item.getString(R.string.Cafnea2vbeggmq) + " Mods", text(item, R.id.lnjaj5gd));
        assertColour(0x6D4C41, picture(item));
        View start = item.findViewById(R.id.Wciwgtz1ykz);
        View next = item.findViewById(R.id.Scxgetxfnj);
        assertEquals(View.INVISIBLE, next.getVisibility());

        start.performClick();
        // Disabled right after the press, before any worker step has run.
        assertFalse(start.isEnabled());
        List<String> shown = new ArrayList<>();
        // At most 4000 polls, each waiting 5 ms before running the queued UI posts; the loop ends
        // once next is visible, which only the worker's last post does.
        for (int i = 0; i < 4000 && next.getVisibility() != View.VISIBLE; i++) {
            Screens.idleAfter(5);
            shown.add(text(item, R.id.agqisz9sfwyx));
        }
        // The list holds the text after every poll, so both phase labels must each have been seen
        // at least once.
        assertTrue(shown.toString().contains(item.getString(R.string.exahdishz) + " Mods"));
        assertTrue(shown.toString().contains(item.getString(R.string.Oi5rk1qainmlqj) + " Mods"));
        assertEquals("100% OK", text(item, R.id.agqisz9sfwyx));
        assertEquals(View.VISIBLE, next.getVisibility());

        next.performClick();
        assertTrue(start.isEnabled());
        assertEquals("", text(item, R.id.agqisz9sfwyx));
        Intent detail = shadowOf(item).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("bcskuxbj"));
        assertEquals("Mods", detail.getStringExtra("Zro7xfhdun"));
        assertEquals("2", detail.getStringExtra("Zro7xfhdunnum"));
    }

    @Test
    public void pictureScreenShowsTitleAndPictureOrNothing() {
        ImageDetailActivity detail = Screens.start(ImageDetailActivity.class, "1", "News", "3");
        assertEquals(detail.getString(R.string.M5xsazbk) + " News " + detail.getString(R.string.mqyjqzczfj0saf),
                text(detail, R.id.lnjaj5gd));
        assertColour(0xD81B60, picture(detail));
        // The test expects no picture for number "9".
        assertNull(picture(Screens.start(ImageDetailActivity.class, "9", "News", "3")));
    }
}
