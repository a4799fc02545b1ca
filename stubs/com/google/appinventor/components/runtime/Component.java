// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

/** A component of a screen; its events go to its dispatch delegate, the screen. */
public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
