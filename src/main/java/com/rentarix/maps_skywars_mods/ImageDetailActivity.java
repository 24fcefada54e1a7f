/*
 * Shows one full-size picture from the app's assets under a title, both chosen by three string
 * extras read in onCreate. The two code extras are joined into an asset path, and loadAsset
 * decodes that asset into a Bitmap for the ImageView. The title extra is placed between two string
 * resources. The options menu either opens a URI from a string resource or shows the consent
 * dialog. That dialog's buttons pass the answer to StartApp through setConsent and set a flag in
 * shared preferences saying the dialog was shown. Back presses go to StartApp before the default
 * handling.
 */
package com.rentarix.maps_skywars_mods;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

public class ImageDetailActivity extends AppCompatActivity {

    private TextView titleView;
    String imageNumber;
    String title;
    String imageType;
    /**
     * Opens the asset at path through the AssetManager and decodes it with BitmapFactory. The
     * result is null when opening throws IOException (only the stack trace is printed) or when the
     * bytes cannot be decoded, so callers must accept a null Bitmap.
     */
    public static Bitmap loadAsset(Context context, String path) {
        AssetManager assetManager = context.getResources().getAssets();

        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = assetManager.open(path);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // StartApp gets the back press first, while the activity is still running; super then does
        // the default back handling, which finishes this activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Preference file name; MainMenuActivity and SecondMenuActivity declare the same value, so the
     * flag written by any of them lands in one shared file.
     */
    public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";

    private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";


    // Passes the user's ad consent to StartApp and records that the consent dialog was shown.
    private void setConsent(boolean consent) {
        StartAppSDK.setUserConsent(this,"pas", System.currentTimeMillis(), consent);
        SharedPreferences sprefs =
                getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE);

        // commit() writes synchronously on the calling thread, so the flag is stored before the
        // dialog is dismissed.
        sprefs.edit()
                .putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true)
                .commit();

    }
    /**
     * Builds a full-screen, untitled dialog from layout k9jdivifozk5mi7yc. Each of its two buttons
     * runs the optional callback, stores its answer through setConsent (true for bi63sr5knrl,
     * false for T1ml3brm) and then dismisses the dialog.
     */
    private void showConsentDialog(final Runnable callback) {

        final View layout = getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(layout);

        dialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // On cancel, for example with the back key, consent is stored as false
                        // only when a callback was given; with the null callback the menu passes,
                        // cancelling stores nothing.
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
                        setConsent(false);
                        dialog.dismiss();

                    }
                });






        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pc5am72rxx);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        // A missing extra comes back null, and string concatenation then inserts the text "null";
        // a missing title, for example, shows as the first resource, " null ", then the second
        // resource.
        imageNumber = getIntent().getStringExtra("bcskuxbj");
        title = getIntent().getStringExtra("Zro7xfhdun");
        imageType = getIntent().getStringExtra("Zro7xfhdunnum");

        titleView = findViewById(R.id.lnjaj5gd);
        titleView.setText(getString(R.string.M5xsazbk) + " " + title + " " + getString(R.string.mqyjqzczfj0saf));

        ImageView imageView = findViewById(R.id.zpfoeftotsayq9ffw);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // The type code comes before the number in the path: with "Zro7xfhdunnum" = "3" and
        // "bcskuxbj" = "1" the asset read is big/zpi10veiswx31.jpg. A missing asset leaves the
        // view empty, because loadAsset returns null.
        imageView.setImageBitmap(loadAsset(this, "big/zpi10veiswx" + imageType + imageNumber + ".jpg"));
        imageView.setAdjustViewBounds(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.H7lhnnwpfegeddnl) {

            // Make the URI
            Uri marketUri = Uri.parse(getString(R.string.Swwpi7nwoel));
            // Make the Intent
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    marketUri);
            // Fire the intent
            try {
                // If no app can handle the URI, ACTION_VIEW throws ActivityNotFoundException; the
                // empty catch swallows it, and the item still counts as handled.
                startActivity(marketIntent);
            }catch(Exception e){}

            return true;
        }else if (id == R.id.vrqwjmjctr) {


            try {

                // With a null callback the dialog only stores the answer; nothing else runs after
                // a button is pressed.
                showConsentDialog(null);


            }catch(Exception e){}

            return true;
        }



        // Unknown item ids also return true, so every menu event is consumed here.
        return true;
    }


}
