/*
 * Shows one AppLovin MAX banner inside a horizontally centered LinearLayout that the component
 * returns as its view. Load runs the ZaldatecEventumUtil evaluation, then AppLovinSdkInitializer,
 * then, on the UI thread, swaps in a new MaxAdView of 50dp height and starts loading it. The
 * view's listener maps SDK callbacks to the Loaded, FailedToLoad, AdClicked, AdExpanded and
 * AdCollapsed events, and auto-refresh can be paused and resumed on the current view. There is no
 * in-progress flag, so each Load that passes evaluation replaces the banner.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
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

/**
 * AppLovin MAX Banner Ad component.
 *
 * <p>Displays banner ads served by AppLovin MAX inside a horizontally
 * centered layout.
 */
@DesignerComponent(
        version = 1,
        description = "...in ode messages file",
        category = ComponentCategory.ADVERTISING,
        iconName = "images/applovin.png",
        helpUrl = "https://docs.zaldatec.io/components/monetization/advertising/applovin-banner-ad/",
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
        "zaldatec-sdk-eventum.jar"})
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
public final class ZaldatecAppLovinBannerAd extends AndroidViewComponent
        implements OnDestroyListener {

    private static final String LOG_TAG = "ZaldatecAppLovinBannerAd";

    private final Activity activity;
    private final Form form;
    private final ZaldatecEventumUtil eventumUtil;
    // Remains the component's view for its whole life; banners are added to and removed from it,
    // so the view the container holds never changes.
    private final LinearLayout viewLayout;
    // Null until the first successful init, replaced on each load and nulled by onDestroy; the
    // auto-refresh functions do nothing while it is null.
    private MaxAdView adView;

    private String adUnitId = "";
    private boolean testMode = false;

    // container.$add(this) places getView's layout into the arrangement, so the banner has a place
    // on screen before any load.
    public ZaldatecAppLovinBannerAd(ComponentContainer container) {
        super(container);
        activity = container.$context();
        form = container.$form();
        eventumUtil = new ZaldatecEventumUtil(this, container.$context(), form);

        viewLayout = new LinearLayout(container.$context());
        // Centers the banner horizontally whenever it is narrower than the layout.
        viewLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        container.$add(this);
        form.registerForOnDestroy(this);
    }

    @Override
    public View getView() {
        return viewLayout;
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty(description = "Sets the MAX ad unit ID for banner ads.")
    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SimpleProperty
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
    @SimpleProperty(description = "If enabled, the ad is treated as a test ad. Always enabled in companion. "
            + "MAX test ads are configured through the MAX dashboard.",
            userVisible = false)
    public void TestMode(boolean enabled) {
        // Companion sessions force test mode on: in the companion, TestMode(false) still stores
        // true, which suppresses the analytics event and is passed to the eventum calls.
        this.testMode = form.isCompanion() || enabled;
    }

    @SimpleProperty(description = "Returns true if test mode is enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @SimpleFunction(description = "Loads a banner ad.")
    public void Load() {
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
        // Both listener paths post to the UI thread because loadAdInternal adds and removes views,
        // which Android allows only on that thread.
        AppLovinSdkInitializer.initialize(activity, new AppLovinSdkInitializer.InitListener() {
            @Override
            public void onInitialized() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAdInternal();
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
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
        // The old banner is detached and destroyed before the new one is created, so repeated
        // loads leave a single MaxAdView in viewLayout.
        if (adView != null) {
            viewLayout.removeView(adView);
            adView.destroy();
        }

        adView = new MaxAdView(adUnitId, MaxAdFormat.BANNER, activity);
        // Converts 50dp to pixels with the screen density: at density 2.0 this gives 100, and at
        // 2.75 it gives Math.round(137.5) = 138.
        int heightPx = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        // Width fills the layout, so the centering gravity has visible effect only if the width is
        // narrower.
        adView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx));
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Loaded();
                if (!testMode) {
                    ZaldatecAnalyticsUtil.adEvent("AppLovin", "Banner", form);
                }
            }

            @Override
            public void onAdLoadFailed(String id, MaxError error) {
                // The failed view stays attached to the layout until the next Load replaces it.
                Log.e(LOG_TAG, "Failed to load: " + error.getCode() + " - " + error.getMessage());
                FailedToLoad(AppLovinErrorUtil.describe(error));
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Display failures are only logged; no block event is raised for them.
                Log.e(LOG_TAG, "Failed to display: " + error.getCode() + " - " + error.getMessage());
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdClicked();
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                AdExpanded();
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                AdCollapsed();
            }
        });

        // Added to the layout before loadAd, so the view is already attached when the SDK fills
        // it.
        viewLayout.addView(adView);
        adView.loadAd();
    }

    @SimpleFunction(description = "Resumes auto-refresh of the banner.")
    public void StartAutoRefresh() {
        if (adView != null) {
            // Acts only on the current view; before the first load, or after onDestroy, the call
            // is ignored.
            adView.startAutoRefresh();
        }
    }

    @SimpleFunction(description = "Pauses auto-refresh of the banner.")
    public void StopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    @SimpleEvent(description = "Event raised when an ad was loaded successfully.")
    public void Loaded() {
        // A banner counts as served when it loads, recorded with the current testMode before the
        // block event runs.
        eventumUtil.recordAdServed(testMode);
        EventDispatcher.dispatchEvent(this, "Loaded");
    }

    @SimpleEvent(description = "Event raised when an ad could not be loaded.")
    public void FailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "FailedToLoad", error);
    }

    @SimpleEvent(description = "Event raised when an ad was clicked.")
    public void AdClicked() {
        // Clicks are recorded with the testMode value at click time, which may differ from the
        // value in force when the banner loaded.
        eventumUtil.recordAdClicked(testMode);
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "Event raised when the ad expanded to fullscreen.")
    public void AdExpanded() {
        EventDispatcher.dispatchEvent(this, "AdExpanded");
    }

    @SimpleEvent(description = "Event raised when the ad collapsed back from fullscreen.")
    public void AdCollapsed() {
        EventDispatcher.dispatchEvent(this, "AdCollapsed");
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The view is destroyed but left in viewLayout; nulling the field makes the
            // auto-refresh functions ignore later calls.
            adView.destroy();
            adView = null;
        }
    }
}
