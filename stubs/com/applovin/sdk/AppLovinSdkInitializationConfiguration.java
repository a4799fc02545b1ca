// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.sdk;

/** How to initialize the SDK: the SDK key and the mediation provider; this stand-in checks neither. */
public abstract class AppLovinSdkInitializationConfiguration {
  public static Builder builder(String sdkKey) {
    return new Builder() {
      @Override
      public Builder setMediationProvider(String mediationProvider) {
        return this;
      }

      @Override
      public AppLovinSdkInitializationConfiguration build() {
        return new AppLovinSdkInitializationConfiguration() { };
      }
    };
  }

  public interface Builder {
    Builder setMediationProvider(String mediationProvider);

    AppLovinSdkInitializationConfiguration build();
  }
}
