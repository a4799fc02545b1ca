// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

/** A button; a tap raises Click. */
public class Button extends TextViewComponent {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$context()));
    view.setOnClickListener(v -> Click());
  }

  public void BackgroundColor(int color) {
    view.setBackgroundColor(color);
  }

  public void Enabled(boolean enabled) {
    view.setEnabled(enabled);
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
