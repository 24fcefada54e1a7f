/*
 * Runs the home screen's start-up against a local status server started through StatusServer. Each
 * case writes the server's answer into a file named after a string resource. It then starts home
 * and checks which of the consent dialog, the ad splash, the update prompt and the offline exit
 * dialog follow. An answer stays in place for the rest of a test until serve writes a new one.
 */
package com.rentarix.maps_skywars_mods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import statusserver.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Store URI sent in the answer; the test expects the update prompt's positive button to open
     * exactly this.
     */
    private static final String MARKET = "market://details?id=example.update";
    private HttpServer server;
    private Path answers;

    /** Starts the status server replacement on the string's port, answering with these lines, or 404 for null. */
    private void serve(String lines) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (server == null) {
            answers = Files.createTempDirectory("answers");
            server = StatusServer.start(Uri.parse(context.getString(R.string.Kpbainlv36jm)).getPort(), answers);
        }
        // The file is the string resource plus ".txt", inside the temporary directory the server
        // reads.
        if (lines != null) Files.write(answers.resolve(context.getString(R.string.ttwlsp5pgemm) + ".txt"), lines.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges; it runs after every test so
        // that the next one can bind the same port.
        if (server != null) server.stop(0);
    }

    @Test
    public void consentThenSplashThenUpdatePrompt() throws Exception {
        // The last three lines carry the title, message and store URI that the update prompt is
        // expected to show and open.
        serve("3\n1:DE\nx\nNew version\nPlease update\n" + MARKET + "\n");
        MainActivity home = Screens.startMain();
        // The splash is not requested while the consent dialog is waiting for an answer.
        assertFalse(Screens.splashShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.bi63sr5knrl).performClick();
        assertTrue(Screens.log("StartAppSDK").contains("setUserConsent pas true"));
        assertTrue(home.getSharedPreferences("gidipir_myprefs", 0).getBoolean("gidipir_dlgwasshown", false));
        assertTrue(Screens.splashShown());
        assertTrue(Screens.log("StartAppAd").contains("setAutoInterstitialPreferences secondsBetweenAds 65"));

        // The update prompt is expected after at most 279 ms of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(279));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New version", ((TextView) update.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please update", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's result is delivered through the looper, so it is idled before the started
        // intent is read.
        shadowOf(getMainLooper()).idle();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
    }

    @Test
    public void noConsentNeededOrAlreadyGivenGoesStraightToSplash() throws Exception {
        serve("0\n0:US\n");
        Screens.startMain();
        assertTrue(Screens.splashShown());
        // With this answer nothing is expected to show, not even after 300 ms.
        serve("3\n0:US\nx\nNew version\nPlease update\nhttp://example.com\n");
        Screens.startMain();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(ShadowDialog.getLatestDialog());

        // With the flag already true, the start-up is expected to skip the dialog and go straight
        // to the splash.
        RuntimeEnvironment.getApplication().getSharedPreferences("gidipir_myprefs", 0).edit()
                .putBoolean("gidipir_dlgwasshown", true).commit();
        serve("0\n1:DE\n");
        Screens.startMain();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Screens.splashShown());
    }

    @Test
    public void withoutAnAnswerTheLocaleDecides() throws Exception {
        // No server is running yet here, so only the locale is left to decide; de-DE brings up the
        // consent dialog.
        RuntimeEnvironment.setQualifiers("de-rDE");
        Screens.startMain();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Screens.splashShown());
        serve("3\n");
        Screens.startMain();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        serve(null);
        RuntimeEnvironment.setQualifiers("en-rUS");
        Screens.startMain();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Screens.splashShown());
    }

    @Test
    public void offlineShowsTheExitDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is expected to bring up the exit dialog, whose positive button
        // finishes home.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Screens.startMain();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.Z4m7nfkoxfuowhr),
                ((TextView) exit.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(context.getString(R.string.Qcwxqe0j3la3e), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
