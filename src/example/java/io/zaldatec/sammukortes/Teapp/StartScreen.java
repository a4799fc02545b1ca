package io.zaldatec.sammukortes.Teapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command: starts the screen named by -Dscreen (Perfil by default) as the system does,
 * with Robolectric as the host, prints the text of each visible view (an empty text box's hint),
 * and writes target/SCREEN.png of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
  @Test
  public void start() throws Exception {
    String screen = System.getProperty("screen", "Perfil");
    // the meta-data of an app's manifest whose ad components have an SDK key
    ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo("io.zaldatec.sammukortes.Teapp").applicationInfo;
    // A package info can carry no meta-data Bundle, so one is created before the key is put in.
    // Otherwise putString would throw a NullPointerException.
    info.metaData = info.metaData == null ? new Bundle() : info.metaData;
    info.metaData.putString("applovin.sdk.key", "example-sdk-key");

    // An unknown screen name throws ClassNotFoundException. A class that is not an Activity fails
    // in asSubclass with ClassCastException.
    Class<? extends Activity> type = Class.forName("io.zaldatec.sammukortes.Teapp." + screen).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type).setup().get();
    // One second of the main looper's time passes so that posted work has run before the views are
    // read and drawn.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    View window = activity.getWindow().getDecorView();
    print(window);
    // createBitmap throws IllegalArgumentException when the window has zero width or height.
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    // FileOutputStream does not create directories, so target must already exist.
    try (OutputStream out = new FileOutputStream(new File("target", screen + ".png"))) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void print(View view) {
    // isShown also requires every ancestor to be visible, so a hidden subtree is skipped whole.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      // Only an empty EditText shows its hint, printed in brackets. An empty plain TextView prints
      // nothing.
      boolean hint = textView instanceof EditText && textView.getText().length() == 0;
      CharSequence text = hint ? textView.getHint() : textView.getText();
      if (text != null && text.length() > 0) {
        System.out.println(hint ? "[" + text + "]" : text);
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
