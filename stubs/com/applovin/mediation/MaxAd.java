// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** An ad that was served. */
public interface MaxAd {
}
