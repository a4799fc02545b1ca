/*
 * Hosts designer-chosen labels, buttons and images inside a vertical layout and, on Load, binds
 * them into an AppLovin MAX native ad view that the SDK fills with ad content. A Load call passes
 * local guards, then the eventumUtil evaluation, then SDK initialization, and finally builds the
 * ad view on the UI thread and asks the loader to fill it. The loader's listener clears the
 * in-progress flag and fires Loaded, FailedToLoad or AdClicked. The loader and the ad view are
 * created once and reused by every later load, so child views must be assigned before the first
 * load. onDestroy releases both.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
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
import com.google.appinventor.components.runtime.util.ViewUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts both as a visible component and as a container: components added through $add go into
 * baseLayout, whose Android view is later moved inside the native ad view and becomes its root.
 */
@DesignerComponent(
    version = 1,
    category = ComponentCategory.ADVERTISING,
    description = "A layout component for showing AppLovin MAX native ads. "
        + "Native ads use the app's own UI elements (Labels, Buttons, Images) so they blend "
        + "naturally with your content. The ad unit must be of type \"Manual\" in the AppLovin MAX dashboard.",
    helpUrl = "https://docs.zaldatec.io/components/monetization/advertising/applovin-native-ad/",
    androidMinSdk = 24,
    nonVisible = false)
@SimpleObject
@UsesLibraries({"app-lovin.aar", "app-lovin.jar", "applovin-shadow.jar", "applovin-omsdk.jar", "browser.aar",
    "browser.jar", "play-services-ads-identifier.aar", "play-services-ads-identifier.jar",
    "play-services-appset.aar", "play-services-appset.jar", "play-services-base.aar", "play-services-base.jar",
    "play-services-basement.aar", "play-services-basement.jar", "play-services-tasks.aar",
    "play-services-tasks.jar", "zaldatec-sdk-eventum.aar", "zaldatec-sdk-eventum.jar"})
@UsesPermissions({"android.permission.INTERNET",
    "android.permission.ACCESS_NETWORK_STATE",
    "android.permission.ACCESS_WIFI_STATE",
    "com.google.android.gms.permission.AD_ID"})
@UsesActivities(activities = {
    @ActivityElement(name = "com.applovin.adview.AppLovinFullscreenActivity", exported = "false",
        configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|screenSize|smallestScreenSize|uiMode",
        hardwareAccelerated = "true", launchMode = "singleTop", theme = "@android:style/Theme.NoTitleBar.Fullscreen",
        screenOrientation = "behind"),
    @ActivityElement(name = "com.applovin.sdk.AppLovinWebViewActivity",
        configChanges = "fontScale|keyboard|keyboardHidden|locale|orientation|screenLayout|screenSize|smallestScreenSize|uiMode")
})
@UsesContentProviders(providers = {
    @ProviderElement(name = "com.applovin.sdk.AppLovinInitProvider",
        authorities = "%packageName%.applovininitprovider",
        exported = "false", initOrder = "101")
})
public class ZaldatecAppLovinNativeAd extends AndroidViewComponent implements ComponentContainer, OnDestroyListener {

    private static final String LOG_TAG = "ZaldatecAppLovinNativeAd";

    private final Context context;
    private final Form form;

    // Container, root layout, and native ad view
    private final FrameLayout containerView;
    // Its layout manager view starts as the only child of containerView and is reparented by
    // buildAdView on the first load.
    private final LinearLayout baseLayout;
    // Null until the first load builds it, then reused by every load until onDestroy recycles it
    // and sets it back to null.
    private MaxNativeAdView maxNativeAdView;

    // Created lazily in loadAdInternal with the AdUnitId current at that moment, and its listener
    // is attached only at that point.
    private MaxNativeAdLoader nativeAdLoader;
    // The most recently loaded ad; the previous one is released through the loader whenever a new
    // ad arrives, and the current one is released in onDestroy.
    private MaxAd loadedAd;
    // Set by Load once every guard passes, and cleared on each completion path: eventum failure,
    // init failure, load success and load failure.
    private final AtomicBoolean loadingInProgress = new AtomicBoolean(false);
    private boolean destroyed = false;

    // Properties
    private String adUnitId = "";
    // Read when loading and when recording events; true suppresses the analytics call on a
    // successful load.
    private boolean testMode = false;
    private boolean adEnabled = true;

    // Native ad view child references (set via designer properties)
    private TextView headlineView;
    private TextView bodyView;
    private android.widget.Button ctaButton;
    private ImageView iconImageView;
    // Created in buildAdView with generated ids so the binder can locate them for media and ad
    // options content.
    private FrameLayout mediaView;
    private FrameLayout optionsView;

    // Gates each load through evaluate and records served and clicked ads.
    private final ZaldatecEventumUtil eventumUtil;

    // Builds the wrapper FrameLayout around the inner layout, registers for destroy, adds itself
    // to the parent and hides itself until an ad arrives.
    public ZaldatecAppLovinNativeAd(ComponentContainer container) {
        super(container);
        this.context = container.$context();
        this.form = container.$form();

        containerView = new FrameLayout(context);

        // Vertical orientation, default width and height
        baseLayout = new LinearLayout(
            context,
            1,
            100,
            100
        );

        // The layout manager view is the real ViewGroup that children are placed in, and it is the
        // same view buildAdView later moves.
        containerView.addView(baseLayout.getLayoutManager());

        this.eventumUtil = new ZaldatecEventumUtil(this, context, form);

        // Registering ensures onDestroy runs so the loader and the ad view get released.
        form.registerForOnDestroy(this);
        container.$add(this);
        // Stays hidden until onNativeAdLoaded calls Visible(true); failed loads leave the
        // component hidden.
        Visible(false);
    }

    @Override
    public View getView() {
        return containerView;
    }

    // ComponentContainer implementation

    @Override
    public Activity $context() {
        return (Activity) context;
    }

    @Override
    public Form $form() {
        return container.$form();
    }

    @Override
    public void $add(AndroidViewComponent component) {
        // Children go into baseLayout so they sit inside the view that becomes the ad root.
        baseLayout.add(component);
    }

    @Override
    public void setChildWidth(AndroidViewComponent component, int width) {
        // Widths of -1000 or less encode a percentage of the form width: -1050 gives 50, so with a
        // form width of 400 the child gets 400*50/100 = 200.
        int formWidth = container.$form().Width();
        if (width <= -1000) {
            width = -width - 1000;
            width = formWidth * width / 100;
        }
        component.setLastWidth(width);
        ViewUtil.setChildWidthForVerticalLayout(component.getView(), width);
    }

    @Override
    public void setChildHeight(AndroidViewComponent component, int height) {
        int formHeight = container.$form().Height();
        // Same percentage encoding as setChildWidth, using the form height: -1025 on an 800-high
        // form gives 800*25/100 = 200.
        if (height <= -1000) {
            height = -height - 1000;
            height = formHeight * height / 100;
        }
        component.setLastHeight(height);
        ViewUtil.setChildHeightForVerticalLayout(component.getView(), height);
    }

    // Native ad children — set via designer properties mapping to form components.

    @DesignerProperty(editorType = "component:.Label")
    @SimpleProperty(description = "The label component for the ad headline (required).")
    public void HeadlineLabel(Label label) {
        // Stores the label's view cast to TextView; the headline is the one child Load insists on.
        this.headlineView = (TextView) label.getView();
    }

    @DesignerProperty(editorType = "component:.Label")
    @SimpleProperty(description = "The label component for the ad body text.")
    public void BodyLabel(Label label) {
        this.bodyView = (TextView) label.getView();
    }

    @DesignerProperty(editorType = "component:.Button")
    @SimpleProperty(description = "The button component for the ad call-to-action.")
    public void CallToActionButton(Button button) {
        // Casts the component's view to a platform Button so the binder can use it as the
        // call-to-action view.
        this.ctaButton = (android.widget.Button) button.getView();
    }

    @DesignerProperty(editorType = "component:.Image")
    @SimpleProperty(description = "The image component for the ad icon.")
    public void IconImage(Image image) {
        this.iconImageView = (ImageView) image.getView();
    }

    // Properties

    @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
    @SimpleProperty(description = "Sets the MAX ad unit ID for native ads. The ad unit must be "
            + "of type \"Manual\" in the AppLovin MAX dashboard.")
    public void AdUnitId(String adUnitId) {
        // Only used when the loader is first created; after that the existing loader keeps the id
        // it was built with.
        this.adUnitId = adUnitId;
    }

    @SimpleProperty
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(defaultValue = "False", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(
            description = "If enabled, the ad is treated as a test ad. Always enabled in "
                    + "companion. MAX test ads are configured through the MAX dashboard.",
            userVisible = false)
    public void TestMode(boolean testMode) {
        // In the companion the value is forced to true whatever the designer sets.
        this.testMode = form.isCompanion() || testMode;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public boolean TestMode() {
        return testMode;
    }

    @DesignerProperty(defaultValue = "True", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(description = "Specifies whether ads should be enabled. If set to false, no ads will be loaded or shown.")
    public void AdEnabled(boolean enabled) {
        // Checked only when Load is called; turning it off does not remove an ad already shown.
        this.adEnabled = enabled;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR)
    public boolean AdEnabled() {
        return adEnabled;
    }

    // Methods

    @SimpleFunction(description = "Initiates a request to load a new native ad. "
            + "Does nothing if ads are disabled or a load is already in progress.")
    public void Load() {
        // Checked before anything else, so no error event is fired for a disabled or destroyed
        // component.
        if (destroyed || !adEnabled) {
            Log.d(LOG_TAG, "Ads disabled or component destroyed, ignoring load request");
            return;
        }

        // Fails synchronously before the in-progress flag is touched, so a later Load can still
        // proceed once a headline is set.
        if (headlineView == null) {
            FailedToLoad("HeadlineLabel is required. Drop a Label inside this component "
                    + "and set it as the HeadlineLabel.");
            return;
        }

        // Atomically claims the flag, so a second Load while one is pending returns without firing
        // any event.
        if (!loadingInProgress.compareAndSet(false, true)) {
            Log.d(LOG_TAG, "Ad is already loading, ignoring load request");
            return;
        }

        // The load only continues if this evaluation succeeds; on failure the flag is released
        // before FailedToLoad fires so the handler may retry.
        eventumUtil.evaluate(testMode, new ZaldatecEventumUtil.ZaldatecEventumCallback() {
            @Override
            public void onSuccess() {
                initAndLoad();
            }

            @Override
            public void onFailure() {
                loadingInProgress.set(false);
                FailedToLoad("Eventum evaluation failed");
            }
        });
    }

    private void initAndLoad() {
        // Both outcomes are posted to the UI thread before views are touched or events fired.
        AppLovinSdkInitializer.initialize(context, new AppLovinSdkInitializer.InitListener() {
            @Override
            public void onInitialized() {
                form.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAdInternal();
                    }
                });
            }

            @Override
            public void onFailed(final String message) {
                form.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingInProgress.set(false);
                        FailedToLoad("AppLovin init failed: " + message);
                    }
                });
            }
        });
    }

    private void loadAdInternal() {
        // The listener below is attached once, and every later load reuses this loader.
        if (nativeAdLoader == null) {
            nativeAdLoader = new MaxNativeAdLoader(adUnitId, context);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView adView, MaxAd ad) {
                    // Cleared before Loaded fires, so a handler that calls Load again is not
                    // rejected as a duplicate.
                    loadingInProgress.set(false);

                    // Frees the previous ad through the loader before the reference is
                    // overwritten.
                    if (loadedAd != null) {
                        nativeAdLoader.destroy(loadedAd);
                    }
                    loadedAd = ad;

                    // Show the component now that an ad is available
                    Visible(true);

                    Loaded();

                    // Analytics are reported only for non-test loads.
                    if (!testMode) {
                        ZaldatecAnalyticsUtil.adEvent("AppLovin", "Native", form);
                    }
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    loadingInProgress.set(false);
                    // Converts the MAX error into a readable message that is both logged and
                    // passed to FailedToLoad.
                    String errorMessage = AppLovinErrorUtil.describe(error);
                    Log.e(LOG_TAG, "Failed to load: " + errorMessage);
                    FailedToLoad(errorMessage);
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    AdClicked();
                }
            });
        }

        // buildAdView returns the cached view after the first call, so every load refills the same
        // MaxNativeAdView.
        MaxNativeAdView adView = buildAdView();
        nativeAdLoader.loadAd(adView);
    }

    /**
     * Builds the MaxNativeAdView that the MAX SDK populates with ad content.
     * Uses the baseLayout as the root view and binds the designer-configured children.
     */
    private MaxNativeAdView buildAdView() {
        // Later calls return the cached view, so the bindings and the children it contains are
        // fixed by the first load.
        if (maxNativeAdView != null) {
            return maxNativeAdView;
        }

        // Use the inner LinearLayout as the root view for the native ad
        ViewGroup rootView = baseLayout.getLayoutManager();

        // Create dedicated FrameLayout containers for ad-managed views.
        mediaView = new FrameLayout(context);
        // Generated ids are unique within the app, so the binder's id lookups cannot hit another
        // view.
        mediaView.setId(View.generateViewId());

        optionsView = new FrameLayout(context);
        optionsView.setId(View.generateViewId());

        // The media and options containers are attached only when the root is a platform
        // LinearLayout; they are appended after any existing children, so they appear below them.
        if (rootView instanceof android.widget.LinearLayout) {
            android.widget.LinearLayout linearRoot = (android.widget.LinearLayout) rootView;
            linearRoot.addView(mediaView, new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearRoot.addView(optionsView, new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        MaxNativeAdViewBinder.Builder binderBuilder = new MaxNativeAdViewBinder.Builder(rootView)
                .setMediaContentViewGroupId(mediaView.getId())
                .setOptionsContentViewGroupId(optionsView.getId());

        // Map designer-configured views to the binder using their view IDs.
        if (headlineView != null) {
            // ensureId gives views without an id a generated one so the binder can reference them.
            binderBuilder.setTitleTextViewId(ensureId(headlineView));
        }
        if (bodyView != null) {
            binderBuilder.setBodyTextViewId(ensureId(bodyView));
        }
        if (ctaButton != null) {
            binderBuilder.setCallToActionButtonId(ensureId(ctaButton));
        }
        if (iconImageView != null) {
            binderBuilder.setIconImageViewId(ensureId(iconImageView));
        }

        // Remove the inner layout from the container — it becomes the native ad view root
        containerView.removeView(rootView);

        // rootView was detached from containerView just above, because an Android view can have
        // only one parent; the new MaxNativeAdView, built from the binder rooted at rootView, then
        // takes its place in containerView.
        maxNativeAdView = new MaxNativeAdView(binderBuilder.build(), context);
        containerView.addView(maxNativeAdView);

        return maxNativeAdView;
    }

    /**
     * Ensures a view has a valid ID and returns it.
     */
    private static int ensureId(View view) {
        // An id that is already set is kept; only views with NO_ID get a generated one.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view.getId();
    }

    // Events

    @SimpleEvent(description = "Called when a native ad has been loaded successfully.")
    public void Loaded() {
        // Records the served ad before dispatching, so the record exists even if the handler
        // fails.
        eventumUtil.recordAdServed(testMode);
        EventDispatcher.dispatchEvent(this, "Loaded");
    }

    @SimpleEvent(description = "Called when a native ad fails to load.")
    public void FailedToLoad(String errorMessage) {
        // Used for local validation, eventum, init and SDK load failures alike; none of these
        // paths makes the component visible.
        EventDispatcher.dispatchEvent(this, "FailedToLoad", errorMessage);
    }

    @SimpleEvent(description = "Called when the user clicks on the native ad.")
    public void AdClicked() {
        // Records the click before dispatching the event to blocks.
        eventumUtil.recordAdClicked(testMode);
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    // OnDestroyListener implementation

    @Override
    public void onDestroy() {
        // Set first so any Load call arriving after teardown returns early.
        destroyed = true;
        if (nativeAdLoader != null) {
            // The current ad is released through the loader before the loader itself is destroyed
            // and cleared.
            if (loadedAd != null) {
                nativeAdLoader.destroy(loadedAd);
                loadedAd = null;
            }
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        if (maxNativeAdView != null) {
            // Recycles the ad view and drops the reference.
            maxNativeAdView.recycle();
            maxNativeAdView = null;
        }
    }
}
