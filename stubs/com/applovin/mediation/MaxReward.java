// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** What a rewarded ad gives the user. */
public interface MaxReward {
  String DEFAULT_LABEL = "";
  int DEFAULT_AMOUNT = 0;

  String getLabel();

  int getAmount();
}
