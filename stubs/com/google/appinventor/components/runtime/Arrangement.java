// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** A container that lays its components out in a row or a column, on a plain or rounded background. */
public abstract class Arrangement extends AndroidViewComponent implements ComponentContainer {
  protected final LinearLayout layout;
  private final View view;
  private final GradientDrawable background = new GradientDrawable();
  private final boolean horizontal;

  Arrangement(ComponentContainer container, int orientation, boolean scrollable) {
    super(container);
    horizontal = orientation == 0;
    layout = new LinearLayout(container.$context(), orientation, 100, 100);
    if (scrollable) {
      ScrollView scrollView = new ScrollView(container.$context());
      scrollView.addView(layout.getLayoutManager(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view = scrollView;
    } else {
      view = layout.getLayoutManager();
    }
    view.setBackground(background);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @Override
  public Activity $context() {
    return container.$context();
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.add(component);
  }

  /** As in a column, but in a row components that fill the width share it. */
  @Override
  public void setChildWidth(AndroidViewComponent component, int width) {
    if (horizontal && width == -2) {
      android.widget.LinearLayout.LayoutParams params =
          (android.widget.LinearLayout.LayoutParams) component.getView().getLayoutParams();
      params.width = 0;
      params.weight = 1;
      component.getView().requestLayout();
      component.setLastWidth(width);
    } else {
      $form().setChildWidth(component, width);
    }
  }

  @Override
  public void setChildHeight(AndroidViewComponent component, int height) {
    $form().setChildHeight(component, height);
  }

  public void BackgroundColor(int color) {
    background.setColor(color);
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  /** Whether a tap anywhere on the arrangement raises Click. */
  void clickable(boolean clickable) {
    view.setOnClickListener(clickable ? v -> Click() : null);
  }

  /** Rounds the corners, radius in dp. */
  void cornerRadius(float radius) {
    background.setCornerRadius(radius * view.getResources().getDisplayMetrics().density);
  }
}
