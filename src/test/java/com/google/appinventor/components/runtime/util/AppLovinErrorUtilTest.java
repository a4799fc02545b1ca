/*
 * Checks the text AppLovinErrorUtil.describe builds from a MaxError: a fixed text for null, "code:
 * message" for an error without a waterfall, and one appended part for each network in the
 * waterfall that failed. The two private helpers build MaxError and MaxNetworkResponseInfo objects
 * from plain values, so each case is written out as literals.
 */
package com.google.appinventor.components.runtime.util;

import static org.junit.Assert.assertEquals;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class AppLovinErrorUtilTest {
  @Test
  public void nullIsAnUnknownError() {
    assertEquals("Unknown error", AppLovinErrorUtil.describe(null));
  }

  @Test
  public void errorWithoutAWaterfallIsItsCodeAndMessage() {
    assertEquals("-5001: No fill", AppLovinErrorUtil.describe(error(-5001, "No fill", null, null)));
  }

  @Test
  public void waterfallAddsEachFailedNetworkWithItsOwnMessageOrElseTheMaxMessage() {
    // Four responses cover four cases. A's own message is used. B has no error and is expected to
    // add nothing. C's own message is empty, so the text falls back to its MaxError message "No
    // fill". The last has no network and is expected to show as "Unknown".
    List<MaxNetworkResponseInfo> responses = Arrays.asList(
        response("Network A", error(-1, "Timeout", "A timed out", null)),
        response("Network B", null),
        response("Network C", error(204, "No fill", "", null)),
        response(null, error(-2, "Bad request", null, null)));
    // The lambda implements MaxAdWaterfallInfo's single method, getNetworkResponses, and returns
    // the list above.
    MaxError error = error(-5001, "Ad failed to load", null, () -> responses);
    assertEquals("-5001: Ad failed to load — Network A: A timed out — Network C: No fill — Unknown: Bad request",
        AppLovinErrorUtil.describe(error));
  }

  private static MaxError error(final int code, final String message, final String mediatedMessage,
      final MaxAdWaterfallInfo waterfall) {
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
        return mediatedMessage;
      }

      @Override
      public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
      }
    };
  }

  private static MaxNetworkResponseInfo response(final String network, final MaxError error) {
    return new MaxNetworkResponseInfo() {
      @Override
      public MaxMediatedNetworkInfo getMediatedNetwork() {
        // A null name gives no network object at all. Otherwise a lambda implements
        // MaxMediatedNetworkInfo.getName.
        return network == null ? null : () -> network;
      }

      @Override
      public MaxError getError() {
        return error;
      }
    };
  }
}
