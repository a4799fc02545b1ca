// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation;

/** The format of an ad view. */
public class MaxAdFormat {
  public static final MaxAdFormat BANNER = new MaxAdFormat();
  public static final MaxAdFormat MREC = new MaxAdFormat();

  private MaxAdFormat() {
  }
}
