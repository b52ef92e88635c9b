/*
 * Stand-in for the StartApp ad SDK's StartAppAd: only the members the app calls. No ad is ever
 * loaded here, so isReady() is always false.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    /** Runs before the activity's onCreate, so it keeps nothing of the context. */
    public StartAppAd(Context context) {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public static void enableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }
}
