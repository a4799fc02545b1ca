// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * Holds visible components: a screen or an arrangement. Lengths are -1 (automatic), -2 (fill
 * parent), n >= 0 (dp) or -1000 - p (p percent of the screen).
 */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  void $add(AndroidViewComponent component);

  void setChildWidth(AndroidViewComponent component, int width);

  void setChildHeight(AndroidViewComponent component, int height);
}
