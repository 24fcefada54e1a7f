/*
 * Saves an image of the screen as it stands after start-up. It waits as startMain does, then lets
 * another 300 ms of looper time pass. It picks the showing dialog's window or else the activity's,
 * draws its decor view into a bitmap of the same size and writes it as PNG. Last, it prints the
 * file's absolute path.
 */
package com.rentarix.maps_skywars_mods;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: runs the app in its host, Robolectric, as a launcher would, lets its start-up request
 * finish, and writes what is on top (the showing dialog, else the home screen) to target/start.png.
 * Its name keeps it out of the plain test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.startMain();
        // idleFor moves the looper clock forward, so posts delayed by up to 300 ms run without a
        // real wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        // The decor view must already be laid out; a width or height of zero makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        // The relative path resolves against the test's working directory, and the target folder
        // must exist for the stream to open.
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: " + file.getAbsolutePath());
    }
}
