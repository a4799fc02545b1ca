// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.widget.Toast;

/** Messages to the user. */
public class Notifier extends AndroidNonvisibleComponent {
  private final Activity activity;

  public Notifier(ComponentContainer container) {
    super(container.$form());
    activity = container.$context();
  }

  /** Shows the notice briefly (a toast). */
  public void ShowAlert(String notice) {
    Toast.makeText(activity, notice, Toast.LENGTH_SHORT).show();
  }
}
