package com.google.appinventor.components.runtime.util;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;

import java.util.List;

/**
 * Utilities for describing {@link MaxError} objects in a useful way for Zaldatec developers.
 *
 * <p>AppLovin errors may carry the mediation waterfall, so surfacing it gives
 * developers visibility into why the ad networks failed rather than just the top-level code.
 */
public final class AppLovinErrorUtil {

    private AppLovinErrorUtil() {
    }

    /**
     * Returns a human-readable description of the given error, including any mediation network
     * responses. The format is:
     * <pre>
     * {code}: {message} — {Network}: {message} — ...
     * </pre>
     *
     * @param error the error to describe; may be {@code null}
     * @return description string, or {@code "Unknown error"} if {@code error} is null
     */
    public static String describe(MaxError error) {
        // Null yields a fixed text so callers can pass an error straight to an event without
        // checking it.
        if (error == null) {
            return "Unknown error";
        }

        StringBuilder sb = new StringBuilder();
        // Top-level code and message always come first; for example code -5001 with message "No
        // fill" gives "-5001: No fill".
        sb.append(error.getCode()).append(": ").append(error.getMessage());

        MaxAdWaterfallInfo waterfall = error.getWaterfall();
        if (waterfall == null || waterfall.getNetworkResponses() == null) {
            return sb.toString();
        }

        List<MaxNetworkResponseInfo> responses = waterfall.getNetworkResponses();
        // Only responses that carry an error are appended; successful or error-less networks are
        // skipped.
        for (MaxNetworkResponseInfo response : responses) {
            MaxError underlying = response.getError();
            if (underlying == null) {
                continue;
            }
            String subMessage = underlying.getMediatedNetworkErrorMessage();
            // Prefers the mediated network's own message and falls back to the MAX message when it
            // is missing or empty.
            if (subMessage == null || subMessage.isEmpty()) {
                subMessage = underlying.getMessage();
            }
            String networkName = response.getMediatedNetwork() != null
                ? response.getMediatedNetwork().getName()
                : "Unknown";
            sb.append(" — ")
              .append(networkName)
              .append(": ")
              .append(subMessage);
        }

        return sb.toString();
    }
}
