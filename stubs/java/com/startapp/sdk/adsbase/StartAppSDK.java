/*
 * Stand-in for the StartApp ad SDK (com.startapp.sdk.adsbase), which no registry here serves and
 * whose ad service is not rebuilt: only the members the app calls, doing nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }

    public static void setTestAdsEnabled(boolean enabled) {
    }
}
