package com.google.appinventor.components.runtime.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

/**
 * The log of ad events that the ad components feed.
 *
 * <p>Each record counts one event of its kind (served, clicked, rewarded) for the component's kind
 * in the app's private preferences, test-mode events apart from live ones, under keys such as
 * {@code live/ZaldatecAppLovinInterstitialAd/served}.
 */
public final class ZaldatecEventumUtil {

    private static final String PREFERENCES_NAME = "ZaldatecEventum";

    private final Context context;
    private final String componentKind;

    public ZaldatecEventumUtil(Component component, Context context, Form form) {
        this.context = context;
        // The key uses the simple class name, so all instances of one component class share the
        // same counters.
        this.componentKind = component.getClass().getSimpleName();
    }

    /**
     * Decides whether the component may load an ad. No rule refuses a load, so the callback gets
     * onSuccess, or onFailure when the log cannot be opened (for example before the user unlocks
     * the device).
     */
    public void evaluate(boolean testMode, ZaldatecEventumCallback callback) {
        try {
            // The result is discarded: opening the preferences is the whole check, and testMode
            // plays no part in it.
            preferences();
        } catch (IllegalStateException e) {
            callback.onFailure();
            return;
        }
        callback.onSuccess();
    }

    public void recordAdServed(boolean testMode) {
        record("served", testMode);
    }

    public void recordAdClicked(boolean testMode) {
        record("clicked", testMode);
    }

    public void recordAdRewarded(boolean testMode) {
        record("rewarded", testMode);
    }

    private void record(String event, boolean testMode) {
        // Unlike evaluate, record does not catch IllegalStateException, so a log that cannot be
        // opened fails the caller.
        SharedPreferences preferences = preferences();
        // With testMode true, kind ZaldatecAppLovinBannerAd and event clicked, the key is
        // test/ZaldatecAppLovinBannerAd/clicked.
        String key = (testMode ? "test/" : "live/") + componentKind + "/" + event;
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The outcome of {@link #evaluate(boolean, ZaldatecEventumCallback)}.
     */
    public interface ZaldatecEventumCallback {
        void onSuccess();

        void onFailure();
    }
}
