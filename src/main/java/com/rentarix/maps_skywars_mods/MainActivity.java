/*
 * Main menu screen that sets up StartApp ads and first fetches a server response off the main
 * thread. When a network is active, a background thread requests up to ten text lines from a URL
 * built from string resources. It hands the status, consent flag and dialog texts to a main-thread
 * Handler as a Bundle. The handler shows the consent dialog once, remembered in shared
 * preferences, and then shows the splash ad. It posts an update dialog only for status 3. With no
 * network, a dialog that closes the activity is shown instead, and the buttons open other screens,
 * a link or the consent dialog.
 */
package com.rentarix.maps_skywars_mods;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Set on the main thread by the handler from the Bundle and read later by
	 * updateDialogRunnable, which shows title and message.
	 */
	String title;
	String message;
	/**
	 * Either the fallback "1:CC"/"0:CC" string built from the locale country, or the server's
	 * second line; only its first character is checked.
	 */
	String consentFlag;
	String url, extra;
	/**
	 * If the locale country is in this list, the fallback consent flag is "1". The server's second
	 * line replaces it when the request succeeds and that line is not empty.
	 */
	String[] countryCodes = {"LT","MC","AT","ME","NO","DK","EE","IT","LV","FI","HR","CY","IE","CZ","YT","RE","MF","BG","PL","NC","TF","AI","BE","FR","DE","GR","BM","AX","SE","GB","VA","JE","GG","PM","GL","GI","HU","PN","SX","AW","CW","SM","BL","SI","ES","FK","MS","GF","GP","TC","IS","LI","EU","SK","SH","AD","MQ","WF","PF","IO","VG","KY","PT","RO","LU","MT","GS","NL"};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xyhe1fkkpzza9yy, menu);
		return true;
	}
		
	/**
	 * StartApp gets the back press before the default handling finishes the activity.
	 */
	public void onBackPressed () {
        StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}
	public static final String MYPREFS_GIDIPIR_INFO = "gidipir_myprefs";
	private static final String SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN = "gidipir_dlgwasshown";
	/**
	 * Records the choice with StartApp under "pas" and the current time, then sets the shown flag
	 * so showConsentIfNeeded skips the dialog from then on; commit writes synchronously.
	 */
	private void setConsent(boolean consent) {
		StartAppSDK.setUserConsent(MainActivity.this, "pas", System.currentTimeMillis(), consent);
		getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE).edit().putBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, true).commit();
	}
	
	private void showConsentDialog(final Runnable callback) {
		View view = getLayoutInflater().inflate(R.layout.k9jdivifozk5mi7yc, null);
		final Dialog consentDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
		consentDialog.setContentView(view);
		// Cancelling, for example with back, records a refusal only when a callback was passed, so
		// opening the dialog from the menu or Ad button and cancelling records nothing.
		consentDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog) {
				if (callback != null) {
					callback.run(); 
					setConsent(false);
				}
			}
		});

		// The bi63sr5knrl view records consent as true and T1ml3brm records false, whether or not
		// a callback was given.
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

	private void showConsentIfNeeded(final boolean consentRequired, final Runnable callback) {
		// Once either consent button (or a cancel with callback) has run, the flag is true and the
		// callback runs straight away without a dialog.
		if (getSharedPreferences(MYPREFS_GIDIPIR_INFO, MODE_PRIVATE).getBoolean(SHARED_MYPREFS_GIDIPIR_DLGWASSHOWN, false)) { callback.run(); return; }
		if (consentRequired) {
			this.showConsentDialog(new Runnable(){
				@Override
				public void run() {
					callback.run();
				}
			});
		} else {
			callback.run();
		}
	}

	/**
	 * Shown when no network is active; it cannot be cancelled and its only button finishes the
	 * activity.
	 */
	final Runnable exitDialogRunnable = new Runnable(){
		@SuppressLint("InlinedApi")
		@Override
		public void run(){
			try 
			{
				AlertDialog.Builder adb;
				// Lollipop and newer get the Material alert theme; older versions use the default
				// builder theme.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) adb = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
				else adb = new AlertDialog.Builder(MainActivity.this);
				
				adb.setIcon(android.R.drawable.ic_dialog_info)
					.setCancelable(false)
					.setTitle(getString(R.string.Z4m7nfkoxfuowhr))
					.setMessage(getString(R.string.Qcwxqe0j3la3e))
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) { 
								finish();
						}}).show();
			}
			catch (Exception e) {}
		}
	};

	final Runnable updateDialogRunnable = new Runnable(){
		@SuppressLint("InlinedApi")
		@Override
		public void run(){
			try 
			{
				AlertDialog.Builder adb;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) adb = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
				else adb = new AlertDialog.Builder(MainActivity.this);
				
				// Reads the title, message and url fields set in handleMessage, so it must only
				// run after the handler has processed the server result.
				adb.setTitle(title)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) { 
								Uri uri = Uri.parse(url);
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								try
									{
										// Opens the server-supplied url; if nothing can handle it,
										// the exception is swallowed.
										startActivity(intent);
									}
									catch (Exception e) { }
							}
					})
							.setIcon(android.R.drawable.ic_dialog_info)
							.setMessage(message)
							.show();
			}
			catch (Exception e) {}
		}
	};
	/**
	 * Written on the main thread in onCreate and read by the background thread; volatile makes the
	 * assignment visible there.
	 */
	volatile Handler handler;

	
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);


		// Ad

        StartAppSDK.init(this, getString(R.string.gwjvxoothhu), true);
		// The splash is shown explicitly in the handler callback, after consent has been handled.
		StartAppAd.disableSplash(); 


		final Runnable runnable = new Runnable(){
						@Override
						public void run() {

							String appId = getString(R.string.ttwlsp5pgemm); //получаем appId
							String country;
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
								country = getResources().getConfiguration().getLocales().get(0).getCountry();
							else
								country = getResources().getConfiguration().locale.getCountry(); //OldGetCountry
							// Example: locale country "FR" is in countryCodes, so info becomes
							// "1:FR" and consent is required unless the server overrides it.
							String info = (Arrays.asList(countryCodes).contains(country)?"1":"0") + ":" + country; //расшифровка местоположения
							// These locals shadow the fields; the fields are only filled later on
							// the main thread from the Bundle.
							String title = "", message = "", url = "", extra = "";//запрос к Серверу
							int statusServ = 0;
							try 
							{
								// Request is the resource URL plus "?i=" and the app id string.
								URL serverUrl = new URL(getString(R.string.Kpbainlv36jm) + "?i=" + appId);
								HttpURLConnection urlConnection = (HttpURLConnection) serverUrl.openConnection();
								urlConnection.connect();
								// A non-200 reply keeps the defaults: status 0 and the
								// locale-based info.
								if (urlConnection.getResponseCode() == 200) 
								{
									try {
										String[] str = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
										BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
										String line;
										int i = 0;
										while ((line = reader.readLine()) != null & i < 10) str[i++] = line;
										// A non-numeric first line throws, the outer catch
										// swallows it, and info keeps its fallback because the
										// override below is never reached.
										statusServ = Integer.parseInt(str[0]);
										if (!str[1].isEmpty()) info = str[1];
										// Status 0 leaves extra, title, message and url empty.
										if (statusServ != 0) {
											extra = str[2];
											title = str[3];
											message = str[4];
											url = str[5];
										}
									} 
									finally {
										urlConnection.disconnect();	
									}
								}
								else {
									urlConnection.disconnect();	
								}
							}
							catch (Exception e) {
							}
							// Spins until onCreate has assigned the handler below the thread
							// start.
							while (handler == null) {}
							Message msgToMainThread = handler.obtainMessage();
							final Bundle b = new Bundle();
							// Keys must match those read in handleMessage.
							b.putInt("Nkztzohpuul7r", statusServ);
							b.putString("Dkpi0o2eozx9", title);
							b.putString("jq8qrs5hgqp0aipo", info);
							b.putString("i8shvoy", message);
							b.putString("h0n1wkizdx9m", url);
							b.putString("z1eup55nrt", extra);
							msgToMainThread.setData(b);
							handler.sendMessage(msgToMainThread); 
						}
					};

					ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
					// No active network info means no request; the handler then never receives a
					// message, so no consent dialog or splash follows.
					if (conMgr.getActiveNetworkInfo() != null) 
					new Thread(runnable).start();
					else //не в сети
					exitDialogRunnable.run();
					
			
					
			// Created on the main thread, so handleMessage runs there and may touch views and
			// dialogs.
			handler = new Handler() {
				public void handleMessage(Message msg) { 
					Bundle b = msg.getData();
					final int status = b.getInt("Nkztzohpuul7r");  
					title = b.getString("Dkpi0o2eozx9");
					consentFlag = b.getString("jq8qrs5hgqp0aipo");
					// "1:FR" or a server line starting with '1' requires consent; "0:US" does not.
					boolean consentRequired = consentFlag.charAt(0) == '1';
					message = b.getString("i8shvoy");
					url = b.getString("h0n1wkizdx9m");
					extra = b.getString("z1eup55nrt");
					
					showConsentIfNeeded(consentRequired, new Runnable() {
						@Override
						public void run() {
							
							StartAppAd.showSplash(MainActivity.this, savedInstanceState,
								new SplashConfig()
									.setTheme(SplashConfig.Theme.DEEP_BLUE)
							);
							
							// Preferences set a 65-second gap, and automatic interstitials are
							// then disabled right after.
							StartAppAd.setAutoInterstitialPreferences(
								new AutoInterstitialPreferences()
									.setSecondsBetweenAds(65));
							StartAppAd.disableAutoInterstitial();
							
							
							// Example: status 3 with url "mark…" posts the update dialog 279 ms
							// later; any other status, or another url prefix, shows nothing.
							if ((status == 3) & url.startsWith("mark")) new Handler().postDelayed(updateDialogRunnable, 279);		
							
						}
					});
				}
			};


		setContentView(R.layout.activity_main); 
		
		// Запрет на ротацию
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Button Begin = findViewById(R.id.Y1ugesjzgyk);
		Begin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
        
					Intent intent = new Intent(MainActivity.this, SecondMenuActivity.class);  
					startActivity(intent);
				}
			});
			
		Button Categ = findViewById(R.id.Jbhxfdnpaeqpc6q);
		Categ.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					final Intent intent = new Intent(MainActivity.this, MainMenuActivity2.class);  
					startActivity(intent);
				}
			});
			
		Button News = findViewById(R.id.tedgpg5nxp6);
		News.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
        
					Intent intent = new Intent(MainActivity.this, MainMenuActivity.class);  
					startActivity(intent);
				}
			});

		Button About = findViewById(R.id.sotkawnv);
		About.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
            
					Intent intent = new Intent(MainActivity.this, AboutActivity.class);  
					startActivity(intent);
				}
			});
			


		Button GooglePlay = findViewById(R.id.Blx3grnt);
		GooglePlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try
					{
						// The link comes from a string resource; if no app can open it, the
						// exception is ignored.
						Uri uri = Uri.parse(getString(R.string.Swwpi7nwoel));
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
					catch (Exception e) {}
				}
			});


		// Согласие
		final Button Ad = findViewById(R.id.wqu9robgxo0);
		Ad.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					try
					{
						// A null callback means only the two buttons record a choice here.
						showConsentDialog(null);
					}
					catch (Exception e) {}
				}
			});
	}		
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == R.id.H7lhnnwpfegeddnl) {
			// Same link as the GooglePlay button.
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

		// Returns true for every item, including unknown ones, so none are passed on.
		return true;
	}
}
