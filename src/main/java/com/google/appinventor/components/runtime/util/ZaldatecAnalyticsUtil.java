package com.google.appinventor.components.runtime.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.appinventor.components.runtime.Form;

/**
 * Analytics of the ads an app shows.
 */
public final class ZaldatecAnalyticsUtil {

    private static final String PREFERENCES_NAME = "ZaldatecAnalytics";

    private ZaldatecAnalyticsUtil() {
    }

    /**
     * Counts one loaded ad of the network and format, for example "AppLovin" and "Interstitial",
     * in the app's private preferences under "AppLovin/Interstitial".
     */
    public static void adEvent(String network, String format, Form form) {
        SharedPreferences preferences = form.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String key = network + "/" + format;
        // A missing key reads as 0, so the first loaded ad stores 1. apply() writes to disk in the
        // background.
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }
}
