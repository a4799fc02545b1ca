/*
 * Builds the Perfil screen of an App Inventor app on the Kawa Scheme runtime. The screen is a
 * scrolling column with two cards of profile text boxes, a save card and a row of two buttons,
 * plus a TinyDB store and a notifier. $define drives startup: it calls run, which either adds each
 * component at once when the runtime reports a REPL session, or queues container, type, name and
 * property-thunk entries in instance lists. $define then registers the queued events, creates
 * components in queue order, binds globals, forces deferred form properties, applies each
 * component's properties and initializes each component. Later, dispatchEvent and
 * dispatchGenericEvent look up handlers by symbol in the form environment and send failures to
 * processException.
 */
package io.zaldatec.sammukortes.Teapp;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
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
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Perfil extends Form implements Runnable {
   public static Perfil Perfil;
   /**
    * Static thunks that wrap the property initializers and the null-value producer; they stay null
    * until the constructor assigns them, and each new Perfil reassigns them.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod textBox1PropsAltThunk = null;
   static ModuleMethod textBox2PropsThunk = null;
   static ModuleMethod textBox2PropsAltThunk = null;
   static ModuleMethod cardView1CopyPropsThunk = null;
   static ModuleMethod cardView1CopyPropsAltThunk = null;
   static ModuleMethod label1CopyPropsThunk = null;
   static ModuleMethod label1CopyPropsAltThunk = null;
   static ModuleMethod textBox1CopyPropsThunk = null;
   static ModuleMethod textBox1CopyPropsAltThunk = null;
   static ModuleMethod textBox2CopyPropsThunk = null;
   static ModuleMethod screenPropsThunk = null;
   static ModuleMethod textBox2CopyPropsAltThunk = null;
   static ModuleMethod hrvUmbralPropsThunk = null;
   static ModuleMethod hrvUmbralPropsAltThunk = null;
   static ModuleMethod cardView2PropsThunk = null;
   static ModuleMethod cardView2PropsAltThunk = null;
   static ModuleMethod label2PropsThunk = null;
   static ModuleMethod label2PropsAltThunk = null;
   static ModuleMethod horizontalArrangement1PropsThunk = null;
   static ModuleMethod horizontalArrangement1PropsAltThunk = null;
   static ModuleMethod horizontalArrangement6Copy1PropsThunk = null;
   static ModuleMethod verticalScrollArrangement1PropsThunk = null;
   static ModuleMethod horizontalArrangement6Copy1PropsAltThunk = null;
   static ModuleMethod button3Copy1PropsThunk = null;
   static ModuleMethod button3Copy1PropsAltThunk = null;
   static ModuleMethod button5Copy1PropsThunk = null;
   static ModuleMethod button5Copy1PropsAltThunk = null;
   static ModuleMethod verticalScrollArrangement1PropsAltThunk = null;
   static ModuleMethod cardView1PropsThunk = null;
   static ModuleMethod cardView1PropsAltThunk = null;
   static ModuleMethod label1PropsThunk = null;
   static ModuleMethod label1PropsAltThunk = null;
   static ModuleMethod textBox1PropsThunk = null;
   /**
    * Symbols, strings and integers used as property names, component names, type names and
    * property values; each is assigned once in the static initializer below.
    */
   static final SimpleSymbol Lit142;
   static final SimpleSymbol Lit141;
   static final SimpleSymbol Lit140;
   static final SimpleSymbol Lit139;
   static final SimpleSymbol Lit138;
   static final SimpleSymbol Lit137;
   static final SimpleSymbol Lit136;
   static final SimpleSymbol Lit135;
   static final SimpleSymbol Lit134;
   static final SimpleSymbol Lit133;
   static final SimpleSymbol Lit132;
   static final SimpleSymbol Lit131;
   static final SimpleSymbol Lit130;
   static final SimpleSymbol Lit129;
   static final FString Lit128;
   static final FString Lit127;
   static final FString Lit126;
   static final FString Lit125;
   static final FString Lit124;
   static final SimpleSymbol Lit123;
   static final IntNum Lit122;
   static final SimpleSymbol Lit121;
   static final FString Lit120;
   static final SimpleSymbol Lit119;
   static final SimpleSymbol Lit4;
   static final PairWithPosition Lit118;
   static final FString Lit117;
   static final IntNum Lit116;
   static final IntNum Lit115;
   static final SimpleSymbol Lit114;
   static final FString Lit113;
   static final FString Lit112;
   static final SimpleSymbol Lit111;
   static final IntNum Lit110;
   static final SimpleSymbol Lit109;
   static final IntNum Lit108;
   static final SimpleSymbol Lit107;
   static final FString Lit106;
   static final FString Lit105;
   static final IntNum Lit104;
   static final SimpleSymbol Lit103;
   static final FString Lit102;
   static final FString Lit101;
   static final IntNum Lit100;
   static final IntNum Lit99;
   static final SimpleSymbol Lit98;
   static final FString Lit97;
   static final SimpleSymbol Lit96;
   static final SimpleSymbol Lit95;
   static final PairWithPosition Lit94;
   static final SimpleSymbol Lit93;
   static final SimpleSymbol Lit92;
   static final PairWithPosition Lit91;
   static final SimpleSymbol Lit90;
   static final SimpleSymbol Lit89;
   static final FString Lit88;
   static final IntNum Lit87;
   static final SimpleSymbol Lit86;
   static final IntNum Lit85;
   static final IntNum Lit84;
   static final IntNum Lit83;
   static final SimpleSymbol Lit82;
   static final IntNum Lit81;
   static final SimpleSymbol Lit80;
   static final SimpleSymbol Lit79;
   static final FString Lit78;
   static final FString Lit77;
   static final IntNum Lit76;
   static final SimpleSymbol Lit75;
   static final FString Lit74;
   static final FString Lit73;
   static final IntNum Lit72;
   static final IntNum Lit71;
   static final SimpleSymbol Lit70;
   static final FString Lit69;
   static final FString Lit68;
   static final IntNum Lit67;
   static final SimpleSymbol Lit66;
   static final FString Lit65;
   static final FString Lit64;
   static final IntNum Lit63;
   static final SimpleSymbol Lit62;
   static final FString Lit61;
   static final FString Lit60;
   static final IntNum Lit59;
   static final SimpleSymbol Lit58;
   static final FString Lit57;
   static final FString Lit56;
   static final IntNum Lit55;
   static final SimpleSymbol Lit54;
   static final IntNum Lit53;
   static final SimpleSymbol Lit52;
   static final FString Lit51;
   static final FString Lit50;
   static final SimpleSymbol Lit49;
   static final IntNum Lit48;
   static final SimpleSymbol Lit47;
   static final SimpleSymbol Lit46;
   static final IntNum Lit45;
   static final SimpleSymbol Lit44;
   static final FString Lit43;
   static final FString Lit42;
   static final IntNum Lit41;
   static final SimpleSymbol Lit40;
   static final IntNum Lit39;
   static final SimpleSymbol Lit38;
   static final SimpleSymbol Lit37;
   static final SimpleSymbol Lit36;
   static final IntNum Lit35;
   static final SimpleSymbol Lit34;
   static final SimpleSymbol Lit33;
   static final FString Lit32;
   static final FString Lit31;
   static final IntNum Lit30;
   static final SimpleSymbol Lit29;
   static final IntNum Lit28;
   static final SimpleSymbol Lit27;
   static final FString Lit26;
   static final FString Lit25;
   static final SimpleSymbol Lit24;
   static final IntNum Lit23;
   static final SimpleSymbol Lit22;
   static final IntNum Lit21;
   static final SimpleSymbol Lit20;
   static final FString Lit19;
   static final SimpleSymbol Lit18;
   static final SimpleSymbol Lit17;
   static final SimpleSymbol Lit16;
   static final SimpleSymbol Lit15;
   static final SimpleSymbol Lit14;
   static final SimpleSymbol Lit13;
   static final SimpleSymbol Lit12;
   static final SimpleSymbol Lit11;
   static final IntNum Lit10;
   static final SimpleSymbol Lit9;
   static final SimpleSymbol Lit8;
   static final IntNum Lit7;
   static final SimpleSymbol Lit6;
   static final SimpleSymbol Lit5;
   static final SimpleSymbol Lit3;
   static final SimpleSymbol Lit2;
   static final SimpleSymbol Lit1;
   static final SimpleSymbol Lit0;
   /**
    * Debug flag for the form, reset to false at the start of run(CallContext).
    */
   public Boolean $Stdebug$Mnform$St;
   /**
    * Component fields are filled by name: $define writes each created component into the field
    * whose name equals the component's symbol, so a field and its symbol must keep the same
    * spelling.
    */
   public Button Button3_copy1;
   public Button Button5_copy1;
   public MakeroidCardView Card_View1;
   public MakeroidCardView Card_View1_copy;
   public MakeroidCardView Card_View2;
   public TextBox HRV_umbral;
   public HorizontalArrangement Horizontal_Arrangement1;
   public HorizontalArrangement Horizontal_Arrangement6_copy1;
   public Label Label1;
   public Label Label1_copy;
   public Label Label2;
   /**
    * Shows the confirmation alert in Card_View2$Click.
    */
   public Notifier Notifier1;
   public TextBox Text_Box1;
   public TextBox Text_Box1_copy;
   public TextBox Text_Box2;
   public TextBox Text_Box2_copy;
   /**
    * Receives the UmbralHRV entry written by Card_View2$Click.
    */
   public TinyDB Tiny_DB_perfil;
   public VerticalScrollArrangement Vertical_Scroll_Arrangement1;
   /**
    * Pending-work queues filled by run outside the REPL; each add method prepends, so entries sit
    * newest first until $define walks them.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps component names, handler names and the form's own name to their objects; run creates it,
    * and the lookup methods and event dispatch read it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Global-variable environment, named after the form with a -global-vars suffix, e.g.
    * Perfil-global-vars.
    */
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Scheme-callable wrappers for this form's methods; the constructor builds each one on a shared
    * frame with its own selector number and arity.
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
   public final ModuleMethod Card_View2$Click;
   public final ModuleMethod Button3_copy1$Click;

   static {
      // SimpleSymbol.readResolve returns the interned symbol for a name, so these literals are the
      // same objects that string->symbol and environment lookups produce.
      try {
         Lit142 = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         Lit141 = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
         Lit140 = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         Lit139 = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         Lit138 = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         Lit137 = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         Lit136 = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         Lit135 = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         Lit134 = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         Lit133 = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         Lit132 = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         Lit131 = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         Lit130 = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         Lit129 = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
         // Type names come in pairs with equal text, e.g. Lit127 and Lit128: run passes one to the
         // REPL path and the other to the queued path.
         Lit128 = new FString("com.google.appinventor.components.runtime.Notifier");
         Lit127 = new FString("com.google.appinventor.components.runtime.Notifier");
         Lit126 = new FString("com.google.appinventor.components.runtime.TinyDB");
         Lit125 = new FString("com.google.appinventor.components.runtime.TinyDB");
         Lit124 = new FString("com.google.appinventor.components.runtime.Button");
         Lit123 = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
         // Colors are unsigned ARGB values, built from two 32-bit words
         Lit122 = IntNum.make(new int[] { -10453621, 0 });
         Lit121 = (SimpleSymbol) new SimpleSymbol("Button5_copy1").readResolve();
         Lit120 = new FString("com.google.appinventor.components.runtime.Button");
         Lit119 = (SimpleSymbol) new SimpleSymbol("Button3_copy1$Click").readResolve();
         Lit4 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         // Argument type list (text) with a source position; Button3_copy1$Click passes it as the
         // signature for its single screen-name argument.
         Lit118 = PairWithPosition.make(Lit4, LList.Empty,
               "/tmp/1784600988930_13255767272416256-0/youngandroidproject/../src/io/zaldatec/exampleuser/Teapp/Perfil.yail",
               1044558);
         Lit117 = new FString("com.google.appinventor.components.runtime.Button");
         Lit116 = IntNum.make(22);
         Lit115 = IntNum.make(new int[] { -16738680, 0 });
         Lit114 = (SimpleSymbol) new SimpleSymbol("Button3_copy1").readResolve();
         Lit113 = new FString("com.google.appinventor.components.runtime.Button");
         Lit112 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         Lit111 = (SimpleSymbol) new SimpleSymbol("UseRoundCard").readResolve();
         Lit110 = IntNum.make(70);
         Lit109 = (SimpleSymbol) new SimpleSymbol("Clickable").readResolve();
         Lit108 = IntNum.make(new int[] { -29409730, 0 });
         Lit107 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement6_copy1").readResolve();
         Lit106 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         Lit105 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         Lit104 = IntNum.make(new int[] { -29409730, 0 });
         Lit103 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
         Lit102 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
         Lit101 = new FString("com.google.appinventor.components.runtime.Label");
         Lit100 = IntNum.make(new int[] { -16738680, 0 });
         Lit99 = IntNum.make(36);
         Lit98 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
         Lit97 = new FString("com.google.appinventor.components.runtime.Label");
         Lit96 = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
         Lit95 = (SimpleSymbol) new SimpleSymbol("Card_View2$Click").readResolve();
         // Signature (text) for the single ShowAlert message argument.
         Lit94 = PairWithPosition.make(Lit4, LList.Empty,
               "/tmp/1784600988930_13255767272416256-0/youngandroidproject/../src/io/zaldatec/exampleuser/Teapp/Perfil.yail",
               798950);
         Lit93 = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
         Lit92 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
         // Signature (text any) for the two StoreValue arguments: a text tag followed by a value
         // of any type.
         Lit91 = PairWithPosition.make(Lit4,
               PairWithPosition.make((SimpleSymbol) new SimpleSymbol("any").readResolve(), LList.Empty,
                     "/tmp/1784600988930_13255767272416256-0/youngandroidproject/../src/io/zaldatec/exampleuser/Teapp/Perfil.yail",
                     798850),
               "/tmp/1784600988930_13255767272416256-0/youngandroidproject/../src/io/zaldatec/exampleuser/Teapp/Perfil.yail",
               798844);
         Lit90 = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
         Lit89 = (SimpleSymbol) new SimpleSymbol("Tiny_DB_perfil").readResolve();
         Lit88 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
         Lit87 = IntNum.make(80);
         Lit86 = (SimpleSymbol) new SimpleSymbol("FullClickable").readResolve();
         Lit85 = IntNum.make(100);
         Lit84 = IntNum.make(new int[] { -15592942, 0 });
         Lit83 = IntNum.make(2);
         Lit82 = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
         Lit81 = IntNum.make(3);
         Lit80 = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
         Lit79 = (SimpleSymbol) new SimpleSymbol("Card_View2").readResolve();
         Lit78 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
         Lit77 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit76 = IntNum.make(new int[] { -11751600, 0 });
         Lit75 = (SimpleSymbol) new SimpleSymbol("HRV_umbral").readResolve();
         Lit74 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit73 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit72 = IntNum.make(9);
         Lit71 = IntNum.make(new int[] { -11751600, 0 });
         Lit70 = (SimpleSymbol) new SimpleSymbol("Text_Box2_copy").readResolve();
         Lit69 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit68 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit67 = IntNum.make(new int[] { -11751600, 0 });
         Lit66 = (SimpleSymbol) new SimpleSymbol("Text_Box1_copy").readResolve();
         Lit65 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit64 = new FString("com.google.appinventor.components.runtime.Label");
         Lit63 = IntNum.make(new int[] { -16738680, 0 });
         Lit62 = (SimpleSymbol) new SimpleSymbol("Label1_copy").readResolve();
         Lit61 = new FString("com.google.appinventor.components.runtime.Label");
         Lit60 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
         Lit59 = IntNum.make(new int[] { -15592942, 0 });
         Lit58 = (SimpleSymbol) new SimpleSymbol("Card_View1_copy").readResolve();
         Lit57 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
         Lit56 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit55 = IntNum.make(5);
         Lit54 = (SimpleSymbol) new SimpleSymbol("InputType").readResolve();
         Lit53 = IntNum.make(new int[] { -11751600, 0 });
         Lit52 = (SimpleSymbol) new SimpleSymbol("Text_Box2").readResolve();
         Lit51 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit50 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit49 = (SimpleSymbol) new SimpleSymbol("MultiLine").readResolve();
         Lit48 = IntNum.make(new int[] { -11751600, 0 });
         Lit47 = (SimpleSymbol) new SimpleSymbol("HintColor").readResolve();
         Lit46 = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
         Lit45 = IntNum.make(18);
         Lit44 = (SimpleSymbol) new SimpleSymbol("Text_Box1").readResolve();
         Lit43 = new FString("com.google.appinventor.components.runtime.TextBox");
         Lit42 = new FString("com.google.appinventor.components.runtime.Label");
         Lit41 = IntNum.make(new int[] { -16738680, 0 });
         Lit40 = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
         Lit39 = IntNum.make(1);
         Lit38 = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
         Lit37 = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
         Lit36 = (SimpleSymbol) new SimpleSymbol("FontTypefaceImport").readResolve();
         Lit35 = IntNum.make(24);
         Lit34 = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
         Lit33 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
         Lit32 = new FString("com.google.appinventor.components.runtime.Label");
         Lit31 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
         Lit30 = IntNum.make(20);
         Lit29 = (SimpleSymbol) new SimpleSymbol("CornerRadius").readResolve();
         Lit28 = IntNum.make(new int[] { -15592942, 0 });
         Lit27 = (SimpleSymbol) new SimpleSymbol("Card_View1").readResolve();
         Lit26 = new FString("com.google.appinventor.components.runtime.MakeroidCardView");
         Lit25 = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
         Lit24 = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         Lit23 = IntNum.make(-2);
         Lit22 = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         Lit21 = IntNum.make(new int[] { -29409730, 0 });
         Lit20 = (SimpleSymbol) new SimpleSymbol("Vertical_Scroll_Arrangement1").readResolve();
         Lit19 = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
         Lit18 = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
         Lit17 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         Lit16 = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
         Lit15 = (SimpleSymbol) new SimpleSymbol("SplashIcon").readResolve();
         Lit14 = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
         Lit13 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         Lit12 = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
         Lit11 = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
         Lit10 = IntNum.make(new int[] { -6543440, 0 });
         Lit9 = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
         Lit8 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         Lit7 = IntNum.make(new int[] { -29409730, 0 });
         Lit6 = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
         Lit5 = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         Lit3 = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
         // Names the global that $define binds to the result of the null-value thunk.
         Lit2 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         // Name of the method processException calls to read the message of an exception that is
         // not an Error.
         Lit1 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         // The form's symbol: it names the form environment and the global-variable environment,
         // and it is the container of the top-level components.
         Lit0 = (SimpleSymbol) new SimpleSymbol("Perfil").readResolve();
      } catch (Throwable thrown) {
         // Any failure while building the literals is rethrown unchecked; because this is a static
         // initializer, the class then fails to load.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sets up the form's state and records its components in declaration order. Each component
    * block follows one pattern: clear the field, then either add the component now through the
    * runtime when a REPL session is active, or queue it for $define. In this method each parent is
    * declared before its children, because the queued path looks up each container by name at
    * creation time.
    */
   public final void run(CallContext context) throws Throwable {
      // When this is entered through run(), context.consumer has already been swapped for
      // VoidConsumer, so the REPL results written below are discarded.
      Consumer consumer = context.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      SimpleSymbol formSymbol = Lit0;
      // Form environment named after the form symbol, here Perfil.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Clears the static self-reference; $define sets it back to this instance only after run
      // returns.
      Perfil = null;
      this.form$Mnname$Mnsymbol = formSymbol;
      // Resets the four queues, so a repeated run starts from empty lists instead of adding to old
      // entries.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // The REPL flag is compared by identity with Boolean.FALSE, so any other value, null
      // included, selects the REPL branch.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In a REPL session the screen properties are applied at once, and the last setter's
         // result is written to the consumer.
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit3, "YOUR_APP_ID", Lit4);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit5, "Teapp", Lit4);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit6, Lit7, Lit8);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit9, Lit10, Lit8);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit11, "none", Lit4);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit12, Boolean.FALSE, Lit13);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit14, Boolean.FALSE, Lit13);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit15, "teapp_splash_screen.png", Lit4);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit16, "AppTheme.Light.DarkActionBar", Lit4);
         runtime.setAndCoerceProperty$Ex(formSymbol, Lit17, "Perfil", Lit4);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, Lit18, Boolean.FALSE, Lit13), consumer);
      } else {
         // Outside the REPL the screen properties are wrapped in a Promise; $define forces it
         // after every component exists and before the components' own properties are applied.
         this.addToFormDoAfterCreation(new Promise(screenPropsThunk));
      }

      this.Vertical_Scroll_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The scroll arrangement is the root of the layout and sits directly in the form; the
         // REPL path uses verticalScrollArrangement1Props and the queued path uses the Alt
         // variant.
         Values.writeValues(runtime.addComponentWithinRepl(formSymbol, Lit19, Lit20, verticalScrollArrangement1PropsThunk), consumer);
      } else {
         // A queued entry is the list (container type name thunk); $define reads it back with car,
         // cadr, caddr and cadddr.
         this.addToComponents(formSymbol, Lit25, Lit20, verticalScrollArrangement1PropsAltThunk);
      }

      this.Card_View1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Card_View1 sits inside the scroll arrangement (Lit20), so the arrangement has to be
         // queued first.
         Values.writeValues(runtime.addComponentWithinRepl(Lit20, Lit26, Lit27, cardView1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit20, Lit31, Lit27, cardView1PropsAltThunk);
      }

      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Label1, Text_Box1 and Text_Box2 are children of Card_View1 (Lit27).
         Values.writeValues(runtime.addComponentWithinRepl(Lit27, Lit32, Lit33, label1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit27, Lit42, Lit33, label1PropsAltThunk);
      }

      this.Text_Box1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit27, Lit43, Lit44, textBox1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit27, Lit50, Lit44, textBox1PropsAltThunk);
      }

      this.Text_Box2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit27, Lit51, Lit52, textBox2PropsThunk), consumer);
      } else {
         this.addToComponents(Lit27, Lit56, Lit52, textBox2PropsAltThunk);
      }

      this.Card_View1_copy = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // A second card in the scroll arrangement; it holds the caregiver name, phone and HRV
         // limit boxes under their own label.
         Values.writeValues(runtime.addComponentWithinRepl(Lit20, Lit57, Lit58, cardView1CopyPropsThunk), consumer);
      } else {
         this.addToComponents(Lit20, Lit60, Lit58, cardView1CopyPropsAltThunk);
      }

      this.Label1_copy = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit58, Lit61, Lit62, label1CopyPropsThunk), consumer);
      } else {
         this.addToComponents(Lit58, Lit64, Lit62, label1CopyPropsAltThunk);
      }

      this.Text_Box1_copy = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit58, Lit65, Lit66, textBox1CopyPropsThunk), consumer);
      } else {
         this.addToComponents(Lit58, Lit68, Lit66, textBox1CopyPropsAltThunk);
      }

      this.Text_Box2_copy = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit58, Lit69, Lit70, textBox2CopyPropsThunk), consumer);
      } else {
         this.addToComponents(Lit58, Lit73, Lit70, textBox2CopyPropsAltThunk);
      }

      this.HRV_umbral = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // HRV_umbral is the box whose Text the save handler stores.
         Values.writeValues(runtime.addComponentWithinRepl(Lit58, Lit74, Lit75, hrvUmbralPropsThunk), consumer);
      } else {
         this.addToComponents(Lit58, Lit77, Lit75, hrvUmbralPropsAltThunk);
      }

      this.Card_View2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Card_View2 acts as the save button; its Click handler is bound just below.
         Values.writeValues(runtime.addComponentWithinRepl(Lit20, Lit78, Lit79, cardView2PropsThunk), consumer);
      } else {
         this.addToComponents(Lit20, Lit88, Lit79, cardView2PropsAltThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The handler is bound under the symbol Card_View2$Click; dispatchEvent finds it through
         // lookupHandler from the component and event names.
         runtime.addToCurrentFormEnvironment(Lit95, this.Card_View2$Click);
      } else {
         this.addToFormEnvironment(Lit95, this.Card_View2$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // In the REPL the event is registered with the runtime's current form right away;
         // otherwise the (component . event) pair is queued for $define.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Card_View2", "Click");
      } else {
         this.addToEvents(Lit79, Lit96);
      }

      this.Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Label2 sits inside Card_View2 and carries the save caption.
         Values.writeValues(runtime.addComponentWithinRepl(Lit79, Lit97, Lit98, label2PropsThunk), consumer);
      } else {
         this.addToComponents(Lit79, Lit101, Lit98, label2PropsAltThunk);
      }

      this.Horizontal_Arrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit20, Lit102, Lit103, horizontalArrangement1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit20, Lit105, Lit103, horizontalArrangement1PropsAltThunk);
      }

      this.Horizontal_Arrangement6_copy1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Horizontal_Arrangement6_copy1 is the button row; both buttons are created inside it
         // (Lit107).
         Values.writeValues(runtime.addComponentWithinRepl(Lit20, Lit106, Lit107, horizontalArrangement6Copy1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit20, Lit112, Lit107, horizontalArrangement6Copy1PropsAltThunk);
      }

      this.Button3_copy1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(Lit107, Lit113, Lit114, button3Copy1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit107, Lit117, Lit114, button3Copy1PropsAltThunk);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Bound under Button3_copy1$Click, the same naming scheme as the card's handler.
         runtime.addToCurrentFormEnvironment(Lit119, this.Button3_copy1$Click);
      } else {
         this.addToFormEnvironment(Lit119, this.Button3_copy1$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3_copy1", "Click");
      } else {
         this.addToEvents(Lit114, Lit96);
      }

      this.Button5_copy1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Button5_copy1 is created disabled by its initializer, and run binds no handler for it.
         Values.writeValues(runtime.addComponentWithinRepl(Lit107, Lit120, Lit121, button5Copy1PropsThunk), consumer);
      } else {
         this.addToComponents(Lit107, Lit124, Lit121, button5Copy1PropsAltThunk);
      }

      this.Tiny_DB_perfil = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Non-visible components get Boolean.FALSE as their initializer; $define checks for it,
         // so no property thunk is applied to them.
         Values.writeValues(runtime.addComponentWithinRepl(formSymbol, Lit125, Lit89, Boolean.FALSE), consumer);
      } else {
         this.addToComponents(formSymbol, Lit126, Lit89, Boolean.FALSE);
      }

      this.Notifier1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formSymbol, Lit127, Lit92, Boolean.FALSE), consumer);
      } else {
         this.addToComponents(formSymbol, Lit128, Lit92, Boolean.FALSE);
      }

      runtime.initRuntime();
   }

   // Form properties, applied after creation when not running in the REPL
   static Object screenProps() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit0, Lit3, "YOUR_APP_ID", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit5, "Teapp", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit6, Lit7, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit9, Lit10, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit11, "none", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit12, Boolean.FALSE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit14, Boolean.FALSE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit15, "teapp_splash_screen.png", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit16, "AppTheme.Light.DarkActionBar", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit17, "Perfil", Lit4);
      // Returns the last setter's result, which becomes the promise's value when $define forces
      // it.
      return runtime.setAndCoerceProperty$Ex(Lit0, Lit18, Boolean.FALSE, Lit13);
   }

   // Each component has a REPL and a compiled initializer that set the same properties
   static Object verticalScrollArrangement1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit20, Lit6, Lit21, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit20, Lit22, Lit23, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit20, Lit24, Lit23, Lit8);
   }

   /**
    * Queued twin of verticalScrollArrangement1Props; a property change has to be made in both, so
    * REPL and installed runs agree.
    */
   static Object verticalScrollArrangement1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit20, Lit6, Lit21, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit20, Lit22, Lit23, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit20, Lit24, Lit23, Lit8);
   }

   /**
    * Sets the background color, corner radius 20 and width of the patient-information card.
    */
   static Object cardView1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit27, Lit6, Lit28, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit27, Lit29, Lit30, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit27, Lit24, Lit23, Lit8);
   }

   static Object cardView1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit27, Lit6, Lit28, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit27, Lit29, Lit30, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit27, Lit24, Lit23, Lit8);
   }

   static Object label1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit33, Lit34, Lit35, Lit8);
      // The font is given as an asset file name; every text component on this screen uses the same
      // file.
      runtime.setAndCoerceProperty$Ex(Lit33, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit37, "Informaci\u00f3n del Paciente", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit38, Lit39, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit40, Lit41, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit33, Lit24, Lit23, Lit8);
   }

   static Object label1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit33, Lit34, Lit35, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit37, "Informaci\u00f3n del Paciente", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit38, Lit39, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit33, Lit40, Lit41, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit33, Lit24, Lit23, Lit8);
   }

   /**
    * Full-name box; font size 18 (Lit45) is shared by all five input boxes, while the section
    * labels use 24.
    */
   static Object textBox1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit44, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit46, "Nombre completo", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit47, Lit48, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit49, Boolean.TRUE, Lit13);
      return runtime.setAndCoerceProperty$Ex(Lit44, Lit24, Lit23, Lit8);
   }

   static Object textBox1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit44, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit46, "Nombre completo", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit47, Lit48, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit44, Lit49, Boolean.TRUE, Lit13);
      return runtime.setAndCoerceProperty$Ex(Lit44, Lit24, Lit23, Lit8);
   }

   static Object textBox2Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit52, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit46, "Edad", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit47, Lit53, Lit8);
      // The age box uses the same InputType value as HRV_umbral (Lit55); the phone box uses
      // another one (Lit72).
      runtime.setAndCoerceProperty$Ex(Lit52, Lit54, Lit55, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit52, Lit24, Lit23, Lit8);
   }

   static Object textBox2PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit52, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit46, "Edad", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit47, Lit53, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit52, Lit54, Lit55, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit52, Lit24, Lit23, Lit8);
   }

   /**
    * Same corner radius and width as Card_View1, with its own background literal.
    */
   static Object cardView1CopyProps() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit58, Lit6, Lit59, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit58, Lit29, Lit30, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit58, Lit24, Lit23, Lit8);
   }

   static Object cardView1CopyPropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit58, Lit6, Lit59, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit58, Lit29, Lit30, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit58, Lit24, Lit23, Lit8);
   }

   /**
    * Section title for the emergency-contact card, styled like Label1 with its own color literal.
    */
   static Object label1CopyProps() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit62, Lit34, Lit35, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit37, "Contacto de Emergencia", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit38, Lit39, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit40, Lit63, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit62, Lit24, Lit23, Lit8);
   }

   static Object label1CopyPropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit62, Lit34, Lit35, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit37, "Contacto de Emergencia", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit38, Lit39, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit62, Lit40, Lit63, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit62, Lit24, Lit23, Lit8);
   }

   /**
    * Caregiver-name box, multiline like Text_Box1.
    */
   static Object textBox1CopyProps() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit66, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit46, "Nombre del cuidador", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit47, Lit67, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit49, Boolean.TRUE, Lit13);
      return runtime.setAndCoerceProperty$Ex(Lit66, Lit24, Lit23, Lit8);
   }

   static Object textBox1CopyPropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit66, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit46, "Nombre del cuidador", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit47, Lit67, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit66, Lit49, Boolean.TRUE, Lit13);
      return runtime.setAndCoerceProperty$Ex(Lit66, Lit24, Lit23, Lit8);
   }

   /**
    * Phone box, set apart from the others by its InputType value.
    */
   static Object textBox2CopyProps() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit70, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit46, "Tel\u00e9fono", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit47, Lit71, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit54, Lit72, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit70, Lit24, Lit23, Lit8);
   }

   static Object textBox2CopyPropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit70, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit46, "Tel\u00e9fono", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit47, Lit71, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit70, Lit54, Lit72, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit70, Lit24, Lit23, Lit8);
   }

   /**
    * The threshold box; its Text is the value Card_View2$Click saves.
    */
   static Object hrvUmbralProps() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit75, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit46, "Limite del HRV", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit47, Lit76, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit54, Lit55, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit75, Lit24, Lit23, Lit8);
   }

   static Object hrvUmbralPropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit75, Lit34, Lit45, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit46, "Limite del HRV", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit47, Lit76, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit75, Lit54, Lit55, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit75, Lit24, Lit23, Lit8);
   }

   static Object cardView2Props() throws Throwable {
      // Card_View2 sets both alignments, a corner radius of 100 against 20 on the other cards,
      // FullClickable, and a fixed height of 80 instead of the shared Lit23 height.
      runtime.setAndCoerceProperty$Ex(Lit79, Lit80, Lit81, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit82, Lit83, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit6, Lit84, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit29, Lit85, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit86, Boolean.TRUE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit22, Lit87, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit79, Lit24, Lit23, Lit8);
   }

   static Object cardView2PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit79, Lit80, Lit81, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit82, Lit83, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit6, Lit84, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit29, Lit85, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit86, Boolean.TRUE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit79, Lit22, Lit87, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit79, Lit24, Lit23, Lit8);
   }

   // Stores the HRV threshold and confirms with an alert
   public Object Card_View2$Click() throws Throwable {
      // Makes this form the runtime's current form, so the symbol-based component calls below
      // resolve against it.
      runtime.setThisForm();
      // Reads HRV_umbral.Text and passes it to Tiny_DB_perfil.StoreValue under the tag UmbralHRV;
      // the values of the other text boxes are not read here.
      runtime.callComponentMethod(Lit89, Lit90, LList.list2("UmbralHRV", runtime.get$Mnproperty.apply2(Lit75, Lit37)), Lit91);
      // The alert runs only after the store call returns; if StoreValue throws, the exception
      // reaches dispatchEvent and no alert is shown.
      return runtime.callComponentMethod(Lit92, Lit93, LList.list1("Informaci\u00f3n guardada"), Lit94);
   }

   static Object label2Props() throws Throwable {
      // Font size 36 makes the save caption the largest text on the screen.
      runtime.setAndCoerceProperty$Ex(Lit98, Lit34, Lit99, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit98, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit98, Lit37, "Guardar Perfil", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit98, Lit38, Lit39, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit98, Lit40, Lit100, Lit8);
   }

   static Object label2PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit98, Lit34, Lit99, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit98, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit98, Lit37, "Guardar Perfil", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit98, Lit38, Lit39, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit98, Lit40, Lit100, Lit8);
   }

   /**
    * No component names Horizontal_Arrangement1 as its container in run.
    */
   static Object horizontalArrangement1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit103, Lit6, Lit104, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit103, Lit22, Lit23, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit103, Lit24, Lit23, Lit8);
   }

   static Object horizontalArrangement1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit103, Lit6, Lit104, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit103, Lit22, Lit23, Lit8);
      return runtime.setAndCoerceProperty$Ex(Lit103, Lit24, Lit23, Lit8);
   }

   static Object horizontalArrangement6Copy1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit107, Lit6, Lit108, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit107, Lit109, Boolean.TRUE, Lit13);
      // Fixed height 70 for the button row, with the Clickable and UseRoundCard flags set to true.
      runtime.setAndCoerceProperty$Ex(Lit107, Lit22, Lit110, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit107, Lit111, Boolean.TRUE, Lit13);
      return runtime.setAndCoerceProperty$Ex(Lit107, Lit24, Lit23, Lit8);
   }

   static Object horizontalArrangement6Copy1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit107, Lit6, Lit108, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit107, Lit109, Boolean.TRUE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit107, Lit22, Lit110, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit107, Lit111, Boolean.TRUE, Lit13);
      return runtime.setAndCoerceProperty$Ex(Lit107, Lit24, Lit23, Lit8);
   }

   /**
    * The Dashboard button; its click handler opens Screen1.
    */
   static Object button3Copy1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit114, Lit6, Lit115, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit34, Lit116, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit22, Lit23, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit37, "Dashboard", Lit4);
      return runtime.setAndCoerceProperty$Ex(Lit114, Lit24, Lit23, Lit8);
   }

   static Object button3Copy1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit114, Lit6, Lit115, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit34, Lit116, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit22, Lit23, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit114, Lit37, "Dashboard", Lit4);
      return runtime.setAndCoerceProperty$Ex(Lit114, Lit24, Lit23, Lit8);
   }

   /**
    * Opens the screen named Screen1 through the runtime's open-another-screen primitive, using the
    * one-argument text signature Lit118.
    */
   public Object Button3_copy1$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), Lit118, "open another screen");
   }

   static Object button5Copy1Props() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit121, Lit6, Lit122, Lit8);
      // Enabled false keeps the Perfil button inert while the user is on this screen.
      runtime.setAndCoerceProperty$Ex(Lit121, Lit123, Boolean.FALSE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit34, Lit116, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit22, Lit23, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit37, "Perfil", Lit4);
      return runtime.setAndCoerceProperty$Ex(Lit121, Lit24, Lit23, Lit8);
   }

   static Object button5Copy1PropsAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit121, Lit6, Lit122, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit123, Boolean.FALSE, Lit13);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit34, Lit116, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit36, "AncizarSerif-Italic-VariableFont_wght.ttf", Lit4);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit22, Lit23, Lit8);
      runtime.setAndCoerceProperty$Ex(Lit121, Lit37, "Perfil", Lit4);
      return runtime.setAndCoerceProperty$Ex(Lit121, Lit24, Lit23, Lit8);
   }

   /**
    * dispatchGenericEvent uses this to build handler names; a null argument throws
    * NullPointerException from getClass.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      // The formatted message goes to androidLogForm, whose body is empty in this class, so only
      // the put below changes state.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      Environment environment = this.form$Mnenvironment;
      // Guards against a null environment, so this works before run; for example, looking up
      // Card_View1 before $define creates it returns the default.
      return (environment != null && environment.isBound(name)) ? this.form$Mnenvironment.get(name) : defaultValue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Unlike lookupInFormEnvironment, this reads the environment without a null check, so run
      // must have created it first.
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Prepends a pair (component . event); $define walks this list without reversing it, so
      // events are registered newest first.
      this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      // Prepends a four-element list; $define reverses the queue, so components are created in the
      // order run declared them.
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object varName, Object valueThunk) {
      // Prepends (name thunk); $define reverses the list before evaluating each thunk.
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(varName, valueThunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // Prepends a promise or thunk; $define reverses the list and forces each entry in the order
      // it was queued.
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object error) {
      // Passes the error's text to RetValManager, or null when the error itself is null.
      RetValManager.sendError(error == null ? null : error.toString());
   }

   public void processException(Object exception) {
      try {
         String message;
         // An Error is shown by its toString; any other object has its getMessage method called by
         // name through Kawa's named-part lookup.
         if (exception instanceof Error) {
            message = exception.toString();
         } else {
            Object result = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, Lit1));
            message = result == null ? null : result.toString();
         }
         // A YailRuntimeError passes its own error type to the alert; anything else passes the
         // text Runtime Error.
         RuntimeErrorAlert.alert(this, false, message,
               exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable thrown) {
         // Failures while building or showing the alert are rethrown unchecked through
         // sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      // Component names arrive as strings and are turned into symbols to match the keys of the
      // form environment.
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      // An unbound name means this form has no component by that name, so the else branch removes
      // the delegation and false is returned.
      if (this.isBoundInFormEnvironment(componentSymbol)) {
         // Identity check: the bound object must be this exact component, so a different component
         // using the same name is ignored without unregistering.
         if (this.lookupInFormEnvironment(componentSymbol) == component) {
            // For Card_View2 and Click this resolves the Card_View2$Click symbol that run binds to
            // the handler.
            Object handler = this.lookupHandler(componentName, eventName);
            // A missing handler comes back as Boolean.FALSE, which is not a Procedure, so the
            // event is left unhandled.
            if (handler instanceof Procedure) {
               try {
                  // The handler receives the event arguments as a Scheme list built from the
                  // array.
                  Scheme.apply.apply2(handler, LList.makeList(args, 0));
                  // handled becomes true only when the handler returns normally; a
                  // StopBlocksExecution is caught silently and leaves it false.
                  handled = true;
               } catch (StopBlocksExecution stop) {
               } catch (PermissionException e) {
                  e.printStackTrace();
                  // A PermissionNeeded event raised by the form itself is shown as an error; any
                  // other permission failure goes to PermissionDenied with the permission the
                  // exception names.
                  if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                     this.processException(e);
                  } else {
                     this.PermissionDenied(component, eventName, e.getPermissionNeeded());
                  }
               } catch (Throwable e) {
                  // Other failures are logged, printed and reported through processException, and
                  // handled stays false.
                  this.androidLogForm(e.getMessage());
                  e.printStackTrace();
                  this.processException(e);
               }
            }
         }
      } else {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      return handled;
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      // The handler name is any$, the component's simple class name, $ and the event name, e.g.
      // any$Button$Click for a Button click.
      Object handler = this.lookupInFormEnvironment(misc.string$To$Symbol(
            strings.stringAppend("any$", this.getSimpleName(component), "$", eventName)));
      // The one-argument lookup returns Boolean.FALSE when nothing is bound, which skips the call.
      if (handler != Boolean.FALSE) {
         try {
            // The handler receives the component, then notAlreadyHandled as a Boolean, then the
            // event arguments.
            Scheme.apply.apply2(handler,
                  lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution stop) {
         } catch (PermissionException e) {
            // Same permission handling as dispatchEvent, but there is no return value to report
            // success.
            e.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(e);
            } else {
               this.PermissionDenied(component, eventName, e.getPermissionNeeded());
            }
         } catch (Throwable e) {
            this.androidLogForm(e.getMessage());
            e.printStackTrace();
            this.processException(e);
         }
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Null names are passed on as null rather than as the text null.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
            componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   @Override
   public void $define() {
      try {
         // Makes Scheme the default Kawa language before any form code runs.
         Language.setDefaults(Scheme.getInstance());
         try {
            // An Exception escaping run is reported, and startup continues with whatever was
            // queued before the failure.
            this.run();
         } catch (Exception e) {
            this.androidLogForm(e.getMessage());
            this.processException(e);
         }
         // Publishes this instance and binds the form's own symbol; this must happen before
         // component creation, because the root arrangement and the non-visible components name
         // Perfil as their container.
         Perfil = this;
         this.addToFormEnvironment(Lit0, this);

         Pair eventPair;
         // Registers each queued (component . event) pair for delegation; car gives the component
         // name and cdr the event name, and each is converted to a string or null.
         for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
            try {
               eventPair = (Pair) events;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, events);
            }
            Object event = eventPair.getCar();
            Object componentNameValue = lists.car.apply1(event);
            String eventName = null;
            String componentName = componentNameValue == null ? null : componentNameValue.toString();
            Object eventNameValue = lists.cdr.apply1(event);
            if (eventNameValue != null) {
               eventName = eventNameValue.toString();
            }
            EventDispatcher.registerEventForDelegation(this, componentName, eventName);
         }

         try {
            // Reversed once and reused by the three component loops below, which restores
            // declaration order.
            Object components = lists.reverse(this.components$Mnto$Mncreate);
            // Added after the components list is taken, and run queues no globals of its own, so
            // the reversed globals list below holds just this entry.
            this.addToGlobalVars(Lit2, nullValueThunk);

            // Create every component inside its container and register it by name
            Pair componentPair;
            for (Object remaining = components; remaining != LList.Empty; remaining = componentPair.getCdr()) {
               try {
                  componentPair = (Pair) remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }
               Object info = componentPair.getCar();
               // Entries are (container type name thunk), so caddr, cadr and car pick the name,
               // the type and the container.
               Object componentName = lists.caddr.apply1(info);
               Object componentType = lists.cadr.apply1(info);
               Object containerName = lists.car.apply1(info);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               // The container is either the form itself or a component created earlier in this
               // loop; e.g. Label1 finds Card_View1, created in the previous iteration.
               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make instantiates the class named by the type string, with the container
               // as the constructor argument.
               Object component = Invoke.make.apply2(componentType, container);
               Invoke.invoke.apply3(component, "setComponentName", componentName);
               // Stores the component into the field with the same name, e.g. Text_Box1, so it can
               // be reached through the field as well as the environment.
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) componentName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, componentName);
               }
               this.addToFormEnvironment(componentSymbol, component);
            }

            Pair varPair;
            for (Object vars = lists.reverse(this.global$Mnvars$Mnto$Mncreate); vars != LList.Empty; vars = varPair.getCdr()) {
               try {
                  varPair = (Pair) vars;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, vars);
               }
               Object varInfo = varPair.getCar();
               Object varName = lists.car.apply1(varInfo);
               Object valueThunk = lists.cadr.apply1(varInfo);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol) varName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, varName);
               }
               // Binds each global to the result of calling its thunk, in queued order.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            }

            Pair afterPair;
            for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = afterPair.getCdr()) {
               try {
                  afterPair = (Pair) thunks;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, thunks);
               }
               // Forces the deferred work, here the screen-properties promise queued outside the
               // REPL, after every component exists.
               misc.force(afterPair.getCar());
            }

            // Apply each component's property initializer
            Pair initPair;
            for (Object remaining = components; remaining != LList.Empty; remaining = initPair.getCdr()) {
               try {
                  initPair = (Pair) remaining;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, remaining);
               }
               Object info = initPair.getCar();
               Object initThunk = lists.cadddr.apply1(info);
               // Tiny_DB_perfil and Notifier1 were queued with Boolean.FALSE and are skipped here.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            Pair callPair;
            // This last pass consumes the components variable itself; each component is read back
            // from its field by name and gets callInitialize only after all properties are set.
            for (; components != LList.Empty; components = callPair.getCdr()) {
               try {
                  callPair = (Pair) components;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, components);
               }
               Object info = callPair.getCar();
               Object componentName = lists.caddr.apply1(info);
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError e) {
            // A YailRuntimeError anywhere in creation or setup stops the remaining steps and is
            // shown as an alert; other throwables reach the outer catch.
            this.processException(e);
         }
      } catch (Throwable thrown) {
         // Checked exceptions leave $define unchecked, since the override declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Joins the names of its symbol arguments into one symbol; e.g. the symbols Button3_copy1 and
    * $Click give Button3_copy1$Click.
    */
   public static SimpleSymbol symbolAppend(Object[] args) throws Throwable {
      Object rest = LList.makeList(args, 0);
      Procedure apply = Scheme.apply;
      ModuleMethod stringAppend = strings.string$Mnappend;
      LList names = LList.Empty;
      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair) rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }
         rest = pair.getCdr();
         Object element = pair.getCar();
         Symbol symbol;
         try {
            // A non-symbol argument raises WrongType, reported against symbol->string.
            symbol = (Symbol) element;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, element);
         }
         // Names are collected in reverse order and restored by reverseInPlace before
         // string-append joins them.
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object joined = apply.apply2(stringAppend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence) joined;
      } catch (ClassCastException e) {
         // string-append is expected to return a CharSequence; any other result raises WrongType.
         throw new WrongType(e, "string->symbol", 1, joined);
      }
      return misc.string$To$Symbol(sequence);
   }

   public Perfil() {
      // Registers this instance with Kawa's module table before any wrapper is built.
      ModuleInfo.register(this);
      Perfil$frame frame = new Perfil$frame();
      frame.$main = this;
      // The last argument packs arity as minimum plus maximum shifted left 12 bits: 4097 means
      // exactly one argument, 8194 two, 16388 four, and 8193 one to two, matching the two
      // lookupInFormEnvironment overloads.
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, Lit129, 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, Lit130, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Lit131, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, Lit132, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, Lit133, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, Lit134, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, Lit135, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, Lit136, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, Lit137, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, Lit138, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 12, Lit139, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 14, Lit140, 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 15, Lit141, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 16, Lit142, 8194);
      // Zero-argument thunk whose result $define binds to *the-null-value*.
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime4631985544389023711.scm:630");
      nullValueThunk = nullValueMethod;
      this.$define = new ModuleMethod(frame, 18, "$define", 0);
      // Static thunk fields are assigned here, so constructing another Perfil replaces the ones
      // stored by an earlier instance.
      screenPropsThunk = new ModuleMethod(frame, 19, null, 0);
      verticalScrollArrangement1PropsThunk = new ModuleMethod(frame, 20, null, 0);
      verticalScrollArrangement1PropsAltThunk = new ModuleMethod(frame, 21, null, 0);
      cardView1PropsThunk = new ModuleMethod(frame, 22, null, 0);
      cardView1PropsAltThunk = new ModuleMethod(frame, 23, null, 0);
      label1PropsThunk = new ModuleMethod(frame, 24, null, 0);
      label1PropsAltThunk = new ModuleMethod(frame, 25, null, 0);
      textBox1PropsThunk = new ModuleMethod(frame, 26, null, 0);
      textBox1PropsAltThunk = new ModuleMethod(frame, 27, null, 0);
      textBox2PropsThunk = new ModuleMethod(frame, 28, null, 0);
      textBox2PropsAltThunk = new ModuleMethod(frame, 29, null, 0);
      cardView1CopyPropsThunk = new ModuleMethod(frame, 30, null, 0);
      cardView1CopyPropsAltThunk = new ModuleMethod(frame, 31, null, 0);
      label1CopyPropsThunk = new ModuleMethod(frame, 32, null, 0);
      label1CopyPropsAltThunk = new ModuleMethod(frame, 33, null, 0);
      textBox1CopyPropsThunk = new ModuleMethod(frame, 34, null, 0);
      textBox1CopyPropsAltThunk = new ModuleMethod(frame, 35, null, 0);
      textBox2CopyPropsThunk = new ModuleMethod(frame, 36, null, 0);
      textBox2CopyPropsAltThunk = new ModuleMethod(frame, 37, null, 0);
      hrvUmbralPropsThunk = new ModuleMethod(frame, 38, null, 0);
      hrvUmbralPropsAltThunk = new ModuleMethod(frame, 39, null, 0);
      cardView2PropsThunk = new ModuleMethod(frame, 40, null, 0);
      cardView2PropsAltThunk = new ModuleMethod(frame, 41, null, 0);
      // Handler wrappers carry their handler symbol as their name, the same symbols run binds in
      // the form environment.
      this.Card_View2$Click = new ModuleMethod(frame, 42, Lit95, 0);
      label2PropsThunk = new ModuleMethod(frame, 43, null, 0);
      label2PropsAltThunk = new ModuleMethod(frame, 44, null, 0);
      horizontalArrangement1PropsThunk = new ModuleMethod(frame, 45, null, 0);
      horizontalArrangement1PropsAltThunk = new ModuleMethod(frame, 46, null, 0);
      horizontalArrangement6Copy1PropsThunk = new ModuleMethod(frame, 47, null, 0);
      horizontalArrangement6Copy1PropsAltThunk = new ModuleMethod(frame, 48, null, 0);
      button3Copy1PropsThunk = new ModuleMethod(frame, 49, null, 0);
      button3Copy1PropsAltThunk = new ModuleMethod(frame, 50, null, 0);
      this.Button3_copy1$Click = new ModuleMethod(frame, 51, Lit119, 0);
      button5Copy1PropsThunk = new ModuleMethod(frame, 52, null, 0);
      button5Copy1PropsAltThunk = new ModuleMethod(frame, 53, null, 0);
   }

   static Object nullValue() {
      return null;
   }

   public void androidLogForm(Object message) {
   }

   /**
    * One-argument form used by event dispatch and $define; Boolean.FALSE is the not-found marker
    * those callers test for.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      // While run(CallContext) executes, the results written by its REPL branch go to VoidConsumer
      // and are dropped.
      context.consumer = VoidConsumer.instance;
      Throwable failure;
      try {
         this.run(context);
         failure = null;
      } catch (Throwable e) {
         failure = e;
      }
      // Passes the failure, or null on success, together with the saved consumer to Kawa's module
      // cleanup.
      ModuleBody.runCleanup(context, failure, consumer);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
