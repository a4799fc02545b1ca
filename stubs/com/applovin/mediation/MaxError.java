// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** Why a load or a show failed. */
public interface MaxError {
  int getCode();

  String getMessage();

  /** The mediated network's own message, if any. */
  String getMediatedNetworkErrorMessage();

  /** The networks tried for the ad, or null. */
  MaxAdWaterfallInfo getWaterfall();
}
