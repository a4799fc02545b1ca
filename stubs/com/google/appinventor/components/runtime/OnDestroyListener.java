// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

/** Told when its screen is destroyed. */
public interface OnDestroyListener {
  void onDestroy();
}
