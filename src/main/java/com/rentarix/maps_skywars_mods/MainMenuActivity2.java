/*
 * Shows a portrait main menu with five pairs of image and text buttons. Each pair opens
 * ItemListActivity with its own "bcskuxbj" value, from "1" to "5", plus the same "Zro7xfhdun"
 * string resource and a "Zro7xfhdunnum" of "2". The options menu has two actions: viewing a URI
 * taken from a string resource, and showing a full-screen consent dialog. The dialog's buttons
 * pass the user's choice to saveConsentChoice, which reports it to the ad SDK with the current
 * time and sets a shown flag in private shared preferences. Back presses go through the ad SDK
 * before the normal activity handling.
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
import android.widget.ImageButton;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainMenuActivity2 extends AppCompatActivity {

    /**
     * Name of the private preferences file; it is public so other classes can open the same file.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
    /**
     * Key that is set to true whenever a consent choice is saved, whether the user agreed or not.
     */
    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The ad SDK sees the back press first; super then finishes the activity as usual.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    private void saveConsentChoice(boolean isAgree) {
        // Hands the choice to the ad SDK with the "pas" tag and a millisecond timestamp, so each
        // call records the moment of the decision.
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), isAgree);
        SharedPreferences prefs = getSharedPreferences(MYPREFS_GIDIPIR_INFO, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, which is the UI thread here; its
        // boolean result is ignored.
        prefs.edit().putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();
    }

    private void showConsentDialog(final Runnable callback) {
        // Inflated without a parent; the dialog becomes its container through setContentView
        // below.
        View dialogLayout = this.getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);

        // The light no-title theme shows the dialog without a title bar.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(dialogLayout);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling with the back key saves a refusal only when a callback was given. The
                // menu passes a null callback, so a cancel from there records nothing and leaves
                // the flag unset.
                if (callback != null) {
                    callback.run();
                    saveConsentChoice(false);
                }
            }
        });

        // Both button ids must exist in the dialog layout; otherwise findViewById returns null and
        // setOnClickListener throws.
        Button agreeButton = dialogLayout.findViewById(R.id.bi63sr5knrl);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callback runs before the choice is saved, so it cannot see the newly written
                // flag.
                if (callback != null) {
                    callback.run();
                }
                // The choice is saved even when callback is null, unlike on the cancel path.
                saveConsentChoice(true);
                // dismiss, unlike cancel, does not fire the cancel listener, so the choice is
                // saved only once.
                dialog.dismiss();
            }
        });
        Button disagreeButton = dialogLayout.findViewById(R.id.T1ml3brm);
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                // A refusal is recorded the same way as agreement, with isAgree set to false.
                saveConsentChoice(false);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rvebjtibyfb4ptoho);
        // Locks the menu to portrait; if the device is in landscape, the activity may be recreated
        // to apply this.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each image button and the text button after it launch identical intents. Only the
        // "bcskuxbj" value differs between pairs, counting from "1" to "5".
        final ImageButton imgButton1 = this.findViewById(R.id.rseemus3kheoqpm);
        imgButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent1 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent1.putExtra("bcskuxbj", "1");
                // All ten intents carry the same resource string here and the same "2" on the next
                // line.
                intent1.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent1.putExtra("Zro7xfhdunnum", "2");
                MainMenuActivity2.this.startActivity(intent1);
            }
        });

        final Button btnOpenSubTopics1 = this.findViewById(R.id.Nrdzxl1ivcmjwh4);
        btnOpenSubTopics1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent2 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent2.putExtra("bcskuxbj", "1");
                intent2.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent2.putExtra("Zro7xfhdunnum", "2");
                startActivity(intent2);
            }
        });

        final ImageButton imgButton2 = this.findViewById(R.id.Zmwdebtfomhrg);
        imgButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent3 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent3.putExtra("bcskuxbj", "2");
                intent3.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent3.putExtra("Zro7xfhdunnum", "2");
                MainMenuActivity2.this.startActivity(intent3);
            }
        });

        final Button btnOpenSubTopics2 = this.findViewById(R.id.Jt0inflftsvjrtixj);
        btnOpenSubTopics2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent4 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent4.putExtra("bcskuxbj", "2");
                intent4.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent4.putExtra("Zro7xfhdunnum", "2");
                startActivity(intent4);
            }
        });

        final ImageButton imgButton3 = this.findViewById(R.id.V0vahokqyq1cha2);
        imgButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent5 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent5.putExtra("bcskuxbj", "3");
                intent5.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent5.putExtra("Zro7xfhdunnum", "2");
                MainMenuActivity2.this.startActivity(intent5);
            }
        });

        final Button btnOpenSubTopics3 = this.findViewById(R.id.Xprrrgpemxqcjw);
        btnOpenSubTopics3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent6 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent6.putExtra("bcskuxbj", "3");
                intent6.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent6.putExtra("Zro7xfhdunnum", "2");
                startActivity(intent6);
            }
        });

        final ImageButton imgButton4 = this.findViewById(R.id.Rr371hx);
        imgButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent7 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent7.putExtra("bcskuxbj", "4");
                intent7.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent7.putExtra("Zro7xfhdunnum", "2");
                MainMenuActivity2.this.startActivity(intent7);
            }
        });

        final Button btnOpenSubTopics4 = this.findViewById(R.id.me3illkehkif);
        btnOpenSubTopics4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent8 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent8.putExtra("bcskuxbj", "4");
                intent8.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent8.putExtra("Zro7xfhdunnum", "2");
                startActivity(intent8);
            }
        });

        final ImageButton imgButton5 = this.findViewById(R.id.Ucja9vg);
        imgButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent9 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent9.putExtra("bcskuxbj", "5");
                intent9.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent9.putExtra("Zro7xfhdunnum", "2");
                MainMenuActivity2.this.startActivity(intent9);
            }
        });

        final Button btnOpenSubTopics5 = this.findViewById(R.id.Ohp9zmzzg);
        btnOpenSubTopics5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent10 = new Intent(MainMenuActivity2.this, ItemListActivity.class);
                intent10.putExtra("bcskuxbj", "5");
                intent10.putExtra("Zro7xfhdun", getString(R.string.tuljb24o));
                intent10.putExtra("Zro7xfhdunnum", "2");
                startActivity(intent10);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.H7lhnnwpfegeddnl:
                // The target URI comes from a string resource; parse does not validate it.
                Uri marketUri = Uri.parse(getString(R.string.Swwpi7nwoel));
                try {
                    // If no installed app can view the URI, startActivity throws and the empty
                    // catch drops the error, so nothing visible happens.
                    startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
                } catch (Exception e) {
                }
                return true;

            case R.id.vrqwjmjctr:
                try {
                    // With a null callback, the dialog only saves the choice and runs nothing
                    // afterwards.
                    showConsentDialog(null);

                } catch (Exception e) {
                }
                return true;

            default:
                // Every item, known or not, is reported as handled, so the superclass never
                // receives it.
                return true;
        }
    }
}
