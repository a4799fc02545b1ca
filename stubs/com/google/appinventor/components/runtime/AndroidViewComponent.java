// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A component with a view. Its constructor only keeps the container: each component adds itself
 * with container.$add(this) once its view exists.
 */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  private String componentName;
  private int lastWidth = -1;
  private int lastHeight = -1;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container.$form();
  }

  public void setComponentName(String componentName) {
    this.componentName = componentName;
  }

  public void Visible(boolean visible) {
    getView().setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void Width(int width) {
    container.setChildWidth(this, width);
  }

  public void Height(int height) {
    container.setChildHeight(this, height);
  }

  public void setLastWidth(int width) {
    lastWidth = width;
  }

  public void setLastHeight(int height) {
    lastHeight = height;
  }
}
