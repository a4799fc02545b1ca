// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept under tags in the app's private preferences, so they outlive the screen. */
public class TinyDB extends AndroidNonvisibleComponent {
  private final SharedPreferences preferences;

  public TinyDB(ComponentContainer container) {
    super(container.$form());
    preferences = container.$context().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
  }

  public void StoreValue(String tag, Object valueToStore) {
    // Stored as String.valueOf text in this stub, unlike App Inventor's TinyDB, which stores the
    // value's JSON form.
    preferences.edit().putString(tag, String.valueOf(valueToStore)).apply();
  }
}
