/*
 * Builds the Perfil screen through its activity lifecycle and checks what its blocks set up. The
 * tests cover the title, label texts and styles, text box hints and input types, and the state of
 * the navigation buttons. They also check two click handlers: saving the HRV limit and opening
 * Screen1. The text helper is shared with PulsoScreenTest.
 */
package io.zaldatec.sammukortes.Teapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerfilTest {
  private Perfil perfil;

  @Before
  public void start() {
    // setup() runs create, start and resume, so the screen is fully built before each test.
    perfil = Robolectric.buildActivity(Perfil.class).setup().get();
  }

  @Test
  public void opensWithItsCardsTextBoxesAndButtonsAsTheBlocksSetThem() {
    assertEquals("Perfil", perfil.getTitle().toString());
    assertFalse(perfil.getActionBar().isShowing());
    assertEquals("Información del Paciente", text(perfil.Label1));
    // The expected color is an ARGB int literal; with its alpha byte set it is negative, just like
    // the value getCurrentTextColor returns.
    assertEquals(0xFF009688, ((TextView) perfil.Label1.getView()).getCurrentTextColor());
    // getTextSize is in pixels, so 24 sp is scaled by scaledDensity; for example, at 2.0 the
    // expected size is 48.0, compared within 0.01.
    assertEquals(24 * perfil.getResources().getDisplayMetrics().scaledDensity,
        ((TextView) perfil.Label1.getView()).getTextSize(), 0.01);
    assertTrue(((TextView) perfil.Label1.getView()).getTypeface().isItalic());
    assertEquals("Contacto de Emergencia", text(perfil.Label1_copy));
    assertEquals("Guardar Perfil", text(perfil.Label2));

    assertEquals("Nombre completo", hint(perfil.Text_Box1));
    assertEquals("Edad", hint(perfil.Text_Box2));
    assertEquals("Nombre del cuidador", hint(perfil.Text_Box1_copy));
    assertEquals("Teléfono", hint(perfil.Text_Box2_copy));
    assertEquals("Limite del HRV", hint(perfil.HRV_umbral));
    assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) perfil.HRV_umbral.getView()).getInputType());
    assertEquals(InputType.TYPE_CLASS_PHONE, ((EditText) perfil.Text_Box2_copy.getView()).getInputType());

    assertEquals("Dashboard", text(perfil.Button3_copy1));
    assertTrue(perfil.Button3_copy1.getView().isEnabled());
    assertEquals("Perfil", text(perfil.Button5_copy1));
    // The button for the screen that is already open is expected to be disabled.
    assertFalse(perfil.Button5_copy1.getView().isEnabled());
    assertTrue(perfil.Button3_copy1.getView().isShown());
  }

  @Test
  public void guardarPerfilStoresTheHrvLimitAndConfirms() {
    ((EditText) perfil.HRV_umbral.getView()).setText("55");
    // Card_View2 is expected to write the text "55" under UmbralHRV in the TinyDB preferences
    // file, then show a confirmation toast.
    perfil.Card_View2.getView().performClick();
    assertEquals("55", perfil.getSharedPreferences("TinyDB", Context.MODE_PRIVATE).getString("UmbralHRV", null));
    assertEquals("Información guardada", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void dashboardOpensScreen1() {
    perfil.Button3_copy1.getView().performClick();
    // The started activity is read from the next started intent's component class name.
    assertEquals("io.zaldatec.sammukortes.Teapp.Screen1",
        shadowOf(perfil).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Package-private so that PulsoScreenTest can import it statically. It only works for components
   * whose view is a TextView; any other view throws ClassCastException.
   */
  static String text(com.google.appinventor.components.runtime.AndroidViewComponent component) {
    return ((TextView) component.getView()).getText().toString();
  }

  private static String hint(com.google.appinventor.components.runtime.TextBox textBox) {
    return ((EditText) textBox.getView()).getHint().toString();
  }
}
