/*
 * Stand-in for the StartApp ad SDK, which is an ad service and is not rebuilt here: it keeps the
 * theme that it was given, so that StartAppAd's log shows it.
 */
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public enum Theme { DEEP_BLUE }

    private Theme theme;

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    @Override
    public String toString() {
        return "theme " + theme;
    }
}
