package com.google.appinventor.components.runtime.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Ad settings that an app carries in its manifest.
 */
public final class ZaldatecAdsUtil {

    private ZaldatecAdsUtil() {
    }

    /**
     * Returns the AppLovin SDK key set in Project Settings, which the build writes into the app
     * manifest as {@code <meta-data android:name="applovin.sdk.key">}.
     *
     * @param context an Android context of the app
     * @return the key, or {@code ""} when the manifest has none
     */
    public static String getAppLovinSdkKeyFromManifest(Context context) {
        // A missing package, a missing meta-data Bundle and a missing key all give "", so callers
        // test for an empty string rather than null.
        try {
            Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString also gives null when the entry holds a value that is not a String.
            String key = metaData == null ? null : metaData.getString("applovin.sdk.key");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
