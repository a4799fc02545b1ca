/*
 * Drives event dispatch on a Perfil screen by binding symbols in its form environment. A
 * name$Event symbol holds a handler Procedure, and a plain name holds a component. The tests
 * trigger clicks or call dispatchEvent directly, then check which handler ran, with which
 * arguments, and which alert a fault raised. recorder keeps each call's arguments in calls, and
 * throwing builds a Procedure that throws a given fault. The last tests call the screens' lookup,
 * is-bound, dispatch and symbolAppend procedures and check how they reject arguments of the wrong
 * type.
 */
package io.zaldatec.sammukortes.Teapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** How the screens run block handlers, and how their frames take their arguments. */
@RunWith(RobolectricTestRunner.class)
public class ScreenDispatchTest {
  private final List<List<Object>> calls = new ArrayList<>();
  /**
   * Each call's arguments are kept as one list, in call order, so a test can compare the whole
   * sequence of calls.
   */
  private final Procedure recorder = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      calls.add(Arrays.asList(args));
      return null;
    }
  };
  private Perfil perfil;

  @Before
  public void start() {
    perfil = Robolectric.buildActivity(Perfil.class).setup().get();
  }

  @Test
  public void faultInAHandlerShowsTheRuntimeErrorAlert() {
    // A plain exception is expected to give the "Runtime Error" title, the exception's message and
    // an End Application button.
    bind("Card_View2$Click", throwing(new IllegalStateException("broken block")));
    perfil.Card_View2.getView().performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("broken block", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

    // For a YailRuntimeError, its second argument is expected as the alert title.
    bind("Card_View2$Click", throwing(new YailRuntimeError("not a number", "Bad arguments")));
    perfil.Card_View2.getView().performClick();
    assertEquals("Bad arguments", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void permissionFaultRaisesPermissionDeniedUnlessTheScreensPermissionNeededFailed() {
    // Both screen events are registered so that dispatch can reach the handlers bound to them.
    EventDispatcher.registerEventForDelegation(perfil, "Perfil", "PermissionDenied");
    EventDispatcher.registerEventForDelegation(perfil, "Perfil", "PermissionNeeded");
    bind("Perfil$PermissionDenied", recorder);
    bind("Card_View2$Click", throwing(new PermissionException("android.permission.CAMERA")));
    perfil.Card_View2.getView().performClick();
    // PermissionDenied is expected to receive the component, the event name and the permission,
    // and no alert is shown.
    assertEquals(List.of(List.of(perfil.Card_View2, "Click", "android.permission.CAMERA")), calls);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // When the screen's own PermissionNeeded handler fails for lack of a permission, the runtime
    // alert is expected instead of another PermissionDenied, so calls stays at one.
    bind("Perfil$PermissionNeeded", throwing(new PermissionException("android.permission.CAMERA")));
    EventDispatcher.dispatchEvent(perfil, "PermissionNeeded");
    assertEquals(1, calls.size());
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void stoppedHandlerEndsQuietlyAsNotHandled() {
    bind("Card_View2$Click", throwing(new StopBlocksExecution()));
    // A handler stopped by StopBlocksExecution is expected to make dispatchEvent return false and
    // show no alert.
    assertFalse(perfil.dispatchEvent(perfil.Card_View2, "Card_View2", "Click", new Object[0]));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void genericHandlerRunsWhenBoundAndLearnsWhetherANamedHandlerRan() {
    // A generic handler is bound under "any$", then the component type, "$" and the event.
    bind("any$MakeroidCardView$Click", recorder);
    perfil.Card_View2.getView().performClick();
    perfil.Card_View1.Click();
    // The flag is true only when no named handler took the event: Card_View2 has its own Click
    // handler, giving false, while Card_View1 is expected to have none, giving true.
    assertEquals(List.of(List.of(perfil.Card_View2, false), List.of(perfil.Card_View1, true)), calls);
  }

  @Test
  public void eventsReachOnlyTheComponentBoundToTheirNameAndUnboundNamesAreUnregistered() {
    // Dispatch is expected to refuse a component that is not the one bound to the name, so
    // Dashboard's handler does not start Screen1.
    assertFalse(perfil.dispatchEvent(perfil.Button5_copy1, "Button3_copy1", "Click", new Object[0]));
    assertNull(shadowOf(perfil).getNextStartedActivity());

    // Ghost is registered but bound to no component yet, so dispatch returns false.
    EventDispatcher.registerEventForDelegation(perfil, "Ghost", "Click");
    assertFalse(perfil.dispatchEvent(perfil.Button5_copy1, "Ghost", "Click", new Object[0]));
    // Even with Ghost bound to the button and to a Click handler, a click on the button is
    // expected to leave calls empty.
    bind("Ghost", perfil.Button5_copy1);
    bind("Ghost$Click", recorder);
    perfil.Button5_copy1.Click();
    assertEquals(List.of(), calls);
  }

  @Test
  public void framesCallTheScreenAndRejectArgumentsOfTheWrongType() throws Throwable {
    // apply1 returns the bound component; with apply2, the second argument is returned for an
    // unbound symbol.
    assertSame(perfil.Label1, perfil.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
    assertEquals("none", perfil.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("Nothing"), "none"));
    assertSame(Boolean.TRUE, perfil.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
    // A String in place of a symbol is expected to raise WrongType, with the procedure's name in
    // its message.
    WrongType wrong = assertThrows(WrongType.class, () -> perfil.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"));
    assertTrue(wrong.getMessage().contains("'lookup-in-form-environment'"));

    Pulso_Screen pulso = Robolectric.buildActivity(Pulso_Screen.class).setup().get();
    assertSame(pulso.Label1, pulso.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Label1")));
    // The fourth argument of dispatchEvent must be an array, so a String is expected to fail as
    // argument #4.
    wrong = assertThrows(WrongType.class, () -> pulso.dispatchEvent.apply4(pulso, "Label1", "Click", "no array"));
    assertTrue(wrong.getMessage().startsWith("Argument #4"));
  }

  @Test
  public void symbolAppendJoinsTheNamesOfSymbolsOnly() throws Throwable {
    Object[] parts = {symbol("Card_View2"), symbol("$Click")};
    // Symbols are interned, so equal names are the same object. Both screens are expected to join
    // the parts alike, and no parts gives the empty symbol.
    assertSame(symbol("Card_View2$Click"), Perfil.symbolAppend(parts));
    assertSame(symbol("Card_View2$Click"), Pulso_Screen.symbolAppend(parts));
    assertSame(symbol(""), Perfil.symbolAppend(new Object[0]));
    // A String part in place of a symbol is expected to raise WrongType.
    assertThrows(WrongType.class, () -> Perfil.symbolAppend(new Object[] {"Card_View2"}));
  }

  private void bind(String name, Object value) {
    perfil.addToFormEnvironment(symbol(name), value);
  }

  private static SimpleSymbol symbol(String name) {
    // string->symbol interns its result, so equal names give the same symbol object across calls,
    // which the assertSame checks rely on.
    return misc.string$To$Symbol(name);
  }

  private static Procedure throwing(final RuntimeException fault) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw fault;
      }
    };
  }
}
