// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.sdk;

/** What the SDK was initialized with. */
public interface AppLovinSdkConfiguration {
}
