/*
 * Acts as a menu of ten buttons, each of which opens ItemListActivity with three string extras.
 * These are a position code under "bcskuxbj", a title from string resource ghppnmwz2f under
 * "Zro7xfhdun", and the fixed code "3" under "Zro7xfhdunnum". The buttons come in five pairs of
 * one ImageButton and one Button, and both members of a pair send the same position code, from "1"
 * to "5". The options menu, the consent dialog and the back handling work as in the other two
 * activities.
 */
package com.rentarix.maps_skywars_mods;

import android.app.Dialog;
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
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainMenuActivity extends AppCompatActivity {

    /**
     * Must match the file name the other activities use, so that all of them read and write one
     * preference file; MODE_PRIVATE limits access to this app.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
    /**
     * Key of the boolean that is set to true after either answer; the stored value records only
     * that an answer was given, never which one.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource xyhe1fkkpzza9yy that all three activities share; returning
        // true lets the menu be shown.
        getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The SDK call must come before super, because super.onBackPressed() finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    // Passes the user's ad consent to StartApp and records that the consent dialog was shown.
    private void setConsent(boolean consent) {
        // The timestamp is the wall-clock time in milliseconds at the moment the user answers, not
        // the time the dialog opened.
        StartAppSDK.setUserConsent(this,"pas", System.currentTimeMillis(), consent);
        SharedPreferences sprefs =
                getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);

        // commit() blocks until the write finishes, so a later read in any of the activities
        // already sees the flag.
        sprefs.edit()
                .putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true)
                .commit();

    }
    /**
     * The dialog's answer is handled only inside its listeners; the caller learns nothing when
     * this method returns, because show() does not block.
     */
    private void showConsentDialog(final Runnable callback) {

        final View layout = getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(layout);

        dialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // With a null callback this branch is skipped entirely, so a cancelled
                        // dialog stores neither consent nor the flag.
                        if (callback != null) {
                            callback.run();
                            setConsent(false);
                        }
                    }
                });

        layout.findViewById(R.id.bi63sr5knrl).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            // The callback runs before setConsent, so during the callback the flag
                            // is not yet written if this is the first answer.
                            callback.run();
                        }
                        setConsent(true);
                        // dismiss() does not trigger the cancel listener, so the stored true is
                        // not followed by a second call.
                        dialog.dismiss();

                    }
                });



        layout.findViewById(R.id.T1ml3brm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.run();
                        }
                        // Same order as the accept button, but stores false.
                        setConsent(false);
                        dialog.dismiss();

                    }
                });






        // show() returns at once; the answer arrives later through the listeners set above.
        dialog.show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.twzw9zbmuef6);

        // Locks this screen to portrait, as the other two activities do.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Pair 1 (ImageButton rseemus3kheoqpm and Button Nrdzxl1ivcmjwh4) sends position "1".
        // Layout twzw9zbmuef6 must contain all ten ids; otherwise findViewById returns null and
        // setOnClickListener throws in onCreate.
        ImageButton addImgButton = findViewById(R.id.rseemus3kheoqpm);

        addImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "1");
                // The title is looked up with getString at click time, so it uses the resources
                // current when the button is tapped.
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                // This screen always sends "3" here; SecondMenuActivity sends "1" together with a
                // different title resource.
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                // No intent flags are added, so how repeated taps stack depends only on
                // ItemListActivity's launch mode.
                startActivity(itemListActivity);


            }
        });


        // Text button of pair 1. Its extras copy the ImageButton's exactly, so a change to one
        // listener must also be made to its twin.
        Button addButton = findViewById(R.id.Nrdzxl1ivcmjwh4);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "1");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Pair 2 (Zmwdebtfomhrg and Jt0inflftsvjrtixj) sends position "2".
        ImageButton addImgButton2 = findViewById(R.id.Zmwdebtfomhrg);

        addImgButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "2");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Twin of the ImageButton above, with the same three extras.
        Button addButton2 = findViewById(R.id.Jt0inflftsvjrtixj);
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "2");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Pair 3 (V0vahokqyq1cha2 and Xprrrgpemxqcjw) sends position "3".
        ImageButton addImgButton3 = findViewById(R.id.V0vahokqyq1cha2);

        addImgButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                // In this pair the position and the fixed code are both "3"; they still go under
                // separate keys, "bcskuxbj" and "Zro7xfhdunnum".
                itemListActivity.putExtra("bcskuxbj", "3");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Twin of pair 3's ImageButton.
        Button addButton3 = findViewById(R.id.Xprrrgpemxqcjw);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "3");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Pair 4 (Rr371hx and me3illkehkif) sends position "4".
        ImageButton addImgButton4 = findViewById(R.id.Rr371hx);

        addImgButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "4");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Twin of pair 4's ImageButton.
        Button addButton4 = findViewById(R.id.me3illkehkif);
        addButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "4");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Pair 5 (Ucja9vg and Ohp9zmzzg) sends position "5", the highest code this screen sends.
        ImageButton addImgButton5 = findViewById(R.id.Ucja9vg);

        addImgButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "5");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });


        // Twin of pair 5's ImageButton and the last listener set up in onCreate.
        Button addButton5 = findViewById(R.id.Ohp9zmzzg);
        addButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(MainMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "5");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.ghppnmwz2f));
                itemListActivity.putExtra("Zro7xfhdunnum", "3");

                startActivity(itemListActivity);


            }
        });






    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Item H7lhnnwpfegeddnl opens the URI held in string resource Swwpi7nwoel with
        // ACTION_VIEW.
        if (id == R.id.H7lhnnwpfegeddnl) {

            // Make the URI
            Uri marketUri = Uri.parse(getString(R.string.Swwpi7nwoel));
            // Make the Intent
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    marketUri);
            // Fire the intent
            try {
                // ActivityNotFoundException, thrown when no app can handle the URI, is swallowed,
                // so the tap then does nothing visible.
                startActivity(marketIntent);
            }catch(Exception e){}

            return true;
        }else if (id == R.id.vrqwjmjctr) {


            try {

                // The null callback means only the two dialog buttons store an answer.
                showConsentDialog(null);


            }catch(Exception e){}

            return true;
        }



        // Returns true for any other id as well, so no menu event is passed on.
        return true;
    }


}
