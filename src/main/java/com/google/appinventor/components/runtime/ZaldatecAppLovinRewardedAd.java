/*
 * Wraps an AppLovin MAX rewarded ad as a non-visible component. Load first asks Eventum for
 * approval, then goes through the shared SDK initializer, and then builds the ad on the UI thread
 * with a listener that turns SDK callbacks into component events. The load-in-progress flag is
 * shared between initAndLoad and those callbacks: it is set before initialization and cleared on
 * init failure, load success or load failure. Show displays the ad only when one exists and is
 * ready. AdOpened, AdClicked and Rewarded record Eventum analytics, passing the test flag, before
 * dispatching. onDestroy releases the ad.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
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
 * Rewarded ad component using AppLovin MAX mediation SDK.
 *
 * <p>Additional behavior:
 * <ul>
 *   <li>Eventum gate via {@link ZaldatecEventumUtil#evaluate} before initialization</li>
 *   <li>Analytics recording via {@link ZaldatecEventumUtil#recordAdServed},
 *       {@link ZaldatecEventumUtil#recordAdClicked} and {@link ZaldatecEventumUtil#recordAdRewarded}
 *       on the appropriate lifecycle events</li>
 *   <li>Error reporting via {@link AppLovinErrorUtil#describe(MaxError)} for richer mediation chain diagnostics</li>
 * </ul>
 */
@DesignerComponent(
    version = 1,
    description = "...in ode messages file",
    category = ComponentCategory.ADVERTISING,
    helpUrl = "https://docs.zaldatec.io/components/monetization/advertising/applovin-rewarded-ad/",
    nonVisible = true,
    androidMinSdk = 24,
    iconName = "images/applovin.png"
)
@SimpleObject
@UsesLibraries({
        "app-lovin.aar",
        "app-lovin.jar",
        "applovin-shadow.jar",
        "applovin-omsdk.jar",
        "browser.aar",
        "browser.jar",
        "play-services-ads-identifier.aar",
        "play-services-ads-identifier.jar",
        "play-services-appset.aar",
        "play-services-appset.jar",
        "play-services-base.aar",
        "play-services-base.jar",
        "play-services-basement.aar",
        "play-services-basement.jar",
        "play-services-tasks.aar",
        "play-services-tasks.jar",
        "zaldatec-sdk-eventum.aar",
        "zaldatec-sdk-eventum.jar"
})
@UsesPermissions({
        "android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "com.google.android.gms.permission.AD_ID"
})
@UsesContentProviders(
    providers = {
        @ProviderElement(
            name = "com.applovin.sdk.AppLovinInitProvider",
            exported = "false",
            authorities = "%packageName%.applovininitprovider",
            initOrder = "101"
        )
    }
)
@UsesActivities(
    activities = {
        @ActivityElement(
            name = "com.applovin.adview.AppLovinFullscreenActivity",
            configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|"
                + "screenSize|smallestScreenSize|uiMode",
            hardwareAccelerated = "true",
            launchMode = "singleTop",
            exported = "false",
            screenOrientation = "behind",
            theme = "@android:style/Theme.NoTitleBar.Fullscreen"
        ),
        @ActivityElement(
            name = "com.applovin.sdk.AppLovinWebViewActivity",
            configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|"
                + "screenSize|smallestScreenSize|uiMode"
        )
    }
)
public final class ZaldatecAppLovinRewardedAd extends AndroidNonvisibleComponent implements Component, OnDestroyListener {

    private static final String LOG_TAG = "ZaldatecAppLovinRewardedAd";

    private final Context context;
    // The container context is stored as an Activity as well, because runOnUiThread and showAd
    // need an Activity rather than a plain Context.
    private final Activity activity;
    private final Form form;

    // Gates every Load call through evaluate and records served, clicked and rewarded counts. It
    // is built with this component, context and form.
    private final ZaldatecEventumUtil eventumUtil;

    // Set while a load is in progress; cleared when the load succeeds or fails.
    private final AtomicBoolean isLoadInProgress = new AtomicBoolean(false);

    // Stays null until the first load reaches the UI thread and is replaced on each later load.
    // onDestroy sets it back to null, so Show must check for null.
    private MaxRewardedAd rewardedAd;

    // Read only when loadAdInternal runs on the UI thread, so a change made between Load and that
    // moment still takes effect.
    private String adUnitId = "";
    // Passed to Eventum on every call and used to skip ZaldatecAnalyticsUtil on load.
    private boolean testMode = false;

    public ZaldatecAppLovinRewardedAd(ComponentContainer container) {
        super(container.$form());
        this.context = container.$context();
        this.activity = container.$context();
        this.form = container.$form();
        this.eventumUtil = new ZaldatecEventumUtil(this, context, form);
        // Without this registration onDestroy would never run, and the MAX ad would not be
        // destroyed with the form.
        form.registerForOnDestroy(this);
    }

    @DesignerProperty(
        defaultValue = "",
        editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING
    )
    @SimpleProperty(
        description = "Sets the MAX ad unit ID for rewarded ads."
    )
    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SimpleProperty
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(
        defaultValue = "False",
        editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN
    )
    @SimpleProperty(
        description = "If enabled, the ad is treated as a test ad. Always enabled in companion. "
            + "Note: AppLovin MAX test ads are configured through the MAX dashboard (test device GAIDs); "
            + "this property only controls Zaldatec-side test behavior.",
        userVisible = false
    )
    public void TestMode(boolean enabled) {
        // The companion override applies only when this setter runs. For example, passing false
        // while in the companion still stores true.
        this.testMode = form.isCompanion() || enabled;
    }

    @SimpleProperty(description = "Returns true if test mode is enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @SimpleFunction(description = "Loads a rewarded ad and prepares it for showing.")
    public void Load() {
        // A failed evaluation raises FailedToLoad without touching the in-progress flag, because
        // initAndLoad was never reached.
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
        // A second Load while one is pending is dropped silently, with no event raised. The caller
        // only learns the outcome through the first load's Loaded or FailedToLoad.
        if (isLoadInProgress.get()) {
            Log.d(LOG_TAG, "Ad is already loading, ignoring load request");
            return;
        }
        isLoadInProgress.set(true);

        // The initializer may call back at once when the SDK is already up, or later when it
        // drains its queued listeners.
        AppLovinSdkInitializer.initialize(context, new AppLovinSdkInitializer.InitListener() {
            @Override
            public void onInitialized() {
                loadAdInternal();
            }

            @Override
            public void onFailed(final String message) {
                // The flag is cleared before the event is posted, so a FailedToLoad handler that
                // calls Load again is not ignored as a duplicate.
                isLoadInProgress.set(false);
                // Failure can be reported from whichever thread called initialize or from the
                // main-thread timeout. Posting here keeps the event on the UI thread either way.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FailedToLoad("AppLovin init failed: " + message);
                    }
                });
            }
        });
    }

    private void loadAdInternal() {
        // onInitialized may fire on the SDK's callback thread, so ad creation and the listener
        // setup are moved to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd = MaxRewardedAd.getInstance(adUnitId, context);
                rewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // Cleared before Loaded is raised, so a Loaded handler can start another
                        // load right away.
                        isLoadInProgress.set(false);
                        Loaded();
                        // Zaldatec analytics are skipped for test ads; Eventum recording below gets
                        // testMode passed in instead of being skipped.
                        if (!testMode) {
                            ZaldatecAnalyticsUtil.adEvent("AppLovin", "Rewarded Video", form);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(String unitId, MaxError error) {
                        // Also cleared here; otherwise every later Load would be rejected as
                        // already in progress.
                        isLoadInProgress.set(false);
                        Log.e(LOG_TAG, "Failed to load: " + error.getCode() + " - " + error.getMessage());
                        // The description starts with the top-level code and message, then appends
                        // one segment per mediated network that reported an error.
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

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        AdClosed();
                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        // A missing reward label is reported as an empty string.
                        String rewardLabel = reward.getLabel();
                        // The amount is passed on unchanged. A label of null becomes "", so the
                        // event never carries null.
                        Rewarded(reward.getAmount(), rewardLabel != null ? rewardLabel : "");
                    }
                });

                // The load starts only after the listener is attached, so the load result
                // callbacks have somewhere to go.
                rewardedAd.loadAd();
            }
        });
    }

    @SimpleFunction(description = "Displays a previously loaded rewarded ad.")
    public void Show() {
        // A null ad means Load never reached the UI thread or onDestroy already ran. In both cases
        // this branch and a not-ready ad fall through to FailedToShow.
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd(activity);
        } else {
            FailedToShow("Could not show ad: No ad loaded!");
        }
    }

    // ---- Events --------------------------------------------------------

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
        // The served record is made when the SDK reports the ad displayed, not when it loaded.
        // Analytics therefore count actual impressions.
        eventumUtil.recordAdServed(testMode);
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }

    @SimpleEvent(description = "Event raised when an ad was closed.")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    @SimpleEvent(description = "Event raised when an ad was clicked.")
    public void AdClicked() {
        // The click is recorded with the same test flag as the other records before the event is
        // dispatched.
        eventumUtil.recordAdClicked(testMode);
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "Event raised when the user should be rewarded for watching the ad.")
    public void Rewarded(int amount, String label) {
        // The reward is recorded once per onUserRewarded callback, before the event reaches the
        // app's handler.
        eventumUtil.recordAdRewarded(testMode);
        EventDispatcher.dispatchEvent(this, "Rewarded", amount, label);
    }

    // ---- Lifecycle -----------------------------------------------------

    @Override
    public void onDestroy() {
        // The ad is null if no load ever finished setup. Nulling it afterwards makes a later Show
        // report FailedToShow instead of using a destroyed ad.
        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }
    }
}
