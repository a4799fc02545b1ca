// Stand-in for the blocks runtime (a Scheme module) that the screens are compiled against.
package com.google.youngandroid;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens' blocks call: components are named by symbols bound in the current screen's
 * environment, and values are coerced to the type a block names (number, text, boolean, any).
 */
public class runtime extends ModuleBody {
  public static final runtime $instance = new runtime();

  /** False: this is a built app, not the live-testing companion. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The current screen. */
  public static Object $Stthis$Mnform$St;

  /** (get-property name property): the value of the component's property. */
  public static final Procedure get$Mnproperty = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      return Invoke.invoke.apply2(lookup(args[0]), args[1]);
    }
  };

  /** (open-another-screen name): starts the screen's Activity. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Form form = (Form) $Stthis$Mnform$St;
      String screen = args[0].toString();
      try {
        form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + screen));
      } catch (ActivityNotFoundException e) {
        RuntimeErrorAlert.alert(form, false, "This app has no screen named " + screen + ".", "Runtime Error", "End Application");
      }
      return Values.empty;
    }
  };

  public static void initRuntime() {
    setThisForm();
  }

  /** The current screen is the active one. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) throws Throwable {
    return Invoke.invoke.apply3(lookup(component), propertyName, coerce(value, type));
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    List<Object> call = new ArrayList<>();
    call.add(lookup(componentName));
    call.add(methodName);
    call.addAll(coerceAll(args, types));
    return Invoke.invoke.applyN(call.toArray());
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object blockName) throws Throwable {
    // blockName is ignored here; the blocks runtime puts the block's name in its coercion error.
    return ((Procedure) procedure).applyN(coerceAll(args, types).toArray());
  }

  /** The companion's way to create a component at once; a built app queues them instead. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(componentType, lookup(containerName));
    Invoke.invoke.apply3(component, "setComponentName", componentName);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    addToCurrentFormEnvironment((Symbol) componentName, component);
    return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
  }

  /** The companion's way to bind a name in the current screen. */
  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    Invoke.invoke.applyN(new Object[] {$Stthis$Mnform$St, "addToFormEnvironment", name, value});
  }

  /** A component, or the one its symbol names in the current screen. */
  private static Object lookup(Object component) throws Throwable {
    return component instanceof Symbol
        ? Invoke.invoke.apply3($Stthis$Mnform$St, "lookupInFormEnvironment", component) : component;
  }

  private static List<Object> coerceAll(Object args, Object types) {
    List<Object> coerced = new ArrayList<>();
    for (Object rest = args, type = types; rest != LList.Empty; rest = ((Pair) rest).getCdr(), type = ((Pair) type).getCdr()) {
      coerced.add(coerce(((Pair) rest).getCar(), ((Pair) type).getCar()));
    }
    return coerced;
  }

  private static Object coerce(Object value, Object type) {
    String typeName = type.toString();
    if (typeName.equals("any")
        || typeName.equals("number") && value instanceof Number
        || typeName.equals("boolean") && value instanceof Boolean) {
      return value;
    }
    if (typeName.equals("text") && (value instanceof CharSequence || value instanceof Number
        || value instanceof Boolean || value instanceof Symbol)) {
      return value.toString();
    }
    if (typeName.equals("number") && value instanceof CharSequence) {
      try {
        // A numeric string becomes a Double here, so " 5 " gives 5.0; the blocks runtime reads it
        // as the exact integer 5.
        return Double.valueOf(value.toString().trim());
      } catch (NumberFormatException e) {
        // not a number: reported below
      }
    }
    throw new YailRuntimeError("The value " + value + " is not a " + typeName + ".", "Bad arguments");
  }
}
