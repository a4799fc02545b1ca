// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.StandIn;

/** The SDK; this stand-in initializes at once, answering on the main looper. */
public final class AppLovinSdk {
  private static final AppLovinSdk instance = new AppLovinSdk();

  private AppLovinSdk() {
  }

  public static AppLovinSdk getInstance(Context context) {
    return instance;
  }

  public void initialize(AppLovinSdkInitializationConfiguration configuration, final SdkInitializationListener listener) {
    StandIn.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() { }));
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}
