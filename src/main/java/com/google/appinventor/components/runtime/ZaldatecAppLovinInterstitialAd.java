/*
 * Wraps an AppLovin MAX interstitial as a non-visible App Inventor component that loads and shows
 * one full-screen ad at a time. Load first asks eventumUtil to evaluate, then initializes the SDK
 * through AppLovinSdkInitializer, then on the UI thread replaces any previous MaxInterstitialAd
 * with a new one and starts its load. The SDK listener turns the load, display, click and hide
 * callbacks into block events. isLoadInProgress is shared between Load and those callbacks so that
 * overlapping load requests are dropped. Show works only after a load has made the ad ready, and
 * onDestroy releases the ad when the form goes away.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesContentProviders;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.annotations.androidmanifest.ProviderElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.util.AppLovinErrorUtil;
import com.google.appinventor.components.runtime.util.AppLovinSdkInitializer;
import com.google.appinventor.components.runtime.util.ZaldatecAnalyticsUtil;
import com.google.appinventor.components.runtime.util.ZaldatecEventumUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An AppLovin MAX interstitial ad.
 *
 * Public API:
 *   Events      - Loaded, FailedToLoad, FailedToShow, AdOpened, AdClosed, AdClicked
 *   Methods     - Load(), Show()
 *   Properties  - AdUnitId, TestMode
 */
@DesignerComponent(
        androidMinSdk = 24,
        version = 1,
        category = ComponentCategory.ADVERTISING,
        description = "...in ode messages file",
        helpUrl = "https://docs.zaldatec.io/components/monetization/advertising/applovin-interstitial-ad/",
        iconName = "images/applovin.png",
        nonVisible = true
)
@SimpleObject
@UsesLibraries({"app-lovin.aar", "app-lovin.jar",
        "applovin-shadow.jar", "applovin-omsdk.jar",
        "browser.aar", "browser.jar",
        "play-services-ads-identifier.aar", "play-services-ads-identifier.jar",
        "play-services-appset.aar", "play-services-appset.jar",
        "play-services-base.aar", "play-services-base.jar",
        "play-services-basement.aar", "play-services-basement.jar",
        "play-services-tasks.aar", "play-services-tasks.jar",
        "zaldatec-sdk-eventum.aar", "zaldatec-sdk-eventum.jar"})
@UsesPermissions({
        "android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "com.google.android.gms.permission.AD_ID"})
@UsesActivities(activities = {
        @ActivityElement(name = "com.applovin.adview.AppLovinFullscreenActivity",
                configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|screenSize|smallestScreenSize|uiMode",
                hardwareAccelerated = "true",
                screenOrientation = "behind",
                launchMode = "singleTop",
                theme = "@android:style/Theme.NoTitleBar.Fullscreen",
                exported = "false"
        ),
        @ActivityElement(name = "com.applovin.sdk.AppLovinWebViewActivity",
                configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|screenSize|smallestScreenSize|uiMode"
        )
})
@UsesContentProviders(providers = {
        @ProviderElement(name = "com.applovin.sdk.AppLovinInitProvider",
                authorities = "%packageName%.applovininitprovider",
                exported = "false",
                initOrder = "101"
        )
})
public final class ZaldatecAppLovinInterstitialAd extends AndroidNonvisibleComponent
        implements Component, OnDestroyListener {

    // Tag for the Log calls that report load and display failures.
    private static final String LOG_TAG = "ZaldatecAppLovinInterstitialAd";

    // The current SDK ad object. It is null until the first successful init, is rebuilt on every
    // load, and is set back to null by onDestroy.
    private MaxInterstitialAd interstitialAd;
    // Set true when a load begins and cleared on init failure, load success and load failure, so a
    // second Load made while one is pending is ignored. It is an AtomicBoolean because it is read
    // and written from Load as well as from the init and SDK callbacks.
    private final AtomicBoolean isLoadInProgress = new AtomicBoolean(false);

    // Read only when the MaxInterstitialAd is built, so a change takes effect on the next Load and
    // not on an ad that is already loaded.
    private String adUnitId = "";
    // When true, load analytics are skipped. The flag is also passed to eventumUtil for the
    // evaluation and for the served and clicked records.
    private boolean testMode = false;

    // context and activity both hold the same container context viewed as two types; activity is
    // needed for runOnUiThread and showAd.
    private final Context context;
    private final Activity activity;
    private final Form form;
    private final ZaldatecEventumUtil eventumUtil;

    // Registers for form destruction so that onDestroy can release the ad. eventumUtil receives
    // this component together with its context and form.
    public ZaldatecAppLovinInterstitialAd(ComponentContainer container) {
        super(container.$form());
        this.context = container.$context();
        this.activity = container.$context();
        this.form = container.$form();
        this.eventumUtil = new ZaldatecEventumUtil(this, this.context, this.form);
        form.registerForOnDestroy(this);
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty(description = "Sets the MAX ad unit ID for interstitial ads.")
    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SimpleProperty
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(defaultValue = "False", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(
            description = "If enabled, the ad is treated as a test ad. Always enabled in companion. "
                    + "Note: AppLovin MAX test ads are configured through the MAX dashboard "
                    + "(test device GAIDs); this property only controls Zaldatec-side test behavior.",
            userVisible = false
    )
    public void TestMode(boolean testMode) {
        // In the companion the flag is forced to true whatever is passed: with isCompanion true,
        // TestMode(false) still stores true. Outside the companion the argument is stored as
        // given.
        this.testMode = form.isCompanion() || testMode;
    }

    @SimpleProperty(description = "Returns true if test mode is enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @SimpleFunction(description = "Loads an interstitial ad and prepares it for showing.")
    public void Load() {
        // Nothing loads until eventumUtil reports success. On failure FailedToLoad fires at once
        // with a fixed message, no SDK call is made, and isLoadInProgress is left untouched.
        eventumUtil.evaluate(testMode, new ZaldatecEventumUtil.ZaldatecEventumCallback() {
            @Override
            public void onSuccess() {
                initAndLoad();
            }

            @Override
            public void onFailure() {
                FailedToLoad("Eventum evaluation failed");
            }
        });
    }

    /**
     * Ensures the AppLovin SDK is initialized, then loads the interstitial.
     */
    private void initAndLoad() {
        // A request that is still pending turns this call into a no-op with only a debug log, and
        // no event is raised for the ignored request.
        if (isLoadInProgress.get()) {
            Log.d(LOG_TAG, "Ad is already loading, ignoring load request");
            return;
        }
        // The flag stays true until one of the init or load callbacks below clears it.
        isLoadInProgress.set(true);

        // Init failure clears the flag and raises FailedToLoad on the UI thread, prefixed to the
        // SDK's error text. Success moves on to loadAdInternal, which does its own UI-thread hop.
        AppLovinSdkInitializer.initialize(context, new AppLovinSdkInitializer.InitListener() {
            @Override
            public void onInitialized() {
                loadAdInternal();
            }

            @Override
            public void onFailed(final String error) {
                isLoadInProgress.set(false);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FailedToLoad("AppLovin init failed: " + error);
                    }
                });
            }
        });
    }

    private void loadAdInternal() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any earlier ad is destroyed before it is replaced, so only one MaxInterstitialAd
                // is held at a time. A loaded but unshown ad is therefore discarded by a new Load.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }

                interstitialAd = new MaxInterstitialAd(adUnitId, context);
                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // The flag is cleared before Loaded fires, so a Loaded handler that calls
                        // Load again is not ignored.
                        isLoadInProgress.set(false);
                        Loaded();

                        // Analytics are recorded once per successful load, and only outside test
                        // mode.
                        if (!testMode) {
                            ZaldatecAnalyticsUtil.adEvent("AppLovin", "Interstitial", form);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        isLoadInProgress.set(false);
                        Log.e(LOG_TAG, "Failed to load: " + error.getCode() + " - " + error.getMessage());
                        // The raw code and message go to the log, while blocks receive the text
                        // from AppLovinErrorUtil.describe.
                        FailedToLoad(AppLovinErrorUtil.describe(error));
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        AdOpened();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        Log.e(LOG_TAG, "Failed to show: " + error.getCode() + " - " + error.getMessage());
                        FailedToShow(AppLovinErrorUtil.describe(error));
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AdClicked();
                    }

                    // Hiding maps to AdClosed. Nothing reloads automatically, so a new Load is
                    // needed before the next Show.
                    @Override
                    public void onAdHidden(MaxAd ad) {
                        AdClosed();
                    }
                });

                // The outcome arrives later through the listener set above, as either onAdLoaded
                // or onAdLoadFailed.
                interstitialAd.loadAd();
            }
        });
    }

    @SimpleFunction(description = "Displays a previously loaded interstitial ad.")
    public void Show() {
        // isReady covers both an ad that was never loaded and one whose load has not finished. In
        // either case FailedToShow gets a fixed message and no SDK call is made.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd(activity);
        } else {
            FailedToShow("Could not show ad: No ad loaded!");
        }
    }

    @SimpleEvent(description = "Event raised when an ad was loaded successfully.")
    public void Loaded() {
        EventDispatcher.dispatchEvent(this, "Loaded");
    }

    @SimpleEvent(description = "Event raised when an ad could not be loaded.")
    public void FailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "FailedToLoad", error);
    }

    @SimpleEvent(description = "Event raised when an ad could not be shown.")
    public void FailedToShow(String error) {
        EventDispatcher.dispatchEvent(this, "FailedToShow", error);
    }

    @SimpleEvent(description = "Event raised when an ad was opened.")
    public void AdOpened() {
        // The served record is made on display rather than on load, so ads that are loaded but
        // never shown are not counted.
        eventumUtil.recordAdServed(testMode);
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }

    @SimpleEvent(description = "Event raised when an ad was closed.")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    @SimpleEvent(description = "Event raised when an ad was clicked.")
    public void AdClicked() {
        // The click is recorded with the test flag before the block event is dispatched.
        eventumUtil.recordAdClicked(testMode);
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @Override
    public void onDestroy() {
        // Destroying the ad and setting the field to null makes later Show calls raise
        // FailedToShow instead of touching a released ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
