// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;

/** A surface to draw on, white by default. */
public class Canvas extends AndroidViewComponent {
  private final View view;

  public Canvas(ComponentContainer container) {
    super(container);
    view = new View(container.$context());
    view.setBackgroundColor(Color.WHITE);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }
}
