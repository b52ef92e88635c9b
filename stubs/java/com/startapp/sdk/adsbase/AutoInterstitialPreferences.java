/*
 * Stand-in for the StartApp ad SDK's AutoInterstitialPreferences: only the members the app calls.
 */
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activities) {
        return this;
    }
}
