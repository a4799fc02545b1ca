package io.zaldatec.sammukortes.Teapp;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ZaldatecAppLovinBannerAd;
import com.google.appinventor.components.runtime.ZaldatecAppLovinInterstitialAd;

import java.util.Arrays;

/**
 * An example screen using the ad components: it loads an interstitial and a banner ad, shows the
 * interstitial once it is loaded, and prints each event it receives.
 */
public class AdsExample extends Form {
  private ZaldatecAppLovinInterstitialAd interstitial;

  @Override
  public void $define() {
    // The interstitial is kept in a field so dispatchGenericEvent can recognise its events by
    // identity. The banner needs no field because its events are only printed.
    interstitial = new ZaldatecAppLovinInterstitialAd(this);
    interstitial.AdUnitId("example-interstitial");
    interstitial.TestMode(false);
    ZaldatecAppLovinBannerAd banner = new ZaldatecAppLovinBannerAd(this);
    banner.AdUnitId("example-banner");
    banner.TestMode(false);
    banner.Width(-2);
    interstitial.Load();
    banner.Load();
  }

  /** Every component's events come here: no block handles them by name. */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    System.out.println(component.getClass().getSimpleName() + "." + eventName + " " + Arrays.toString(args));
    // The check compares against this interstitial object by identity, so only its Loaded event
    // calls Show. A banner's Loaded event only prints.
    if (component == interstitial && eventName.equals("Loaded")) {
      interstitial.Show();
    }
  }
}
