/*
 * Robolectric tests of the full-screen ad components (interstitial, rewarded and app-open). They
 * check the order of events a load and a show raise, and the failure events for no loaded ad, no
 * SDK key and no fill. They also check that a second Load during a load is ignored. startScreen
 * can start a further screen, replacing both controller and screen.
 */
package com.google.appinventor.components.runtime;

import static com.google.appinventor.components.runtime.RecordingScreen.idleFor;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdsTest {
  private ActivityController<RecordingScreen> controller;
  private RecordingScreen screen;

  @Before
  public void setUp() throws Exception {
    RecordingScreen.resetSdkInitializer();
    RecordingScreen.sdkKey("test-sdk-key");
    startScreen(Robolectric.buildActivity(RecordingScreen.class));
  }

  private void startScreen(ActivityController<RecordingScreen> controller) {
    // The controller is kept so the app-open test can drive the activity through pause, stop and
    // restart.
    this.controller = controller.setup();
    screen = controller.get();
    // Drops the events raised while the screen started.
    screen.events.clear();
  }

  @Test
  public void interstitialLoadsThenShows() {
    ZaldatecAppLovinInterstitialAd ad = new ZaldatecAppLovinInterstitialAd(screen);
    ad.AdUnitId("interstitial-unit");
    ad.Load();
    idleFor(1);
    ad.Show();
    idleFor(1);
    // One idle after Show is enough for the ad to open and close.
    assertEquals(List.of("InterstitialAd.Loaded", "InterstitialAd.AdOpened", "InterstitialAd.AdClosed"), screen.events);
  }

  @Test
  public void rewardedAdRewardsTheUserBeforeClosing() {
    ZaldatecAppLovinRewardedAd ad = new ZaldatecAppLovinRewardedAd(screen);
    ad.AdUnitId("rewarded-unit");
    ad.Load();
    idleFor(1);
    ad.Show();
    idleFor(1);
    // The reward event arrives between AdOpened and AdClosed.
    assertEquals(List.of("RewardedAd.Loaded", "RewardedAd.AdOpened", "RewardedAd.Rewarded [0, ]", "RewardedAd.AdClosed"),
        screen.events);
  }

  @Test
  public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
    // the process lifecycle's provider, which the system creates when the app starts; the
    // lifecycle is the process's, so this is the one test that sets it up
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    // Starts a new screen now that the provider exists. The one from setUp was built before it.
    startScreen(Robolectric.buildActivity(RecordingScreen.class));
    ZaldatecAppLovinAppOpenAd ad = new ZaldatecAppLovinAppOpenAd(screen);
    ad.AdUnitId("app-open-unit");
    ad.AutoShowOnForeground(true);
    ad.Load();
    idleFor(1);
    assertEquals(List.of("AppOpenAd.Loaded"), screen.events);
    // Sending the activity to the background and back is what makes the loaded ad show.
    controller.pause().stop();
    idleFor(1);
    controller.restart().start().resume();
    idleFor(1);
    assertEquals(List.of("AppOpenAd.Loaded", "AppOpenAd.AdOpened", "AppOpenAd.AdClosed"), screen.events);
  }

  @Test
  public void showWithNoAdLoadedFailsToShow() {
    // None of these has a unit or a loaded ad, so each Show fails at once without any idling.
    new ZaldatecAppLovinInterstitialAd(screen).Show();
    new ZaldatecAppLovinRewardedAd(screen).Show();
    new ZaldatecAppLovinAppOpenAd(screen).Show();
    assertEquals(List.of("InterstitialAd.FailedToShow [Could not show ad: No ad loaded!]",
        "RewardedAd.FailedToShow [Could not show ad: No ad loaded!]",
        "AppOpenAd.FailedToShow [Could not show ad: No ad loaded!]"), screen.events);
  }

  @Test
  public void loadWithoutAnSdkKeyFails() {
    // A null key makes Load fail with the init error.
    RecordingScreen.sdkKey(null);
    new ZaldatecAppLovinInterstitialAd(screen).Load();
    idleFor(1);
    assertEquals(List.of("InterstitialAd.FailedToLoad [AppLovin init failed: "
        + "AppLovin SDK key not set. Set it in Project Settings.]"), screen.events);
  }

  @Test
  public void unfilledLoadFailsWithTheDescribedError() {
    // With no AdUnitId set, the load still runs and ends in the 204 failure.
    new ZaldatecAppLovinRewardedAd(screen).Load();
    idleFor(1);
    assertEquals(List.of("RewardedAd.FailedToLoad [204: No fill]"), screen.events);
  }

  @Test
  public void secondLoadWhileOneIsLoadingIsIgnored() {
    ZaldatecAppLovinAppOpenAd ad = new ZaldatecAppLovinAppOpenAd(screen);
    ad.AdUnitId("app-open-unit");
    // Two loads back to back raise only one Loaded.
    ad.Load();
    ad.Load();
    idleFor(1);
    assertEquals(List.of("AppOpenAd.Loaded"), screen.events);
  }
}
