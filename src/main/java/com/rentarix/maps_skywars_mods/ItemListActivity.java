/*
 * Shows one picture from the assets with a title, and on the start button runs a worker thread
 * that plays two 100-step progress phases and then reveals the next button. The three extras
 * arrive from the list screens, build the asset path and the title, and are passed on unchanged to
 * ImageDetailActivity. The worker and the UI thread share the progress field: the worker counts it
 * up, while the UI posts read it or set it to 0. The start button stays disabled from its press
 * until the next button resets the screen. The menu and the consent dialog behave as they do in
 * AboutActivity.
 */
package com.rentarix.maps_skywars_mods;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Plays two fake progress phases for one image, then passes the same three extras on to
 * ImageDetailActivity.
 */
public class ItemListActivity extends AppCompatActivity {	
	
	private ProgressBar progressBar;
	/**
	 * Written by the worker and by UI-thread code; volatile makes each write visible to the other
	 * thread.
	 */
	private volatile int progress = 0;
	/**
	 * Read from the intent in onCreate and null if an extra is missing.
	 */
	String imageNumber, title, imageType;
	private Handler handler = new Handler();
	private Button startButton;
	private Button nextButton;
	private TextView titleView, progressText;
	
	/**
	 * Same preference names as MainActivity, so a choice made on either screen hides the dialog on
	 * both.
	 */
	private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
	public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);
		return true;
	}
		
	/**
	 * Reports the answer to the SDK and sets the shown flag for either answer; commit stores it
	 * before returning.
	 */
	private void setConsent(boolean consent) {
		StartAppSDK.setUserConsent(ItemListActivity.this, "pas", System.currentTimeMillis(), consent);
		getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE).edit().putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();
	}

	/**
	 * Wires the same three paths as AboutActivity's dialog: cancel, agree and disagree, with the
	 * callback running before the answer is stored.
	 */
	private void showConsentDialog(final Runnable callback) {
		View view = getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);
		final Dialog consentDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
		consentDialog.setContentView(view);
		consentDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
				@Override
				public void onCancel(DialogInterface dialog) {
					if (callback != null) {
						callback.run(); 
						setConsent(false);
					}
				}
			});

		view.findViewById(R.id.bi63sr5knrl).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if (callback != null) callback.run(); 
					setConsent(true);
					consentDialog.dismiss();
				}
			});
		view.findViewById(R.id.T1ml3brm).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					if (callback != null) callback.run(); 
					setConsent(false);
					consentDialog.dismiss();
				}
			});
		consentDialog.show();
	}

	
    /**
     * Returns null if the asset cannot be opened. The ImageView then shows no image.
     */
    public static Bitmap loadAsset(Context context, String fileName) {
        // Opens the named file under the APK's assets folder, so the name is a relative path such
        // as "big/…".
        AssetManager assetManager = context.getResources().getAssets();
        Bitmap bitmap = null;
        try {
            InputStream istr = assetManager.open(fileName);
            // decodeStream also gives null for data it cannot decode, so a corrupt file leaves the
            // view empty too.
            bitmap = BitmapFactory.decodeStream(istr);
			istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.i9knzl84n8pf);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Что получаем
		imageNumber = getIntent().getStringExtra("bcskuxbj");
		title = getIntent().getStringExtra("Zro7xfhdun");		
		imageType = getIntent().getStringExtra("Zro7xfhdunnum");
		titleView = findViewById(R.id.lnjaj5gd);
		// The text is the resource string, a space, then the title; ItemScreensTest expects
		// exactly this, ending in " Mods".
		titleView.setText(getString(R.string.Cafnea2vbeggmq) + " " + title);
		
		// Интерфейс
		startButton = findViewById(R.id.Wciwgtz1ykz);
		progressText = findViewById(R.id.agqisz9sfwyx);
		nextButton = findViewById(R.id.Scxgetxfnj);
		progressBar = findViewById(R.id.tbcknztel6kzyz);
		// Next stays hidden until the worker's last post shows it.
		nextButton.setVisibility(View.INVISIBLE);
		
		//Пишем картинку
		ImageView img = findViewById(R.id.zpfoeftotsayq9ffw);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// For example, imageType "a" and imageNumber "3" give "big/zpi10veiswxa3.jpg".
		img.setImageBitmap(loadAsset(this, "big/zpi10veiswx" + imageType + imageNumber + ".jpg"));
		img.setAdjustViewBounds(true);	
		
		
		// Runs off the UI thread. Every view change is posted to handler, which was created on the
		// UI thread when the activity was built.
		final Runnable loadingRunnable = new Runnable(){
				public void run(){
					// Each step sleeps 7 to 165 ms (6 + 0..158 + 1). With the 817 ms lead-in,
					// phase one takes about 1.5 to 17.3 s.
					SystemClock.sleep(817);
					// Counts from 0 on the first run; after that the end of phase two and the next
					// button reset it first.
					while (progress < 100) {
						progress++;
						// A new Random on every step; the sleep only sets the pace of the bar.
						Random rand = new Random();
						SystemClock.sleep(6 + rand.nextInt(159) + 1);
						handler.post(new Runnable() {
								public void run() {
									// Runs later on the UI thread and reads progress then, so the
									// number shown can be ahead of the step that posted it.
									progressText.setText(progress + getString(R.string.exahdishz) + " " + title);
								}
							}); //тут блок из потока в поток 
					}
					handler.post(new Runnable() {
							@Override 
							public void run() {
								// Hides the bar between the two phases while "100% OK" is shown.
								progressBar.setVisibility(View.INVISIBLE);
								progressText.setText("100% OK");
							}
						});
					// The "100% OK" text stays for 1712 ms before phase two starts.
					SystemClock.sleep(1712);
					// Reset on the worker so that phase two counts from 1 to 100 again.
					progress = 0;
					// опять загрузка
					handler.post(new Runnable() {
							@Override 
							public void run() {
								progressBar.setVisibility(View.VISIBLE);
							}
						});
					while (progress < 100) {
						progress++;
						Random rand = new Random();
						// Phase two steps sleep 4 to 130 ms each, about 0.4 to 13 s for 100 steps.
						SystemClock.sleep(3 + rand.nextInt(127) + 1);
						handler.post(new Runnable() {
								@Override
								public void run() {
									progressText.setText(progress + getString(R.string.Oi5rk1qainmlqj) + " " + title);
								}
							});
					}
					// Last UI post of the run: it shows "100% OK", resets progress and reveals
					// next, which is how the test knows the worker is done.
					handler.post(new Runnable() {
							public void run() 
							{
								progressText.setText("100% OK");
								progress = 0;
								nextButton.setVisibility(View.VISIBLE);
								progressBar.setVisibility(View.INVISIBLE);
							}	
						});
				}	
			};
			
		startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startButton.setBackgroundResource(R.drawable.oc3hgwpmb5dv3d);
					progressBar.setVisibility(View.VISIBLE);
					// Disabled so only one worker runs at a time. It is re-enabled only by the
					// next button.
					startButton.setEnabled(false);
					nextButton.setVisibility(View.INVISIBLE);			 
					progressText.setVisibility(View.VISIBLE); // надо что бы отображалось
					// A new thread on each press; it ends after posting the final update and holds
					// no reference in a field.
					Thread thread = new Thread(loadingRunnable);
					thread.start();
				}
			});
		nextButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Puts the screen back in its start state, so coming back here allows a new
					// run.
					progress = 0;
					startButton.setBackgroundResource(R.drawable.is9xato);
					startButton.setEnabled(true);
					progressBar.setVisibility(View.INVISIBLE);
					nextButton.setVisibility(View.INVISIBLE);			 
					progressText.setText("");
					// The three values go out under the keys they were read from, so the detail
					// screen reads them the same way.
					Intent activityNew = new Intent(ItemListActivity.this, ImageDetailActivity.class); 
					activityNew.putExtra("bcskuxbj", imageNumber);
					activityNew.putExtra("Zro7xfhdun", title);
					activityNew.putExtra("Zro7xfhdunnum", imageType);
					startActivity(activityNew);
				}
			});			
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == R.id.H7lhnnwpfegeddnl) {
			Uri uri = Uri.parse(getString(R.string.Swwpi7nwoel));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try
					{
						startActivity(intent);
					}
					catch (Exception e) {}
		}
				else if (id == R.id.vrqwjmjctr) {
					try
					{
						showConsentDialog(null);
					}
					catch (Exception e) {}
				}

		// Every item is reported as handled, whatever its id.
		return true;
	}
}
