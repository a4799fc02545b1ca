/*
 * Shows an AppLovin MAX MREC ad inside a centered LinearLayout that App Inventor places on screen
 * like any visible component. Load asks eventumUtil to evaluate, then initializes the SDK through
 * AppLovinSdkInitializer. It then, on the UI thread, swaps out any old MaxAdView for a new 300 by
 * 250 dp view, adds it to the layout and tells it to load. The view listener turns load, click,
 * expand and collapse callbacks into block events, while display and hide callbacks do nothing.
 * StartAutoRefresh and StopAutoRefresh act on whichever view the last load created, and onDestroy
 * releases it.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
 * An AppLovin MAX MREC (300x250) ad view.
 *
 * Public API:
 *   Events      - Loaded, FailedToLoad, AdClicked, AdExpanded, AdCollapsed
 *   Methods     - Load(), StartAutoRefresh(), StopAutoRefresh()
 *   Properties  - AdUnitId, TestMode
 */
@DesignerComponent(
        androidMinSdk = 24,
        version = 1,
        category = ComponentCategory.ADVERTISING,
        description = "...in ode messages file",
        helpUrl = "https://docs.zaldatec.io/components/monetization/advertising/applovin-mrec-ad/",
        nonVisible = false,
        iconName = "images/applovin.png"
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
public final class ZaldatecAppLovinMrecAd extends AndroidViewComponent implements OnDestroyListener {

    // Tag for the Log calls that report load and display failures.
    private static final String LOG_TAG = "ZaldatecAppLovinMrecAd";

    // The container context is used both as the Context for the SDK and the views and for
    // runOnUiThread.
    private final Activity activity;
    private final Form form;
    private final ZaldatecEventumUtil eventumUtil;
    // The fixed container returned by getView. The ad view inside it is replaced on each load
    // while this layout itself stays attached.
    private final LinearLayout viewLayout;
    // Null before the first load and after onDestroy; the auto-refresh methods do nothing while it
    // is null.
    private MaxAdView adView;

    private String adUnitId = "";
    private boolean testMode = false;

    // container.$add places the layout in its parent arrangement. Horizontal centering keeps the
    // fixed-width ad in the middle when the layout is wider than the ad.
    public ZaldatecAppLovinMrecAd(ComponentContainer container) {
        super(container);
        this.activity = container.$context();
        this.form = container.$form();
        this.eventumUtil = new ZaldatecEventumUtil(this, container.$context(), this.form);
        this.viewLayout = new LinearLayout(container.$context());
        this.viewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        container.$add(this);
        form.registerForOnDestroy(this);
    }

    @Override
    public View getView() {
        return viewLayout;
    }

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty(description = "Sets the MAX ad unit ID for MREC ads.")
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
                    + "MAX test ads are configured through the MAX dashboard.",
            userVisible = false
    )
    public void TestMode(boolean testMode) {
        // The companion forces the flag to true: with isCompanion true, TestMode(false) still
        // stores true. Otherwise the argument is stored as given.
        this.testMode = form.isCompanion() || testMode;
    }

    @SimpleProperty(description = "Returns true if test mode is enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @SimpleFunction(description = "Loads an MREC ad.")
    public void Load() {
        // Nothing loads until eventumUtil reports success. On failure FailedToLoad fires at once
        // with a fixed message and the SDK is not touched.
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
        // Both outcomes hop to the UI thread before acting, because loadAdInternal adds and
        // removes child views and the failure path dispatches a block event.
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
        // The old view is removed from the layout and destroyed first, so the layout holds at most
        // one ad view and a repeated Load starts from scratch.
        if (adView != null) {
            viewLayout.removeView(adView);
            adView.destroy();
        }

        adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
        // Converts the MREC size of 300 by 250 dp to pixels: at density 2.0 the view is 600 by 500
        // px, and at density 1.5 it is 450 by 375 px.
        float density = activity.getResources().getDisplayMetrics().density;
        adView.setLayoutParams(new LinearLayout.LayoutParams(
                Math.round(300 * density),
                Math.round(250 * density)));

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Loaded also records a served ad through eventumUtil. Analytics go out only
                // outside test mode, once for each onAdLoaded callback the view delivers.
                Loaded();
                if (!testMode) {
                    ZaldatecAnalyticsUtil.adEvent("AppLovin", "MREC", form);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(LOG_TAG, "Failed to load: " + error.getCode() + " - " + error.getMessage());
                // The raw code and message go to the log, while blocks receive the text from
                // AppLovinErrorUtil.describe.
                FailedToLoad(AppLovinErrorUtil.describe(error));
            }

            // Display and hide have no block events here; the served count comes from Loaded
            // instead.
            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Display failures are only logged, and no block event is raised for them.
                Log.e(LOG_TAG, "Failed to display: " + error.getCode() + " - " + error.getMessage());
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

        // The view is attached to the layout before loading starts, and the result arrives through
        // the listener set above.
        viewLayout.addView(adView);
        adView.loadAd();
    }

    @SimpleFunction(description = "Resumes auto-refresh of the MREC.")
    public void StartAutoRefresh() {
        // Calls made before the first load are silently ignored. A new Load creates a new view, so
        // a refresh setting made here applies only to the current view.
        if (adView != null) {
            adView.startAutoRefresh();
        }
    }

    @SimpleFunction(description = "Pauses auto-refresh of the MREC.")
    public void StopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }

    @SimpleEvent(description = "Event raised when an ad was loaded successfully.")
    public void Loaded() {
        // Unlike a full-screen format, this view counts an ad as served as soon as it loads,
        // because the view is already on screen.
        eventumUtil.recordAdServed(testMode);
        EventDispatcher.dispatchEvent(this, "Loaded");
    }

    @SimpleEvent(description = "Event raised when an ad could not be loaded.")
    public void FailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "FailedToLoad", error);
    }

    @SimpleEvent(description = "Event raised when an ad was clicked.")
    public void AdClicked() {
        // The click is recorded with the test flag before the block event is dispatched.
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
        // Destroying the view and setting the field to null turns later StartAutoRefresh and
        // StopAutoRefresh calls into no-ops.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
