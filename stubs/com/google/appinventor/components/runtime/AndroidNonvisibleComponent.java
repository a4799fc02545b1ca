// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

/** A component with no view. */
public abstract class AndroidNonvisibleComponent implements Component {
  private final Form form;
  private String componentName;

  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void setComponentName(String componentName) {
    this.componentName = componentName;
  }
}
