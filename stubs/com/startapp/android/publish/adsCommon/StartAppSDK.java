/*
 * Stand-in for the StartApp ad SDK, which is an ad service and is not rebuilt here: it shows no
 * ads and only logs, under its own class name, what it was asked.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    private static final String TAG = "StartAppSDK";

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(TAG, "init " + appId + " returnAds " + returnAds);
    }

    /**
     * The timestamp is neither logged nor kept here, while the StartApp SDK records it along with
     * the user's consent.
     */
    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        Log.i(TAG, "setUserConsent " + consentType + " " + enabled);
    }
}
