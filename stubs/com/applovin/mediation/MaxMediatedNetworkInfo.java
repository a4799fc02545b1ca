// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** A mediated ad network. */
public interface MaxMediatedNetworkInfo {
  String getName();
}
