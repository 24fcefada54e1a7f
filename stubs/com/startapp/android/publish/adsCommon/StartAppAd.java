/*
 * Stand-in for the StartApp ad SDK, which is an ad service and is not rebuilt here: it shows no
 * ads and only logs, under its own class name, what it was asked.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    private static final String TAG = "StartAppAd";

    public static void disableSplash() {
        Log.i(TAG, "disableSplash");
    }

    /**
     * The activity and the saved state are ignored here, while StartApp's own showSplash uses them
     * to put its splash screen over that activity.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i(TAG, "showSplash " + config);
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        Log.i(TAG, "setAutoInterstitialPreferences " + preferences);
    }

    public static void disableAutoInterstitial() {
        Log.i(TAG, "disableAutoInterstitial");
    }

    public static void onBackPressed(Context context) {
        Log.i(TAG, "onBackPressed " + context.getClass().getSimpleName());
    }
}
