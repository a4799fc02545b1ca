/*
 * Robolectric tests of the view-based ad components (banner, MREC and native) on a
 * RecordingScreen. Each test loads an ad, lets queued work run with idleFor, and then checks three
 * things. It checks the events listed in screen.events, the pixel sizes of the ad view, and the
 * counters left in the app's preferences.
 */
package com.google.appinventor.components.runtime;

import static com.google.appinventor.components.runtime.RecordingScreen.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
  private RecordingScreen screen;
  /**
   * Pixels per dp for this display, used to turn dp sizes into the pixel values the layout params
   * hold. For example, 50 dp at density 1.5 is 75 pixels.
   */
  private float density;

  @Before
  public void setUp() throws Exception {
    // Resets the SDK initializer first so each test starts from the same initializer state. It
    // then gives the screen the SDK key that a load needs.
    RecordingScreen.resetSdkInitializer();
    RecordingScreen.sdkKey("test-sdk-key");
    screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
    // Clears events raised while the screen was set up, so the assertions see only the test's own
    // events.
    screen.events.clear();
    density = screen.getResources().getDisplayMetrics().density;
  }

  @Test
  public void bannerShowsAFullWidthAdThatRefreshesUntilStoppedAndTakesClicks() {
    ZaldatecAppLovinBannerAd banner = new ZaldatecAppLovinBannerAd(screen);
    banner.AdUnitId("banner-unit");
    banner.Load();
    idleFor(1);
    // The ad's own view is the first child of the component's container view.
    View adView = ((ViewGroup) banner.getView()).getChildAt(0);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().width);
    // The banner fills the width, and its height is 50 dp rounded to whole pixels.
    assertEquals(Math.round(50 * density), adView.getLayoutParams().height);
    // Idling 30 more brings one refresh, giving two Loaded events in total.
    idleFor(30);
    assertEquals(List.of("BannerAd.Loaded", "BannerAd.Loaded"), screen.events);

    // With auto-refresh stopped, 90 more adds no event and the count stays at 2. Once restarted,
    // the next 30 brings a third Loaded, and then the click adds AdClicked.
    banner.StopAutoRefresh();
    idleFor(90);
    assertEquals(2, screen.events.size());
    banner.StartAutoRefresh();
    idleFor(30);
    adView.performClick();
    assertEquals(List.of("BannerAd.Loaded", "BannerAd.Loaded", "BannerAd.Loaded", "BannerAd.AdClicked"), screen.events);
  }

  @Test
  public void mrecShowsA300By250dpAd() {
    ZaldatecAppLovinMrecAd mrec = new ZaldatecAppLovinMrecAd(screen);
    mrec.AdUnitId("mrec-unit");
    mrec.Load();
    idleFor(1);
    View adView = ((ViewGroup) mrec.getView()).getChildAt(0);
    assertEquals(Math.round(300 * density), adView.getLayoutParams().width);
    assertEquals(Math.round(250 * density), adView.getLayoutParams().height);
    assertEquals(List.of("MrecAd.Loaded"), screen.events);
  }

  @Test
  public void liveAdsAreCountedAndTestAdsKeptApart() {
    // Both banners use the same unit, but only the live one is clicked.
    ZaldatecAppLovinBannerAd live = new ZaldatecAppLovinBannerAd(screen);
    live.AdUnitId("banner-unit");
    live.Load();
    ZaldatecAppLovinBannerAd test = new ZaldatecAppLovinBannerAd(screen);
    test.AdUnitId("banner-unit");
    test.TestMode(true);
    test.Load();
    idleFor(1);
    ((ViewGroup) live.getView()).getChildAt(0).performClick();

    SharedPreferences analytics = screen.getSharedPreferences("ZaldatecAnalytics", Context.MODE_PRIVATE);
    // Two banners loaded, yet the count is 1, so the test-mode load is left out of this counter.
    // The eventum log below keeps it under test/ instead.
    assertEquals(1, analytics.getInt("AppLovin/Banner", 0));
    SharedPreferences eventum = screen.getSharedPreferences("ZaldatecEventum", Context.MODE_PRIVATE);
    assertEquals(1, eventum.getInt("live/ZaldatecAppLovinBannerAd/served", 0));
    assertEquals(1, eventum.getInt("live/ZaldatecAppLovinBannerAd/clicked", 0));
    assertEquals(1, eventum.getInt("test/ZaldatecAppLovinBannerAd/served", 0));
    assertEquals(0, eventum.getInt("test/ZaldatecAppLovinBannerAd/clicked", 0));
  }

  @Test
  public void nativeAdWithoutAHeadlineLabelFailsToLoad() {
    ZaldatecAppLovinNativeAd nativeAd = new ZaldatecAppLovinNativeAd(screen);
    nativeAd.AdUnitId("native-unit");
    nativeAd.Load();
    // Without a HeadlineLabel, Load raises FailedToLoad carrying the message the user sees, and
    // nothing else.
    idleFor(1);
    assertEquals(List.of("NativeAd.FailedToLoad [HeadlineLabel is required. Drop a Label inside this component "
        + "and set it as the HeadlineLabel.]"), screen.events);
  }

  @Test
  public void nativeAdBindsItsComponentsAndShowsWhenLoaded() {
    ZaldatecAppLovinNativeAd nativeAd = new ZaldatecAppLovinNativeAd(screen);
    Label headline = new Label(nativeAd);
    Label body = new Label(nativeAd);
    Button callToAction = new Button(nativeAd);
    Image icon = new Image(nativeAd);
    nativeAd.HeadlineLabel(headline);
    nativeAd.BodyLabel(body);
    nativeAd.CallToActionButton(callToAction);
    nativeAd.IconImage(icon);
    nativeAd.AdUnitId("native-unit");
    // The native component stays hidden until an ad has loaded.
    assertEquals(View.GONE, nativeAd.getView().getVisibility());

    nativeAd.Load();
    idleFor(1);
    assertEquals(View.VISIBLE, nativeAd.getView().getVisibility());
    View adView = ((ViewGroup) nativeAd.getView()).getChildAt(0);
    // Every bound component must get a view id and sit somewhere under the ad view.
    for (AndroidViewComponent child : List.of(headline, body, callToAction, icon)) {
      assertNotEquals(View.NO_ID, child.getView().getId());
      assertTrue(isInside(child.getView(), adView));
    }
    adView.performClick();
    assertEquals(List.of("NativeAd.Loaded", "NativeAd.AdClicked"), screen.events);
  }

  @Test
  public void nativeAdLoadDoesNothingWhenAdsAreDisabled() {
    ZaldatecAppLovinNativeAd nativeAd = new ZaldatecAppLovinNativeAd(screen);
    nativeAd.HeadlineLabel(new Label(nativeAd));
    nativeAd.AdUnitId("native-unit");
    // With ads disabled, Load raises no event and the component stays GONE.
    nativeAd.AdEnabled(false);
    nativeAd.Load();
    idleFor(1);
    assertEquals(List.of(), screen.events);
    assertEquals(View.GONE, nativeAd.getView().getVisibility());
  }

  /**
   * Walks up the parent chain. It is true when view is the ancestor itself or has the ancestor as
   * a parent at any level.
   */
  private static boolean isInside(View view, View ancestor) {
    return view == ancestor || view.getParent() instanceof View && isInside((View) view.getParent(), ancestor);
  }
}
