// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** Told what becomes of a rewarded ad, and when to reward the user. */
public interface MaxRewardedAdListener extends MaxAdListener {
  void onUserRewarded(MaxAd ad, MaxReward reward);
}
