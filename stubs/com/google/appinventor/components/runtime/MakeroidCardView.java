// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.view.Gravity;

/** A card with rounded corners that holds components in a column. */
public class MakeroidCardView extends Arrangement {
  private int horizontalGravity = Gravity.LEFT;
  private int verticalGravity = Gravity.TOP;

  public MakeroidCardView(ComponentContainer container) {
    super(container, 1, false);
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment) {
    horizontalGravity = alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
    ((android.widget.LinearLayout) layout.getLayoutManager()).setGravity(horizontalGravity | verticalGravity);
  }

  /** 1 top, 2 centre, 3 bottom. */
  public void AlignVertical(int alignment) {
    verticalGravity = alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP;
    ((android.widget.LinearLayout) layout.getLayoutManager()).setGravity(horizontalGravity | verticalGravity);
  }

  /** Corner radius in dp. */
  public void CornerRadius(int radius) {
    cornerRadius(radius);
  }

  /** Whether a tap anywhere on the card raises Click. */
  public void FullClickable(boolean clickable) {
    clickable(clickable);
  }
}
