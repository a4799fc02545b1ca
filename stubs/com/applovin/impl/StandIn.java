// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

/** What the stand-in's ads share: answers on the main looper, and the error of an unfilled load. */
public final class StandIn {
  private static final Handler main = new Handler(Looper.getMainLooper());

  private StandIn() {
  }

  public static void post(Runnable answer) {
    main.post(answer);
  }

  public static void postDelayed(Runnable answer, long delayMillis) {
    main.postDelayed(answer, delayMillis);
  }

  public static void cancel(Runnable answer) {
    main.removeCallbacks(answer);
  }

  /** An ad unit id that is empty gets no ad; any other fills. */
  public static boolean fills(String adUnitId) {
    return adUnitId != null && !adUnitId.isEmpty();
  }

  public static MaxError error(final int code, final String message) {
    return new MaxError() {
      @Override
      public int getCode() {
        return code;
      }

      @Override
      public String getMessage() {
        return message;
      }

      @Override
      public String getMediatedNetworkErrorMessage() {
        return "";
      }

      @Override
      public MaxAdWaterfallInfo getWaterfall() {
        return null;
      }
    };
  }

  public static MaxError noFill() {
    return error(204, "No fill");
  }
}
