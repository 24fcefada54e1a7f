/*
 * Helpers shared by the tests and Start. They start screens with the app's extra keys, let real
 * time pass before running queued main-thread work, and read what the activities logged. startMain
 * clears the log and the dialog record first, so later checks see only what this start did.
 */
package com.rentarix.maps_skywars_mods;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.util.ArrayList;
import java.util.List;

/** What the tests and the start share: screens started as the app starts them, and what they did. */
final class Screens {

    /** Starts the home screen and waits until its start-up answer is handled or a dialog shows. */
    static MainActivity startMain() {
        ShadowLog.clear();
        ShadowDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 400 rounds of 25 ms, about 10 s, after which the screen is returned in whatever
        // state it reached.
        for (int i = 0; i < 400 && !splashShown() && !showing(); i++) {
            idleAfter(25);
        }
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen, String number, String title, String type) {
        Intent intent = new Intent().putExtra("bcskuxbj", number).putExtra("Zro7xfhdun", title)
                .putExtra("Zro7xfhdunnum", type);
        // setup takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idleAfter(long millis) {
        try {
            // A real wait lets worker threads and network replies move on before the queued
            // main-thread work runs.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs every task already queued on the paused main looper, including posts that the
        // worker made during the wait.
        shadowOf(getMainLooper()).idle();
    }

    /** Whether the start-up got as far as asking the ad SDK for its splash. */
    static boolean splashShown() {
        // An exact match on one message under the tag StartAppAd.
        return log("StartAppAd").contains("showSplash theme DEEP_BLUE");
    }

    static boolean showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** SystemClock.sleep that takes a twentieth of its time for real, so that a worker's steps interleave with the UI thread as on a device. */
    @Implements(SystemClock.class)
    public static class ShortSleep extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            try {
                // Integer division: a sleep of 19 ms or less becomes no wait at all, and 817 ms
                // becomes 40 ms.
                Thread.sleep(millis / 20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
