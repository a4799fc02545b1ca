/*
 * Builds an app screen as a Form subclass: a full-size vertical arrangement holding three rounded
 * cards, one with a centred title label, one with a 300-high canvas, and one with three labels for
 * daily maximum, average and minimum BPM. The constructor must run first, since it fills the
 * static property thunks that run queues. $define calls run, which records components, events and
 * deferred screen properties in lists on the instance. It then walks those lists to bind the
 * screen, register events, create components inside their containers, bind global variables, force
 * deferred work, apply properties and initialize each component. dispatchEvent and
 * dispatchGenericEvent later find handlers by name in the form environment.
 */
package io.zaldatec.sammukortes.Teapp;

import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Pulso_Screen extends Form
  implements Runnable
{
  /**
   * Holds the live instance. run clears it to null and $define sets it to this only after run
   * returns, so code reading it during run sees null.
   */
  public static Pulso_Screen Pulso_Screen;
  /**
   * These static thunk fields stay null until the constructor assigns them. run stores them in the
   * component queue or passes them to the REPL, so an instance must be built before run is called.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod label2CopyPropsAltThunk = null;
  static ModuleMethod label2CopyPropsThunk = null;
  static ModuleMethod label2Copy1PropsAltThunk = null;
  static ModuleMethod label2Copy1PropsThunk = null;
  static ModuleMethod label2PropsAltThunk = null;
  static ModuleMethod label2PropsThunk = null;
  static ModuleMethod cardView1PropsAltThunk = null;
  static ModuleMethod cardView1PropsThunk = null;
  static ModuleMethod canvas1PropsAltThunk = null;
  static ModuleMethod canvas1PropsThunk = null;
  static ModuleMethod cardView2PropsAltThunk = null;
  static ModuleMethod cardView2PropsThunk = null;
  static ModuleMethod label1PropsAltThunk = null;
  static ModuleMethod label1PropsThunk = null;
  static ModuleMethod cardView3PropsAltThunk = null;
  static ModuleMethod cardView3PropsThunk = null;
  static ModuleMethod verticalArrangementPropsAltThunk = null;
  static ModuleMethod verticalArrangementPropsThunk = null;
  static ModuleMethod screenPropsThunk = null;
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  /**
   * Each component type is stored twice. The plain string goes to addToComponents and later to
   * Invoke.make; the _REPL string goes to addComponentWithinRepl.
   */
  static final FString TYPE_LABEL2_COPY;
  static final IntNum COLOR_LABEL2_COPY_TEXT;
  static final SimpleSymbol SYM_LABEL2_COPY;
  static final FString TYPE_LABEL2_COPY_REPL;
  static final FString TYPE_LABEL2_COPY1;
  static final IntNum COLOR_LABEL2_COPY1_TEXT;
  static final SimpleSymbol SYM_LABEL2_COPY1;
  static final FString TYPE_LABEL2_COPY1_REPL;
  static final FString TYPE_LABEL2;
  static final IntNum COLOR_LABEL2_TEXT;
  static final SimpleSymbol SYM_LABEL2;
  static final FString TYPE_LABEL2_REPL;
  static final FString TYPE_CARD_VIEW1;
  static final IntNum COLOR_CARD_VIEW1_BACKGROUND;
  static final SimpleSymbol SYM_CARD_VIEW1;
  static final FString TYPE_CARD_VIEW1_REPL;
  static final FString TYPE_CANVAS1;
  static final IntNum CANVAS1_HEIGHT;
  static final SimpleSymbol SYM_CANVAS1;
  static final FString TYPE_CANVAS1_REPL;
  static final FString TYPE_CARD_VIEW2;
  static final IntNum COLOR_CARD_VIEW2_BACKGROUND;
  static final SimpleSymbol SYM_CARD_VIEW2;
  static final FString TYPE_CARD_VIEW2_REPL;
  static final FString TYPE_LABEL1;
  static final IntNum COLOR_LABEL1_TEXT;
  static final SimpleSymbol SYM_TEXT_COLOR;
  static final IntNum TEXT_ALIGNMENT_CENTER;
  static final SimpleSymbol SYM_TEXT_ALIGNMENT;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_FONT_TYPEFACE_IMPORT;
  static final IntNum LABEL_FONT_SIZE;
  static final SimpleSymbol SYM_FONT_SIZE;
  static final SimpleSymbol SYM_LABEL1;
  static final FString TYPE_LABEL1_REPL;
  static final FString TYPE_CARD_VIEW3;
  static final IntNum CARD_CORNER_RADIUS;
  static final SimpleSymbol SYM_CORNER_RADIUS;
  static final IntNum COLOR_CARD_VIEW3_BACKGROUND;
  static final SimpleSymbol SYM_CARD_VIEW3;
  static final FString TYPE_CARD_VIEW3_REPL;
  static final FString TYPE_VERTICAL_ARRANGEMENT;
  static final SimpleSymbol SYM_WIDTH;
  static final IntNum LENGTH_FILL_PARENT;
  static final SimpleSymbol SYM_HEIGHT;
  static final IntNum COLOR_VERTICAL_ARRANGEMENT1_BACKGROUND;
  static final SimpleSymbol SYM_VERTICAL_ARRANGEMENT1;
  static final FString TYPE_VERTICAL_ARRANGEMENT_REPL;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_THEME;
  static final SimpleSymbol SYM_SPLASH_ICON;
  static final SimpleSymbol SYM_SHOW_STATUS_BAR;
  static final SimpleSymbol SYM_BOOLEAN_TYPE;
  static final SimpleSymbol SYM_SHOW_OPTIONS_MENU;
  static final SimpleSymbol SYM_RECEIVE_SHARED_TEXT;
  static final IntNum COLOR_PRIMARY;
  static final SimpleSymbol SYM_PRIMARY_COLOR;
  static final IntNum COLOR_SCREEN_BACKGROUND;
  static final SimpleSymbol SYM_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_TEXT_TYPE;
  static final SimpleSymbol SYM_APP_ID;
  static final SimpleSymbol SYM_NUMBER_TYPE;
  static final IntNum COLOR_ABOUT_SCREEN_BACKGROUND;
  static final SimpleSymbol SYM_ABOUT_SCREEN_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_PULSO_SCREEN;
  public Boolean $Stdebug$Mnform$St;
  public Canvas Canvas1;
  public MakeroidCardView Card_View1;
  public MakeroidCardView Card_View2;
  public MakeroidCardView Card_View3;
  public Label Label1;
  public Label Label2;
  public Label Label2_copy;
  public Label Label2_copy1;
  public VerticalArrangement Vertical_Arrangement1;
  /**
   * Queues filled during run and consumed by $define. Each add method conses at the head, so the
   * lists hold entries newest first, and $define reverses them before use.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps the screen and component names to their objects, and full event names to handler
   * procedures; dispatchEvent, dispatchGenericEvent and lookupHandler all read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Named after the screen plus -global-vars, giving Pulso_Screen-global-vars; $define binds each
   * queued global variable here, including *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure wrappers for the helper methods, each built in the constructor with its own selector
   * number.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;

  static
  {
    try
    {
      // readResolve yields the interned symbol, so these compare and look up the same as symbols
      // with the same name created elsewhere in the runtime.
      SYM_LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      TYPE_LABEL2_COPY = new FString("com.google.appinventor.components.runtime.Label");
      // Colours are two-word IntNums so the ARGB value stays unsigned
      COLOR_LABEL2_COPY_TEXT = IntNum.make(new int[] { -11751600, 0 });
      SYM_LABEL2_COPY = (SimpleSymbol)new SimpleSymbol("Label2_copy").readResolve();
      TYPE_LABEL2_COPY_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TYPE_LABEL2_COPY1 = new FString("com.google.appinventor.components.runtime.Label");
      COLOR_LABEL2_COPY1_TEXT = IntNum.make(new int[] { -11751600, 0 });
      SYM_LABEL2_COPY1 = (SimpleSymbol)new SimpleSymbol("Label2_copy1").readResolve();
      TYPE_LABEL2_COPY1_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TYPE_LABEL2 = new FString("com.google.appinventor.components.runtime.Label");
      COLOR_LABEL2_TEXT = IntNum.make(new int[] { -11751600, 0 });
      SYM_LABEL2 = (SimpleSymbol)new SimpleSymbol("Label2").readResolve();
      TYPE_LABEL2_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TYPE_CARD_VIEW1 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
      COLOR_CARD_VIEW1_BACKGROUND = IntNum.make(new int[] { -15592942, 0 });
      SYM_CARD_VIEW1 = (SimpleSymbol)new SimpleSymbol("Card_View1").readResolve();
      TYPE_CARD_VIEW1_REPL = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
      TYPE_CANVAS1 = new FString("com.google.appinventor.components.runtime.Canvas");
      CANVAS1_HEIGHT = IntNum.make(300);
      SYM_CANVAS1 = (SimpleSymbol)new SimpleSymbol("Canvas1").readResolve();
      TYPE_CANVAS1_REPL = new FString("com.google.appinventor.components.runtime.Canvas");
      TYPE_CARD_VIEW2 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
      COLOR_CARD_VIEW2_BACKGROUND = IntNum.make(new int[] { -15592942, 0 });
      SYM_CARD_VIEW2 = (SimpleSymbol)new SimpleSymbol("Card_View2").readResolve();
      TYPE_CARD_VIEW2_REPL = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
      TYPE_LABEL1 = new FString("com.google.appinventor.components.runtime.Label");
      COLOR_LABEL1_TEXT = IntNum.make(new int[] { -16738680, 0 });
      SYM_TEXT_COLOR = (SimpleSymbol)new SimpleSymbol("TextColor").readResolve();
      TEXT_ALIGNMENT_CENTER = IntNum.make(1);
      SYM_TEXT_ALIGNMENT = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      SYM_TEXT = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      SYM_FONT_TYPEFACE_IMPORT = (SimpleSymbol)new SimpleSymbol("FontTypefaceImport").readResolve();
      LABEL_FONT_SIZE = IntNum.make(30);
      SYM_FONT_SIZE = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      SYM_LABEL1 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      TYPE_LABEL1_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TYPE_CARD_VIEW3 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
      CARD_CORNER_RADIUS = IntNum.make(20);
      SYM_CORNER_RADIUS = (SimpleSymbol)new SimpleSymbol("CornerRadius").readResolve();
      COLOR_CARD_VIEW3_BACKGROUND = IntNum.make(new int[] { -15592942, 0 });
      SYM_CARD_VIEW3 = (SimpleSymbol)new SimpleSymbol("Card_View3").readResolve();
      TYPE_CARD_VIEW3_REPL = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
      TYPE_VERTICAL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      SYM_WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      // -2 means "fill parent" for Width and Height
      LENGTH_FILL_PARENT = IntNum.make(-2);
      SYM_HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      COLOR_VERTICAL_ARRANGEMENT1_BACKGROUND = IntNum.make(new int[] { -29409730, 0 });
      SYM_VERTICAL_ARRANGEMENT1 = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1").readResolve();
      TYPE_VERTICAL_ARRANGEMENT_REPL = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      SYM_TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      SYM_THEME = (SimpleSymbol)new SimpleSymbol("Theme").readResolve();
      SYM_SPLASH_ICON = (SimpleSymbol)new SimpleSymbol("SplashIcon").readResolve();
      SYM_SHOW_STATUS_BAR = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      SYM_BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      SYM_SHOW_OPTIONS_MENU = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
      SYM_RECEIVE_SHARED_TEXT = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      COLOR_PRIMARY = IntNum.make(new int[] { -6543440, 0 });
      SYM_PRIMARY_COLOR = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      COLOR_SCREEN_BACKGROUND = IntNum.make(new int[] { -29409730, 0 });
      SYM_BACKGROUND_COLOR = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      SYM_APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      SYM_TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      SYM_APP_ID = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      SYM_NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      COLOR_ABOUT_SCREEN_BACKGROUND = IntNum.make(new int[] { -29409730, 0 });
      SYM_ABOUT_SCREEN_BACKGROUND_COLOR = (SimpleSymbol)new SimpleSymbol("AboutScreenBackgroundColor").readResolve();
      SYM_THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      SYM_PULSO_SCREEN = (SimpleSymbol)new SimpleSymbol("Pulso_Screen").readResolve();
    }
    catch (Throwable thrown)
    {
      // A failure while building any constant aborts class initialization; the original throwable
      // is rethrown unchanged.
      throw rethrow(thrown);
    }
  }

  // Sets up the form environments and queues the screen and component definitions
  public final void run(CallContext context) throws Throwable
  {
    // Kept so that the REPL branches below can write their last property result into the caller's
    // consumer.
    Consumer consumer = context.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    SimpleSymbol screenSymbol = SYM_PULSO_SCREEN;
    // The form environment takes its name from the screen symbol, so it is called Pulso_Screen.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screenSymbol));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenSymbol), "-global-vars");
    // string-append's result is guarded so that a null name reaches Environment.make as null
    // instead of failing on toString.
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Pulso_Screen = null;
    this.form$Mnname$Mnsymbol = screenSymbol;
    // Every queue is reset to empty, so entries from an earlier run are not carried into this one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the companion (REPL) properties are applied at once, otherwise after creation
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_ABOUT_SCREEN_BACKGROUND_COLOR, COLOR_ABOUT_SCREEN_BACKGROUND, SYM_NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_APP_NAME, "Teapp", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_BACKGROUND_COLOR, COLOR_SCREEN_BACKGROUND, SYM_NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_PRIMARY_COLOR, COLOR_PRIMARY, SYM_NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_SPLASH_ICON, "teapp_splash_screen.png", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_THEME, "AppTheme.Light.DarkActionBar", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_TITLE, "Pulso_Screen", SYM_TEXT_TYPE);
      // Only the value of the final TitleVisible call is written to the consumer; the results of
      // the earlier setters are dropped.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screenSymbol, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE), consumer);
    }
    else
    {
      // Wrapped in a Promise so the screen settings run once, when $define forces the queue after
      // every component exists, instead of now.
      addToFormDoAfterCreation(new Promise(screenPropsThunk));
    }
    // Each component field is reset to null before its entry is queued, and $define fills it again
    // through SlotSet once the component is created. Entries are queued parent first:
    // Vertical_Arrangement1 in the screen, Card_View3 in it, then Label1 in Card_View3. That way
    // each container already exists when its children are created.
    this.Vertical_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(screenSymbol, TYPE_VERTICAL_ARRANGEMENT_REPL, SYM_VERTICAL_ARRANGEMENT1, verticalArrangementPropsThunk), consumer);
    else
      addToComponents(screenSymbol, TYPE_VERTICAL_ARRANGEMENT, SYM_VERTICAL_ARRANGEMENT1, verticalArrangementPropsAltThunk);
    this.Card_View3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_CARD_VIEW3_REPL, SYM_CARD_VIEW3, cardView3PropsThunk), consumer);
    else
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_CARD_VIEW3, SYM_CARD_VIEW3, cardView3PropsAltThunk);
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_CARD_VIEW3, TYPE_LABEL1_REPL, SYM_LABEL1, label1PropsThunk), consumer);
    else
      addToComponents(SYM_CARD_VIEW3, TYPE_LABEL1, SYM_LABEL1, label1PropsAltThunk);
    // The second card sits in Vertical_Arrangement1 and holds Canvas1, which is queued right after
    // it.
    this.Card_View2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_CARD_VIEW2_REPL, SYM_CARD_VIEW2, cardView2PropsThunk), consumer);
    else
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_CARD_VIEW2, SYM_CARD_VIEW2, cardView2PropsAltThunk);
    this.Canvas1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_CARD_VIEW2, TYPE_CANVAS1_REPL, SYM_CANVAS1, canvas1PropsThunk), consumer);
    else
      addToComponents(SYM_CARD_VIEW2, TYPE_CANVAS1, SYM_CANVAS1, canvas1PropsAltThunk);
    // The third card holds the three statistic labels, which are queued and therefore added in the
    // order Label2, Label2_copy1, Label2_copy.
    this.Card_View1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_CARD_VIEW1_REPL, SYM_CARD_VIEW1, cardView1PropsThunk), consumer);
    else
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_CARD_VIEW1, SYM_CARD_VIEW1, cardView1PropsAltThunk);
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_CARD_VIEW1, TYPE_LABEL2_REPL, SYM_LABEL2, label2PropsThunk), consumer);
    else
      addToComponents(SYM_CARD_VIEW1, TYPE_LABEL2, SYM_LABEL2, label2PropsAltThunk);
    this.Label2_copy1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_CARD_VIEW1, TYPE_LABEL2_COPY1_REPL, SYM_LABEL2_COPY1, label2Copy1PropsThunk), consumer);
    else
      addToComponents(SYM_CARD_VIEW1, TYPE_LABEL2_COPY1, SYM_LABEL2_COPY1, label2Copy1PropsAltThunk);
    this.Label2_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(SYM_CARD_VIEW1, TYPE_LABEL2_COPY_REPL, SYM_LABEL2_COPY, label2CopyPropsThunk), consumer);
    else
      addToComponents(SYM_CARD_VIEW1, TYPE_LABEL2_COPY, SYM_LABEL2_COPY, label2CopyPropsAltThunk);
    // Runs only after every screen and component entry has been queued or, in the REPL, applied.
    runtime.initRuntime();
  }

  /**
   * Applies the same screen settings as the REPL branch of run, addressed by the screen symbol.
   * Each value is coerced to the listed type, and the method returns the result of the last
   * setter.
   */
  static Object screenProps() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_ABOUT_SCREEN_BACKGROUND_COLOR, COLOR_ABOUT_SCREEN_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_APP_ID, "YOUR_APP_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_APP_NAME, "Teapp", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_BACKGROUND_COLOR, COLOR_SCREEN_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_PRIMARY_COLOR, COLOR_PRIMARY, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_RECEIVE_SHARED_TEXT, "none", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_SHOW_OPTIONS_MENU, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_SPLASH_ICON, "teapp_splash_screen.png", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_THEME, "AppTheme.Light.DarkActionBar", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_TITLE, "Pulso_Screen", SYM_TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_PULSO_SCREEN, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  /**
   * Makes the arrangement fill the screen in both directions using the -2 length, and sets its
   * background colour. It is kept identical to its Alt twin, so a change here needs the same
   * change there.
   */
  static Object verticalArrangementProps() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_BACKGROUND_COLOR, COLOR_VERTICAL_ARRANGEMENT1_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_HEIGHT, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object verticalArrangementPropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_BACKGROUND_COLOR, COLOR_VERTICAL_ARRANGEMENT1_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_HEIGHT, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * Card styling: a background colour, corner radius 20 and parent width. Height is left unset.
   * The plain and Alt copies of each card must match.
   */
  static Object cardView3Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW3, SYM_BACKGROUND_COLOR, COLOR_CARD_VIEW3_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW3, SYM_CORNER_RADIUS, CARD_CORNER_RADIUS, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW3, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object cardView3PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW3, SYM_BACKGROUND_COLOR, COLOR_CARD_VIEW3_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW3, SYM_CORNER_RADIUS, CARD_CORNER_RADIUS, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW3, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * Title label: size 30, with its typeface loaded from the named font file, centred with
   * alignment 1, full width, and the text for the pulse chart heading.
   */
  static Object label1Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT, "Gr\u00e1fica de pulsaciones", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_ALIGNMENT, TEXT_ALIGNMENT_CENTER, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_COLOR, COLOR_LABEL1_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object label1PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT, "Gr\u00e1fica de pulsaciones", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_ALIGNMENT, TEXT_ALIGNMENT_CENTER, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_COLOR, COLOR_LABEL1_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object cardView2Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW2, SYM_BACKGROUND_COLOR, COLOR_CARD_VIEW2_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW2, SYM_CORNER_RADIUS, CARD_CORNER_RADIUS, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW2, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object cardView2PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW2, SYM_BACKGROUND_COLOR, COLOR_CARD_VIEW2_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW2, SYM_CORNER_RADIUS, CARD_CORNER_RADIUS, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW2, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * Fixed height of 300 and parent width; the Alt twin below sets the same two values.
   */
  static Object canvas1Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_HEIGHT, CANVAS1_HEIGHT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object canvas1PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_HEIGHT, CANVAS1_HEIGHT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object cardView1Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW1, SYM_BACKGROUND_COLOR, COLOR_CARD_VIEW1_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW1, SYM_CORNER_RADIUS, CARD_CORNER_RADIUS, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object cardView1PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW1, SYM_BACKGROUND_COLOR, COLOR_CARD_VIEW1_BACKGROUND, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW1, SYM_CORNER_RADIUS, CARD_CORNER_RADIUS, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_CARD_VIEW1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * The initial text ends with a literal pair of quotes around a space, written with escapes.
   * Anything that shows a value in this label has to replace the whole text.
   */
  static Object label2Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT, "BPM Máximo diario : \" \"", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT_COLOR, COLOR_LABEL2_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object label2PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT, "BPM Máximo diario : \" \"", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT_COLOR, COLOR_LABEL2_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * Same font and width as Label2, with the daily average heading and its own text colour
   * constant.
   */
  static Object label2Copy1Props() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_TEXT, "BPM Promedio diario : \" \"", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_TEXT_COLOR, COLOR_LABEL2_COPY1_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object label2Copy1PropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_TEXT, "BPM Promedio diario : \" \"", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_TEXT_COLOR, COLOR_LABEL2_COPY1_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY1, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * Same font and width as Label2, with the daily minimum heading and its own text colour
   * constant.
   */
  static Object label2CopyProps() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_TEXT, "BPM Mínimo diario : \" \"", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_TEXT_COLOR, COLOR_LABEL2_COPY_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  static Object label2CopyPropsAlt() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_FONT_SIZE, LABEL_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_FONT_TYPEFACE_IMPORT, "AncizarSerif-Italic-VariableFont_wght.ttf", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_TEXT, "BPM Mínimo diario : \" \"", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_TEXT_COLOR, COLOR_LABEL2_COPY_TEXT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2_COPY, SYM_WIDTH, LENGTH_FILL_PARENT, SYM_NUMBER_TYPE);
  }

  /**
   * Returns the Java class name without its package, so a Label gives Label; dispatchGenericEvent
   * builds handler names from it. The argument must be non-null.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Rebinding an existing name replaces its value; $define uses this for the screen and for every
   * created component.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }

  /**
   * Falls back to defaultValue both when the environment has not been created yet and when the
   * name is unbound. A caller therefore cannot tell a missing binding from one that holds the
   * default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    Environment environment = this.form$Mnenvironment;
    return (environment != null && environment.isBound(name)) ? this.form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * FALSE is the not-found marker that dispatchGenericEvent tests for.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike the lookup, this reads form-environment without a null check, so it needs run to have
   * created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Pushes a (component . event) pair; $define registers each pair with EventDispatcher for
   * delegation.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  /**
   * Pushes the four-item list (container type name thunk), which $define reads back with car,
   * cadr, caddr and cadddr.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  /**
   * Pushes (name thunk); $define calls the thunk and binds its result under that name in the
   * global variable environment.
   */
  public void addToGlobalVars(Object name, Object initThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, initThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Pushes a promise that $define forces, oldest first, once components and global variables
   * exist.
   */
  public void addToFormDoAfterCreation(Object promise)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(promise, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's string form, or null for a null error, to RetValManager.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Shows a runtime error alert on this form with an End Application button. An Error supplies its
   * toString as the message; anything else has getMessage called on it by name. The title is the
   * YailRuntimeError's error type, or Runtime Error for other exceptions. A failure while building
   * the alert is rethrown unchecked.
   */
  public void processException(Object exception)
  {
    try
    {
      String message;
      if (exception instanceof Error)
      {
        message = exception.toString();
      }
      else
      {
        Object result = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, SYM_GET_MESSAGE));
        message = result == null ? null : result.toString();
      }
      RuntimeErrorAlert.alert(this, false, message,
          exception instanceof YailRuntimeError ? ((YailRuntimeError)exception).getErrorType() : "Runtime Error",
          "End Application");
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when this exact component's handler ran to completion. The name must be
   * bound in the form environment to this same object, and a Procedure must be bound under the
   * full event name; otherwise the result is false. An unbound name also unregisters the pair, but
   * a name bound to another object leaves the registration in place.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean handled = false;
    if (isBoundInFormEnvironment(componentSymbol))
    {
      if (lookupInFormEnvironment(componentSymbol) == component)
      {
        Object handler = lookupHandler(componentName, eventName);
        if (handler instanceof Procedure)
        {
          try
          {
            // The args array becomes a Scheme list applied as the handler's parameters. A
            // StopBlocksExecution thrown by the handler ends it quietly and leaves handled false.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          }
          catch (StopBlocksExecution stop)
          {
          }
          catch (PermissionException permissionException)
          {
            // A permission failure raised in the form's own PermissionNeeded handler goes to the
            // error alert, so it cannot trigger PermissionNeeded again; any other permission
            // failure is reported through PermissionDenied.
            permissionException.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded"))
              processException(permissionException);
            else
              PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
          }
          catch (Throwable thrown)
          {
            // Any other failure is logged with its stack trace and shown through processException,
            // and the method returns false.
            androidLogForm(thrown.getMessage());
            thrown.printStackTrace();
            processException(thrown);
          }
        }
      }
    }
    else
    {
      // Removes the delegation so that later events for a name with no bound component are no
      // longer routed to this form.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }
    return handled;
  }

  /**
   * Looks up a catch-all handler named any$<class>$<event>; for example, a Label's Click event
   * gives any$Label$Click. The handler is called with the component, the notAlreadyHandled flag as
   * TRUE or FALSE, and then the event arguments. Any bound value other than FALSE is applied, and
   * failures are handled the same way as in dispatchEvent.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE)
    {
      try
      {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (StopBlocksExecution stop)
      {
      }
      catch (PermissionException permissionException)
      {
        permissionException.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded"))
          processException(permissionException);
        else
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
      }
      catch (Throwable thrown)
      {
        androidLogForm(thrown.getMessage());
        thrown.printStackTrace();
        processException(thrown);
      }
    }
  }

  /**
   * Converts both names to strings, keeping null as null, builds the full event name through
   * EventDispatcher, and returns the handler bound under it, or FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  /**
   * A failure inside run is reported but does not stop the later steps. A YailRuntimeError during
   * creation is shown and skips the remaining creation steps. Any other throwable is rethrown
   * unchecked.
   */
  @Override
  public void $define()
  {
    try
    {
      // Sets Scheme as the default language before run executes the screen body.
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // Calls Runnable.run, which executes the body with its written output discarded.
        run();
      }
      catch (Exception exception)
      {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // Published and bound only after run, so the screen symbol resolves to this form when the
      // creation loop looks the screen up as a container.
      Pulso_Screen = this;
      addToFormEnvironment(SYM_PULSO_SCREEN, this);
      // Each entry is (component . event); car gives the component name and cdr the event name,
      // and each is converted to a string with null kept.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair)rest).getCdr())
      {
        Object event = ((Pair)rest).getCar();
        Object componentName = lists.car.apply1(event);
        String eventName = null;
        String componentNameText = componentName == null ? null : componentName.toString();
        Object eventNameValue = lists.cdr.apply1(event);
        if (eventNameValue != null)
          eventName = eventNameValue.toString();
        EventDispatcher.registerEventForDelegation(this, componentNameText, eventName);
      }
      try
      {
        // Reversed once into call order and reused by the three later loops, so creation, property
        // setting and initialize all follow the order in which run queued the components.
        Object components = lists.reverse(this.components$Mnto$Mncreate);
        // Queued after run, so *the-null-value* is bound in the global variable environment
        // together with any variables queued earlier.
        addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
        // Create every component inside its container and bind it by name
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr())
        {
          Object entry = ((Pair)rest).getCar();
          Object componentName = lists.caddr.apply1(entry);
          Object componentType = lists.cadr.apply1(entry);
          Object containerName = lists.car.apply1(entry);
          // The container must already be bound. Queue order ensures this, because every parent is
          // queued before its children and the screen was bound above.
          Object container = lookupInFormEnvironment((Symbol)containerName);
          // Instantiates the class named by the type string, passing the container to its
          // constructor.
          Object component = Invoke.make.apply2(componentType, container);
          Invoke.invoke.apply3(component, "setComponentName", componentName);
          // Stores the component in the Java field of the same name, such as Label1, which the
          // initialize loop reads back later; the name must match a declared field.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          addToFormEnvironment((Symbol)componentName, component);
        }
        for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair)rest).getCdr())
        {
          Object entry = ((Pair)rest).getCar();
          Object name = lists.car.apply1(entry);
          Object initThunk = lists.cadr.apply1(entry);
          // Each initializer thunk runs in queue order, and its result is bound under the
          // variable's name.
          addToGlobalVarEnvironment((Symbol)name, Scheme.applyToArgs.apply1(initThunk));
        }
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr())
        {
          // Forcing runs the deferred screen settings, after components exist and before any
          // component properties are applied.
          misc.force(((Pair)rest).getCar());
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr())
        {
          Object entry = ((Pair)rest).getCar();
          Object initThunk = lists.cadddr.apply1(entry);
          // A FALSE thunk marks a component that has no properties to apply.
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk);
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr())
        {
          Object entry = ((Pair)rest).getCar();
          Object componentName = lists.caddr.apply1(entry);
          // Reads each component back from its field and initializes it, only after every
          // component's properties have been set.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError error)
      {
        // The error alert replaces whatever creation steps remain.
        processException(error);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one new symbol; for example, Label1 and Click give
   * Label1Click. Names are collected in reverse with Pair.make and restored with reverseInPlace
   * before string-append joins them. An element that is not a Symbol fails with
   * ClassCastException.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable
  {
    Object rest = LList.makeList(symbols, 0);
    Procedure apply = Scheme.apply;
    ModuleMethod stringAppend = strings.string$Mnappend;
    LList names = LList.Empty;
    while (rest != LList.Empty)
    {
      Pair pair = (Pair)rest;
      rest = pair.getCdr();
      Symbol symbol = (Symbol)pair.getCar();
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence)joined);
  }

  /**
   * Registers the module, then creates a frame that points back at this instance and wraps each
   * helper and property body as a ModuleMethod with its own selector number. Every construction
   * overwrites the static thunks, so they stay tied to the frame of the most recently built
   * instance.
   */
  public Pulso_Screen()
  {
    ModuleInfo.register(this);
    Pulso_Screen$frame frame = new Pulso_Screen$frame();
    frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_GENERIC_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 16, SYM_LOOKUP_HANDLER, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime4631985544389023711.scm:630");
    nullValueThunk = nullValueMethod;
    this.$define = new ModuleMethod(frame, 18, "$define", 0);
    screenPropsThunk = new ModuleMethod(frame, 19, null, 0);
    verticalArrangementPropsThunk = new ModuleMethod(frame, 20, null, 0);
    verticalArrangementPropsAltThunk = new ModuleMethod(frame, 21, null, 0);
    cardView3PropsThunk = new ModuleMethod(frame, 22, null, 0);
    cardView3PropsAltThunk = new ModuleMethod(frame, 23, null, 0);
    label1PropsThunk = new ModuleMethod(frame, 24, null, 0);
    label1PropsAltThunk = new ModuleMethod(frame, 25, null, 0);
    cardView2PropsThunk = new ModuleMethod(frame, 26, null, 0);
    cardView2PropsAltThunk = new ModuleMethod(frame, 27, null, 0);
    canvas1PropsThunk = new ModuleMethod(frame, 28, null, 0);
    canvas1PropsAltThunk = new ModuleMethod(frame, 29, null, 0);
    cardView1PropsThunk = new ModuleMethod(frame, 30, null, 0);
    cardView1PropsAltThunk = new ModuleMethod(frame, 31, null, 0);
    label2PropsThunk = new ModuleMethod(frame, 32, null, 0);
    label2PropsAltThunk = new ModuleMethod(frame, 33, null, 0);
    label2Copy1PropsThunk = new ModuleMethod(frame, 34, null, 0);
    label2Copy1PropsAltThunk = new ModuleMethod(frame, 35, null, 0);
    label2CopyPropsThunk = new ModuleMethod(frame, 36, null, 0);
    label2CopyPropsAltThunk = new ModuleMethod(frame, 37, null, 0);
  }

  static Object nullValue()
  {
    return null;
  }

  /**
   * Swaps in VoidConsumer so that values written during the body are dropped. It then passes the
   * saved consumer and any caught throwable to ModuleBody.runCleanup.
   */
  @Override
  public void run()
  {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(context);
      failure = null;
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast lets a checked exception leave methods that do not declare it. The
    // RuntimeException return type only lets callers write throw rethrow(t), since the method
    // never returns normally.
    throw (T)thrown;
  }
}
