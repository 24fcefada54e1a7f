/*
 * Acts as a second menu screen with the same ten buttons in five ImageButton/Button pairs, each
 * starting ItemListActivity. Its extras differ from MainMenuActivity's in two ways: the title
 * comes from string resource Tliuqcel0m2ibqb, and "Zro7xfhdunnum" is always "1". Within a pair
 * both buttons send the same "bcskuxbj" position code, from "1" to "5". The options menu, the
 * consent dialog and the back handling repeat the other activities and write to the same
 * preference file.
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

public class SecondMenuActivity extends AppCompatActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as the other two activities, so the item ids checked in
        // onOptionsItemSelected are the same here.
        getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // StartApp sees the back press before super finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Same file name as in the other activities; changing it here alone would split the flag into
     * a separate file.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    /**
     * Set to true after either answer; its value never shows whether consent was given.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";


    // Passes the user's ad consent to StartApp and records that the consent dialog was shown.
    private void setConsent(boolean consent) {
        // The current time in milliseconds is passed with the answer, so each new answer carries a
        // newer timestamp.
        StartAppSDK.setUserConsent(this,"pas", System.currentTimeMillis(), consent);
        SharedPreferences sprefs =
                getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);

        // Synchronous write, finished before the dialog closes.
        sprefs.edit()
                .putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true)
                .commit();

    }
    /**
     * Two buttons store true (bi63sr5knrl) or false (T1ml3brm), each after running the optional
     * callback, then dismiss the dialog.
     */
    private void showConsentDialog(final Runnable callback) {

        final View layout = getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(layout);

        dialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling stores false only when a callback exists; the menu passes
                        // null, so a cancel stores nothing.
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
                            callback.run();
                        }
                        setConsent(true);
                        // dismiss() leaves the cancel listener unfired, so only this answer is
                        // stored.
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
                        // Declining follows the same steps as accepting, with false as the answer.
                        setConsent(false);
                        dialog.dismiss();

                    }
                });






        // Returns at once; the listeners above react when the user answers.
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Layout l2fuav5g must contain the same ten button ids used below, or findViewById returns
        // null and the listener setup throws.
        setContentView(R.layout.l2fuav5g);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Pair 1 (rseemus3kheoqpm and Nrdzxl1ivcmjwh4) sends position "1" with the title resource
        // Tliuqcel0m2ibqb.
        ImageButton addImgButton = findViewById(R.id.rseemus3kheoqpm);

        addImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "1");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                // Always "1" on this screen, against "3" on MainMenuActivity; with position "1"
                // these two extras form the pair ("1", "1").
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                // Each tap starts ItemListActivity again; no intent flags are set here.
                startActivity(itemListActivity);


            }
        });


        // Text twin of pair 1; both listeners must be kept identical.
        Button addButton = findViewById(R.id.Nrdzxl1ivcmjwh4);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "1");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Pair 2 (Zmwdebtfomhrg and Jt0inflftsvjrtixj) sends position "2".
        ImageButton addImgButton2 = findViewById(R.id.Zmwdebtfomhrg);

        addImgButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "2");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Twin of pair 2's ImageButton, with the same extras.
        Button addButton2 = findViewById(R.id.Jt0inflftsvjrtixj);
        addButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "2");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Pair 3 (V0vahokqyq1cha2 and Xprrrgpemxqcjw) sends position "3".
        ImageButton addImgButton3 = findViewById(R.id.V0vahokqyq1cha2);

        addImgButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "3");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Twin of pair 3's ImageButton.
        Button addButton3 = findViewById(R.id.Xprrrgpemxqcjw);
        addButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "3");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Pair 4 (Rr371hx and me3illkehkif) sends position "4".
        ImageButton addImgButton4 = findViewById(R.id.Rr371hx);

        addImgButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "4");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Twin of pair 4's ImageButton.
        Button addButton4 = findViewById(R.id.me3illkehkif);
        addButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "4");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Pair 5 (Ucja9vg and Ohp9zmzzg) sends position "5".
        ImageButton addImgButton5 = findViewById(R.id.Ucja9vg);

        addImgButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button


                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "5");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });


        // Last listener set up in onCreate; it copies pair 5's ImageButton.
        Button addButton5 = findViewById(R.id.Ohp9zmzzg);
        addButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                Intent itemListActivity = new Intent(SecondMenuActivity.this, ItemListActivity.class);
                itemListActivity.putExtra("bcskuxbj", "5");
                itemListActivity.putExtra("Zro7xfhdun", getString(R.string.Tliuqcel0m2ibqb));
                itemListActivity.putExtra("Zro7xfhdunnum", "1");

                startActivity(itemListActivity);


            }
        });






    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu ids come from the shared menu resource, so the two branches below match the other
        // activities.
        int id = item.getItemId();

        if (id == R.id.H7lhnnwpfegeddnl) {

            // Make the URI
            Uri marketUri = Uri.parse(getString(R.string.Swwpi7nwoel));
            // Make the Intent
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    marketUri);
            // Fire the intent
            try {
                // An ActivityNotFoundException from a URI no app can handle is swallowed here.
                startActivity(marketIntent);
            }catch(Exception e){}

            return true;
        }else if (id == R.id.vrqwjmjctr) {


            try {

                // The null callback means only the dialog buttons store an answer.
                showConsentDialog(null);


            }catch(Exception e){}

            return true;
        }



        // Every id, known or not, returns true, so the event is always consumed.
        return true;
    }


}
