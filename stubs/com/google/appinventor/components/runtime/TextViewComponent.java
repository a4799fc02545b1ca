// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/** A component that shows text: a label, a text box or a button. */
public abstract class TextViewComponent extends AndroidViewComponent {
  protected final TextView view;

  TextViewComponent(ComponentContainer container, TextView view) {
    super(container);
    this.view = view;
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /** Font size in sp. */
  public void FontSize(float size) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
  }

  /** The font of the app's asset of that name. */
  public void FontTypefaceImport(String asset) {
    view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), asset));
  }

  public void Text(String text) {
    view.setText(text);
  }

  public String Text() {
    return view.getText().toString();
  }
}
