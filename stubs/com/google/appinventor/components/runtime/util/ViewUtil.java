// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime.util;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a child of a column: -1 automatic, -2 fill parent, n >= 0 dp. */
public final class ViewUtil {
  private ViewUtil() {
  }

  public static void setChildWidthForVerticalLayout(View view, int width) {
    view.getLayoutParams().width = pixels(view, width);
    view.requestLayout();
  }

  public static void setChildHeightForVerticalLayout(View view, int height) {
    view.getLayoutParams().height = pixels(view, height);
    view.requestLayout();
  }

  private static int pixels(View view, int length) {
    if (length == -2) {
      return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    return length == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
        : Math.round(length * view.getResources().getDisplayMetrics().density);
  }
}
