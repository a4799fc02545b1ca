// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** One network's answer in a waterfall. */
public interface MaxNetworkResponseInfo {
  MaxMediatedNetworkInfo getMediatedNetwork();

  /** The network's error, or null when it had none. */
  MaxError getError();
}
