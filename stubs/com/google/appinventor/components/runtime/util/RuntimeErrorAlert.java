// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows an error in an alert whose button ends the screen. */
public final class RuntimeErrorAlert {
  private RuntimeErrorAlert() {
  }

  public static void alert(final Activity activity, boolean cancelable, String message, String title, String buttonText) {
    new AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setNeutralButton(buttonText, (dialog, which) -> activity.finish())
        .show();
  }
}
