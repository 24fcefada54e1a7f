/*
 * Stand-in for the StartApp ad SDK, which is an ad service and is not rebuilt here: it keeps the
 * setting that it was given, so that StartAppAd's log shows it.
 */
package com.startapp.android.publish.adsCommon;

public class AutoInterstitialPreferences {
    private int secondsBetweenAds;

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        secondsBetweenAds = seconds;
        return this;
    }

    @Override
    public String toString() {
        return "secondsBetweenAds " + secondsBetweenAds;
    }
}
