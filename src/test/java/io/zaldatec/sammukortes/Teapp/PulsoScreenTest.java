/*
 * Opens Pulso_Screen and checks its title, its labels and the height of its canvas.
 */
package io.zaldatec.sammukortes.Teapp;

import static io.zaldatec.sammukortes.Teapp.PerfilTest.text;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PulsoScreenTest {
  @Test
  public void opensWithThePulseChartAndTheDailyBpm() {
    Pulso_Screen screen = Robolectric.buildActivity(Pulso_Screen.class).setup().get();
    assertEquals("Pulso_Screen", screen.getTitle().toString());
    assertEquals("Gráfica de pulsaciones", text(screen.Label1));
    // The expected height converts 300 dp to pixels: 300 times the density, rounded, so a density
    // of 2.0 gives 600.
    assertEquals(Math.round(300 * screen.getResources().getDisplayMetrics().density),
        screen.Canvas1.getView().getLayoutParams().height);
    // Each expected label text ends in a quoted space, written out as the label shows it.
    assertEquals("BPM Máximo diario : \" \"", text(screen.Label2));
    assertEquals("BPM Promedio diario : \" \"", text(screen.Label2_copy1));
    assertEquals("BPM Mínimo diario : \" \"", text(screen.Label2_copy));
  }
}
