/*
 * Shows a portrait-locked screen whose only actions are in its options menu: one opens a URI taken
 * from a string resource with ACTION_VIEW, the other shows the full-screen consent dialog. Both
 * dialog buttons go through saveConsentChoice, which reports the answer to the StartApp SDK and
 * sets the shown flag in the shared preferences file. The menu always passes a null callback, so
 * from here only a button tap stores anything and a cancel leaves the flag as it was.
 */
package com.rentarix.maps_skywars_mods;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Same menu, preference keys and consent dialog as MainMenuActivity2, but with no list buttons.
 * Changes to the keys must match in both classes, or they read different flags.
 */
public class AboutActivity extends AppCompatActivity {

    /**
     * Preference file name; the tests read this same file, so every screen must write here for its
     * answer to count.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
    /**
     * Key of the shown flag; the start-up tests expect no consent dialog once it is true.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    /**
     * Returning true is what makes the inflated menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);

        return true;
    }

    /**
     * Records the choice with the StartApp SDK and sets the shown flag to true for either answer.
     */
    private void saveConsentChoice(boolean isAgree) {
        // The tag "pas", the current time in milliseconds and the answer go to the SDK; the tests
        // look for its log line "setUserConsent pas true" or "false".
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), isAgree);
        SharedPreferences prefs = getSharedPreferences(MYPREFS_GIDIPIR_INFO, Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the dialog is dismissed.
        prefs.edit().putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();
    }

    /**
     * Inflates the consent layout into a light, titleless Dialog and wires the cancel listener and
     * both buttons; a non-null callback runs before the answer is stored on every path.
     */
    private void showConsentDialog(final Runnable callback) {
        View dialogLayout = this.getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(dialogLayout);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // A null callback, as from the menu, means cancelling records nothing.
                if (callback != null) {
                    callback.run();
                    saveConsentChoice(false);
                }
            }
        });

        // The buttons dismiss the dialog themselves, and dismiss does not fire the cancel
        // listener, so one tap stores exactly one answer.
        Button agreeButton = dialogLayout.findViewById(R.id.bi63sr5knrl);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                saveConsentChoice(true);
                dialog.dismiss();
            }
        });
        Button disagreeButton = dialogLayout.findViewById(R.id.T1ml3brm);
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                saveConsentChoice(false);
                dialog.dismiss();
            }
        });

        // Nothing on this screen stops the dialog from showing again; each menu tap opens a new
        // one.
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fdthdxbuqsfd);
        // Portrait is requested after setContentView, and a rotation may recreate the activity
        // once.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // The catch keeps a missing handler for the URI from crashing the menu tap.
            case R.id.H7lhnnwpfegeddnl:
                // The tests expect this resource's text as the started intent's data string.
                Uri marketUri = Uri.parse(getString(R.string.Swwpi7nwoel));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
                } catch (Exception e) {
                }
                return true;

            case R.id.vrqwjmjctr:
                try {
                    showConsentDialog(null);

                } catch (Exception e) {
                }
                // Returns true even when showing the dialog threw, so the tap counts as handled
                // either way.
                return true;

            default:
                // All items, known or not, are consumed here.
                return true;
        }
    }
}
