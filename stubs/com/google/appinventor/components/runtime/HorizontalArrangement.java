// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

/** Components in a row. */
public class HorizontalArrangement extends Arrangement {
  public HorizontalArrangement(ComponentContainer container) {
    super(container, 0, false);
  }

  /** Whether a tap on the arrangement raises Click. */
  public void Clickable(boolean clickable) {
    clickable(clickable);
  }

  /** Rounded corners when true. */
  public void UseRoundCard(boolean round) {
    cornerRadius(round ? 12 : 0);
  }
}
