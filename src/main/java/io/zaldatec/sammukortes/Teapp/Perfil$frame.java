/*
 * Routes calls on the Perfil module's procedures to the Perfil instance in $main, split by how
 * many arguments the call has. For each arity, matchN first checks that the call fits the
 * procedure's selector and records the arguments, the procedure and the count in the CallContext.
 * The matching applyN then casts the arguments and makes the call. Any selector that an arity does
 * not handle goes to ModuleBody's own matchN or applyN. Procedures that return nothing give back
 * Values.empty, so every apply path returns an Object.
 */
package io.zaldatec.sammukortes.Teapp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatch frame for the Perfil module. Each ModuleMethod's selector picks the target here,
 * and one selector can have several arities. Selector 4 is lookup-in-form-environment with one
 * argument in apply1 and two in apply2. Keep the selector numbers in step across the applyN and
 * matchN methods.
 */
public class Perfil$frame extends ModuleBody {
   
   /**
    * The Perfil instance that each instance-method selector calls into. Nothing in this class
    * assigns it, so it must be set before any of those selectors runs, or the call fails with a
    * NullPointerException.
    */
   Perfil $main;
   
   /**
    * Casts run only where the target method needs a Symbol, which is selectors 4 and 6. A failed
    * cast becomes WrongType, naming the Scheme procedure and argument position 1, so a bad
    * argument reports as a type error rather than a raw ClassCastException.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        Symbol symbol;
        // Selectors 3, 5, 7 to 10 and 14 have no one-argument form here. Like unknown selectors,
        // they go to ModuleBody.apply1.
        switch(method.selector) {
        case 1:
           return this.$main.getSimpleName(arg);
        case 2:
           this.$main.androidLogForm(arg);
           return Values.empty;
        case 3:
        default:
           return super.apply1(method, arg);
        case 4:
           try {
              symbol = (Symbol)arg;
           } catch (ClassCastException e) {
              throw new WrongType(e, "lookup-in-form-environment", 1, arg);
           }

           return this.$main.lookupInFormEnvironment(symbol);
        case 5:
           return super.apply1(method, arg);
        case 6:
           try {
              symbol = (Symbol)arg;
           } catch (ClassCastException e) {
              throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
           }

           // The boolean is turned into Boolean.TRUE or Boolean.FALSE because apply1 must return
           // an Object.
           return this.$main.isBoundInFormEnvironment(symbol)?Boolean.TRUE:Boolean.FALSE;
        case 7:
        case 8:
        case 9:
           return super.apply1(method, arg);
        case 10:
           return super.apply1(method, arg);
        case 11:
           // Selectors 11 to 13 take any object as it is and return nothing, hence Values.empty.
           this.$main.addToFormDoAfterCreation(arg);
           return Values.empty;
        case 12:
           this.$main.sendError(arg);
           return Values.empty;
        case 13:
           this.$main.processException(arg);
           return Values.empty;
        case 14:
           return super.apply1(method, arg);
        }
     }
   
   // A negative result reports which argument has the wrong type; 0 means the call matches.
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
     // Cases 1, 2, 11 and 12 accept any value. Cases 4 and 6 need a Symbol and 13 needs a Perfil;
     // for example, selector 4 called with a String returns -786431 and stores nothing in the
     // context. On a match, pc = 1 records that one argument was stored, so the later apply step
     // takes the one-argument path.
     switch(proc.selector) {
     case 1:
     case 2:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
     case 3:
     default:
        return super.match1(proc, value1, context);
     case 4:
        if(!(value1 instanceof Symbol)) {
           return -786431;
        } else {
           context.value1 = value1;
           context.proc = proc;
           context.pc = 1;
           return 0;
        }
     case 5:
        return super.match1(proc, value1, context);
     case 6:
        if(!(value1 instanceof Symbol)) {
           return -786431;
        } else {
           context.value1 = value1;
           context.proc = proc;
           context.pc = 1;
           return 0;
        }
     case 7:
     case 8:
     case 9:
        return super.match1(proc, value1, context);
     case 10:
        return super.match1(proc, value1, context);
     case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
     case 12:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
     case 13:
        if(!(value1 instanceof Perfil)) {
           return -786431;
        } else {
           context.value1 = value1;
           context.proc = proc;
           context.pc = 1;
           return 0;
        }
     case 14:
        return super.match1(proc, value1, context);
     }
  }
   
   
   /**
    * Selectors 3, 4 and 7 need a Symbol as the first argument and pass the second on unchecked.
    * Selectors 8 and 10 pass both arguments as they are. Selector 16 returns lookupHandler's
    * result. Every other selector goes to ModuleBody.apply2.
    */
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        Symbol symbol;
        switch(method.selector) {
        case 3:
           try {
              symbol = (Symbol)arg1;
           } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-form-environment", 1, arg1);
           }

           this.$main.addToFormEnvironment(symbol, arg2);
           return Values.empty;
        case 4:
           try {
              symbol = (Symbol)arg1;
           } catch (ClassCastException e) {
              throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
           }

           // Unlike the one-argument form in apply1, this passes arg2 on as a second argument to
           // lookupInFormEnvironment.
           return this.$main.lookupInFormEnvironment(symbol, arg2);
        case 7:
           try {
              symbol = (Symbol)arg1;
           } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
           }

           this.$main.addToGlobalVarEnvironment(symbol, arg2);
           return Values.empty;
        case 8:
           this.$main.addToEvents(arg1, arg2);
           return Values.empty;
        case 10:
           this.$main.addToGlobalVars(arg1, arg2);
           return Values.empty;
        case 16:
           return this.$main.lookupHandler(arg1, arg2);
        default:
           return super.apply2(method, arg1, arg2);
        }
     }
   
   /**
    * Covers the same selectors as apply2. Selectors 3, 4 and 7 check only that the first value is
    * a Symbol, while 8, 10 and 16 accept anything. On a match, both values are stored and pc is 2.
    * All other selectors go to ModuleBody.match2.
    */
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
     switch(proc.selector) {
     case 1:
     case 2:
        return super.match2(proc, value1, value2, context);
     case 3:
        if(!(value1 instanceof Symbol)) {
           return -786431;
        } else {
           context.value1 = value1;
           context.value2 = value2;
           context.proc = proc;
           context.pc = 2;
           return 0;
        }
     case 4:
        if(!(value1 instanceof Symbol)) {
           return -786431;
        } else {
           context.value1 = value1;
           context.value2 = value2;
           context.proc = proc;
           context.pc = 2;
           return 0;
        }
     case 5:
     case 6:
        return super.match2(proc, value1, value2, context);
     case 7:
        if(!(value1 instanceof Symbol)) {
           return -786431;
        } else {
           context.value1 = value1;
           context.value2 = value2;
           context.proc = proc;
           context.pc = 2;
           return 0;
        }
     case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
     case 9:
        return super.match2(proc, value1, value2, context);
     case 10:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
     case 11:
        return super.match2(proc, value1, value2, context);
     case 12:
        return super.match2(proc, value1, value2, context);
     case 13:
     case 14:
     case 15:
     default:
        return super.match2(proc, value1, value2, context);
     case 16:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
     }
  }
   
   
   /**
    * Selector 9 hands all four arguments to addToComponents unchecked. Selectors 14 and 15 cast
    * their arguments in order, and the first failure throws WrongType with that position. For
    * example, selector 14 with an Integer as arg3 reports "dispatchEvent" at position 3. Selector
    * 15 casts positions 1, 2 and 4 only, because the third is read as a flag.
    */
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Component component;
        boolean notAlreadyHandled;
        switch(method.selector) {
        case 9:
           this.$main.addToComponents(arg1, arg2, arg3, arg4);
           return Values.empty;
        case 14:
           try {
              component = (Component)arg1;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 1, arg1);
           }

           String componentName;
           try {
              componentName = (String)arg2;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 2, arg2);
           }

           String eventName;
           try {
              eventName = (String)arg3;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 3, arg3);
           }

           Object[] args;
           try {
              args = (Object[])arg4;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 4, arg4);
           }

           // dispatchEvent's boolean comes back as one of the two Boolean constants.
           return this.$main.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
        case 15:
           try {
              component = (Component)arg1;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
           }

           String genericEventName;
           try {
              genericEventName = (String)arg2;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
           }

           // Anything other than the Boolean.FALSE object counts as true here, including null and
           // other non-Boolean values.
           notAlreadyHandled = arg3 != Boolean.FALSE;

           Object[] genericArgs;
           try {
              genericArgs = (Object[])arg4;
           } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
           }

           // dispatchGenericEvent returns nothing, so the call yields Values.empty.
           this.$main.dispatchGenericEvent(component, genericEventName, notAlreadyHandled, genericArgs);
           return Values.empty;
        default:
           return super.apply4(method, arg1, arg2, arg3, arg4);
        }
     }

  /**
   * Checks run in argument order and stop at the first value that fails. The returned code rises
   * by one per position: -786431 for the first, -786430 for the second, -786429 for the third and
   * -786428 for the fourth. Selector 9 accepts any four values. Selector 15 stores value4 without
   * a check here, so only apply4's cast checks it.
   */
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
     switch(proc.selector) {
     case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        return 0;
     case 1:
     case 2:
     case 3:
     case 4:
     case 5:
     case 6:
     case 7:
     case 8:
     case 10:
     case 11:
     case 12:
     case 13:
     default:
        return super.match4(proc, value1, value2, value3, value4, context);
     case 14:
        if(!(value1 instanceof Perfil)) {
           return -786431;
        } else {
           context.value1 = value1;
           if(!(value2 instanceof Component)) {
              return -786430;
           } else {
              context.value2 = value2;
              if(!(value3 instanceof String)) {
                 return -786429;
              } else {
                 context.value3 = value3;
                 if(!(value4 instanceof String)) {
                    return -786428;
                 } else {
                    context.value4 = value4;
                    context.proc = proc;
                    context.pc = 4;
                    return 0;
                 }
              }
           }
        }
     case 15:
        if(!(value1 instanceof Perfil)) {
           return -786431;
        } else {
           context.value1 = value1;
           if(!(value2 instanceof Component)) {
              return -786430;
           } else {
              context.value2 = value2;
              if(!(value3 instanceof String)) {
                 return -786429;
              } else {
                 context.value3 = value3;
                 context.value4 = value4;
                 context.proc = proc;
                 context.pc = 4;
                 return 0;
              }
           }
        }
     }
  }

  /**
   * Zero-argument entry point. Selector 18 runs the module's $define, 42 and 51 the click handlers
   * of Card_View2 and Button3_copy1. The other selectors call static methods that do not use $main.
   */
  public Object apply0(ModuleMethod method) throws Throwable {
     switch(method.selector) {
     case 17:
        return Perfil.nullValue();
     case 18:
        this.$main.$define();
        return Values.empty;
     case 19:
        return Perfil.screenProps();
     case 20:
        return Perfil.verticalScrollArrangement1Props();
     case 21:
        return Perfil.verticalScrollArrangement1PropsAlt();
     case 22:
        return Perfil.cardView1Props();
     case 23:
        return Perfil.cardView1PropsAlt();
     case 24:
        return Perfil.label1Props();
     case 25:
        return Perfil.label1PropsAlt();
     case 26:
        return Perfil.textBox1Props();
     case 27:
        return Perfil.textBox1PropsAlt();
     case 28:
        return Perfil.textBox2Props();
     case 29:
        return Perfil.textBox2PropsAlt();
     case 30:
        return Perfil.cardView1CopyProps();
     case 31:
        return Perfil.cardView1CopyPropsAlt();
     case 32:
        return Perfil.label1CopyProps();
     case 33:
        return Perfil.label1CopyPropsAlt();
     case 34:
        return Perfil.textBox1CopyProps();
     case 35:
        return Perfil.textBox1CopyPropsAlt();
     case 36:
        return Perfil.textBox2CopyProps();
     case 37:
        return Perfil.textBox2CopyPropsAlt();
     case 38:
        return Perfil.hrvUmbralProps();
     case 39:
        return Perfil.hrvUmbralPropsAlt();
     case 40:
        return Perfil.cardView2Props();
     case 41:
        return Perfil.cardView2PropsAlt();
     case 42:
        // The click handlers' own return values are passed back, while $define's call yields
        // Values.empty.
        return this.$main.Card_View2$Click();
     case 43:
        return Perfil.label2Props();
     case 44:
        return Perfil.label2PropsAlt();
     case 45:
        return Perfil.horizontalArrangement1Props();
     case 46:
        return Perfil.horizontalArrangement1PropsAlt();
     case 47:
        return Perfil.horizontalArrangement6Copy1Props();
     case 48:
        return Perfil.horizontalArrangement6Copy1PropsAlt();
     case 49:
        return Perfil.button3Copy1Props();
     case 50:
        return Perfil.button3Copy1PropsAlt();
     case 51:
        return this.$main.Button3_copy1$Click();
     case 52:
        return Perfil.button5Copy1Props();
     case 53:
        return Perfil.button5Copy1PropsAlt();
     default:
        return super.apply0(method);
     }
  }

  /**
   * The accepted selectors are exactly 17 to 53, the same set apply0 handles, and there is no
   * argument to check. A selector added to apply0 must also be added here, or match0 sends the
   * call to ModuleBody.match0 instead.
   */
  public int match0(ModuleMethod proc, CallContext context) {
     switch(proc.selector) {
     case 17:
     case 18:
     case 19:
     case 20:
     case 21:
     case 22:
     case 23:
     case 24:
     case 25:
     case 26:
     case 27:
     case 28:
     case 29:
     case 30:
     case 31:
     case 32:
     case 33:
     case 34:
     case 35:
     case 36:
     case 37:
     case 38:
     case 39:
     case 40:
     case 41:
     case 42:
     case 43:
     case 44:
     case 45:
     case 46:
     case 47:
     case 48:
     case 49:
     case 50:
     case 51:
     case 52:
     case 53:
        context.proc = proc;
        context.pc = 0;
        return 0;
     default:
        return super.match0(proc, context);
     }
  }
   
 }
