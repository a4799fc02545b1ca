// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The runtime's layout of a container's children: orientation 0 horizontal, 1 vertical. While it
 * holds nothing it takes its preferred empty size, in dp.
 */
public final class LinearLayout {
  private final android.widget.LinearLayout layoutManager;

  public LinearLayout(Context context, int orientation, final int preferredEmptyWidth, final int preferredEmptyHeight) {
    final float density = context.getResources().getDisplayMetrics().density;
    layoutManager = new android.widget.LinearLayout(context) {
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
          setMeasuredDimension(View.resolveSize(Math.round(preferredEmptyWidth * density), widthMeasureSpec),
              View.resolveSize(Math.round(preferredEmptyHeight * density), heightMeasureSpec));
        } else {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
      }
    };
    layoutManager.setOrientation(orientation);
  }

  public ViewGroup getLayoutManager() {
    return layoutManager;
  }

  public void add(AndroidViewComponent component) {
    layoutManager.addView(component.getView(), new android.widget.LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
