// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

import java.util.List;

/** The networks tried for an ad, in order. */
public interface MaxAdWaterfallInfo {
  List<MaxNetworkResponseInfo> getNetworkResponses();
}
