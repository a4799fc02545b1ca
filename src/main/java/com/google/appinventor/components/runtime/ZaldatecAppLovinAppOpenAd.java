/*
 * Wraps one AppLovin MAX app open ad for the block surface: Load runs the ZaldatecEventumUtil
 * evaluation, then AppLovinSdkInitializer, then builds a fresh MaxAppOpenAd on the UI thread and
 * starts its load. The ad's listener turns SDK callbacks into the component's Loaded,
 * FailedToLoad, AdOpened, FailedToShow, AdClosed and AdClicked events, and the isLoadInProgress
 * flag drops further loads while one is pending. Show, and an optional process-lifecycle observer
 * on each foreground start, display the ad only when one exists and reports ready. onDestroy
 * releases the ad and the observer when the form goes away.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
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
 * AppLovin MAX App Open Ad component.
 *
 * <p>Displays App Open ads served by AppLovin MAX. Optionally shows a loaded
 * ad automatically whenever the app returns to the foreground.
 */
@DesignerComponent(
        version = 1,
        description = "...in ode messages file",
        category = ComponentCategory.ADVERTISING,
        nonVisible = true,
        iconName = "images/applovin.png",
        helpUrl = "https://docs.zaldatec.io/components/monetization/advertising/applovin-app-open-ad/",
        androidMinSdk = 24)
@SimpleObject
@UsesLibraries({"app-lovin.aar", "app-lovin.jar",
        "applovin-shadow.jar",
        "applovin-omsdk.jar", "browser.aar", "browser.jar",
        "play-services-ads-identifier.aar",
        "play-services-ads-identifier.jar", "play-services-appset.aar",
        "play-services-appset.jar", "play-services-base.aar",
        "play-services-base.jar", "play-services-basement.aar",
        "play-services-basement.jar", "play-services-tasks.aar",
        "play-services-tasks.jar", "zaldatec-sdk-eventum.aar",
        "zaldatec-sdk-eventum.jar",
        "lifecycle-process.aar", "lifecycle-process.jar"})
@UsesPermissions({"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE", "com.google.android.gms.permission.AD_ID"})
@UsesActivities(activities = {
        @ActivityElement(
                configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|screenSize|smallestScreenSize|uiMode",
                exported = "false",
                hardwareAccelerated = "true",
                launchMode = "singleTop",
                name = "com.applovin.adview.AppLovinFullscreenActivity",
                screenOrientation = "behind",
                theme = "@android:style/Theme.NoTitleBar.Fullscreen"
        ),
        @ActivityElement(
                configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|screenSize|smallestScreenSize|uiMode",
                name = "com.applovin.sdk.AppLovinWebViewActivity"
        )
})
@UsesContentProviders(providers = {
        @ProviderElement(
                authorities = "%packageName%.applovininitprovider",
                exported = "false",
                initOrder = "101",
                name = "com.applovin.sdk.AppLovinInitProvider"
        )
})
public final class ZaldatecAppLovinAppOpenAd extends AndroidNonvisibleComponent
        implements Component, OnDestroyListener {

    private static final String LOG_TAG = "ZaldatecAppLovinAppOpenAd";

    private final Context context;
    // Same object as context, kept with the Activity type so that callbacks can be posted with
    // runOnUiThread.
    private final Activity activity;
    private final Form form;
    // Gates each Load through evaluate, and records served and clicked ads along with the current
    // testMode flag.
    private final ZaldatecEventumUtil eventumUtil;

    // Null until the first load starts, replaced on each load, and set back to null by onDestroy;
    // Show and the foreground observer read it and both also require isReady.
    private MaxAppOpenAd appOpenAd;
    // True from the moment initAndLoad accepts a request until the SDK reports init failure, load
    // success or load failure; while it is true, further loads are ignored.
    private final AtomicBoolean isLoadInProgress = new AtomicBoolean(false);
    // Read afresh by the foreground observer on every start, so turning auto-show off takes effect
    // without removing the observer.
    private boolean autoShowOnForeground = false;
    // Set by the first AutoShowOnForeground(true), which guards against adding a second
    // process-lifecycle observer; onDestroy removes the observer.
    private DefaultLifecycleObserver lifecycleObserver;
    // Read only when loadAdInternal builds the MaxAppOpenAd, so a change affects the next Load,
    // not an ad already loaded.
    private String adUnitId = "";
    private boolean testMode = false;

    // Registering for the form's destroy callback lets onDestroy release the ad and the lifecycle
    // observer.
    public ZaldatecAppLovinAppOpenAd(ComponentContainer container) {
        super(container.$form());
        context = container.$context();
        activity = container.$context();
        form = container.$form();
        eventumUtil = new ZaldatecEventumUtil(this, context, form);
        form.registerForOnDestroy(this);
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty(description = "Sets the MAX ad unit ID for app open ads.")
    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SimpleProperty
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty(description = "If enabled, the ad is treated as a test ad. Always enabled in companion. "
            + "Note: AppLovin MAX test ads are configured through the MAX dashboard "
            + "(test device GAIDs); this property only controls Zaldatec-side test behavior.",
            userVisible = false)
    public void TestMode(boolean enabled) {
        // Companion sessions force test mode on: in the companion, TestMode(false) still stores
        // true. The flag is passed to the eventum calls and suppresses the analytics event on
        // load.
        this.testMode = form.isCompanion() || enabled;
    }

    @SimpleProperty(description = "Returns true if test mode is enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty(description = "If enabled, a loaded app open ad is automatically shown when the app returns to the foreground.")
    public void AutoShowOnForeground(boolean autoShow) {
        this.autoShowOnForeground = autoShow;
        // Only the first true registers an observer; the field is set before addObserver runs, so
        // repeated calls cannot register twice.
        if (autoShow && lifecycleObserver == null) {
            // The process lifecycle reports app-wide foreground changes rather than this Form's,
            // so onStart fires when the whole app comes back from the background.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver = new DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner owner) {
                    // The observer stays registered until onDestroy, so each condition is
                    // rechecked here: auto-show may have been turned off, or no load has completed.
                    if (autoShowOnForeground && appOpenAd != null && appOpenAd.isReady()) {
                        appOpenAd.showAd();
                    }
                }
            });
        }
    }

    @SimpleProperty(description = "Returns true if auto show on foreground is enabled.")
    public boolean AutoShowOnForeground() {
        return autoShowOnForeground;
    }

    @SimpleFunction(description = "Loads an app open ad and prepares it for showing.")
    public void Load() {
        // Nothing is initialized or loaded unless the evaluation reports success; on failure
        // FailedToLoad fires with a fixed message and isLoadInProgress is never set.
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

    private void initAndLoad() {
        // A second Load that passes evaluation while a load is pending returns here without any
        // event, so the app hears only about the first request's outcome.
        if (isLoadInProgress.get()) {
            Log.d(LOG_TAG, "Ad is already loading, ignoring load request");
            return;
        }
        isLoadInProgress.set(true);

        AppLovinSdkInitializer.initialize(context, new AppLovinSdkInitializer.InitListener() {
            @Override
            public void onInitialized() {
                loadAdInternal();
            }

            @Override
            public void onFailed(final String error) {
                // The flag is cleared before the event is posted, so a Load issued from the
                // FailedToLoad handler is not rejected as already loading.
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
        // Posted to the UI thread regardless of which thread onInitialized runs on, so destroying,
        // rebuilding and loading the ad happen together there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (appOpenAd != null) {
                    // The previous ad and its listener are destroyed before the replacement is
                    // built, so an ad that was ready earlier cannot be shown once a new load
                    // starts.
                    appOpenAd.destroy();
                }

                appOpenAd = new MaxAppOpenAd(adUnitId, context);
                appOpenAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // Clearing the flag before Loaded runs lets a Load called from the Loaded
                        // handler proceed.
                        isLoadInProgress.set(false);
                        Loaded();
                        if (!testMode) {
                            // Only real-ad loads send an analytics event; the served count is
                            // recorded later, in AdOpened, when the ad is actually displayed.
                            ZaldatecAnalyticsUtil.adEvent("AppLovin", "App Open", form);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String id, MaxError error) {
                        isLoadInProgress.set(false);
                        Log.e(LOG_TAG, "Failed to load: " + error.getCode() + " - " + error.getMessage());
                        FailedToLoad(AppLovinErrorUtil.describe(error));
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        AdOpened();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        Log.e(LOG_TAG, "Failed to show: " + error.getCode() + " - " + error.getMessage());
                        // Reported through the same FailedToShow event that Show raises when no ad
                        // is ready, with the SDK error turned into text.
                        FailedToShow(AppLovinErrorUtil.describe(error));
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        AdClosed();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {
                        AdClicked();
                    }
                });

                appOpenAd.loadAd();
            }
        });
    }

    @SimpleFunction(description = "Displays a previously loaded app open ad.")
    public void Show() {
        // isReady rejects an ad that exists but whose load is still pending or has failed; in that
        // case FailedToShow fires instead.
        if (appOpenAd != null && appOpenAd.isReady()) {
            appOpenAd.showAd();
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
        // Served is recorded here on display rather than at load, so loaded ads that are never
        // shown are not counted.
        eventumUtil.recordAdServed(testMode);
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }

    @SimpleEvent(description = "Event raised when an ad was closed.")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    @SimpleEvent(description = "Event raised when an ad was clicked.")
    public void AdClicked() {
        // Called from the SDK click callback; the click is recorded with the testMode value
        // current at that moment, before the block event runs.
        eventumUtil.recordAdClicked(testMode);
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @Override
    public void onDestroy() {
        // Nulling the field makes later Show calls see no ad rather than a destroyed one.
        if (appOpenAd != null) {
            appOpenAd.destroy();
            appOpenAd = null;
        }
        if (lifecycleObserver != null) {
            // Removing the observer stops later foreground starts from reaching this component
            // after its form is destroyed.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
    }
}
