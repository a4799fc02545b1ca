// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.text.InputType;
import android.widget.EditText;

/** A box the user types text into. */
public class TextBox extends TextViewComponent {
  public TextBox(ComponentContainer container) {
    super(container, new EditText(container.$context()));
  }

  public void Hint(String hint) {
    view.setHint(hint);
  }

  public void HintColor(int color) {
    view.setHintTextColor(color);
  }

  public void MultiLine(boolean multiLine) {
    view.setSingleLine(!multiLine);
  }

  /** The keyboard: 5 a number, 9 a phone number, any other plain text. */
  public void InputType(int type) {
    view.setInputType(type == 5 ? InputType.TYPE_CLASS_NUMBER : type == 9 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
  }
}
