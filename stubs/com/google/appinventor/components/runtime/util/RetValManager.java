// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Hands results to the live-testing companion; a built app has none, so errors are logged. */
public final class RetValManager {
  private RetValManager() {
  }

  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
