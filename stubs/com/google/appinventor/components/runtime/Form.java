// Stand-in for the component runtime that the screens and ad components are compiled against.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.appinventor.components.runtime.util.ViewUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen: an Activity whose subclass's $define creates its components in a vertical root layout,
 * and whose dispatchEvent runs their block handlers.
 */
public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;

  private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();
  private LinearLayout root;
  private int aboutScreenBackgroundColor;
  private String appId;
  private String appName;
  private String receiveSharedText;
  private boolean showOptionsMenu;
  private String splashIcon;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    // vertical, no preferred size: the root fills the window
    root = new LinearLayout(this, 1, 0, 0);
    $define();
    setContentView(root.getLayoutManager());
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (OnDestroyListener listener : onDestroyListeners) {
      listener.onDestroy();
    }
  }

  /** Creates the screen's components; the screens override it. */
  public void $define() {
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** Calls the component's public Initialize(), where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException e) {
      // nothing to initialize
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public void registerForOnDestroy(OnDestroyListener listener) {
    onDestroyListeners.add(listener);
  }

  /** Raises the screen's PermissionDenied event: a block of component's event lacked permissionName. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** False: this is a built app, not the live-testing companion. */
  public boolean isCompanion() {
    return false;
  }

  /** The screen's width in dp. */
  public int Width() {
    return Math.round(getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
  }

  /** The screen's height in dp. */
  public int Height() {
    return Math.round(getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density);
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    root.add(component);
  }

  @Override
  public void setChildWidth(AndroidViewComponent component, int width) {
    width = width <= -1000 ? Width() * (-width - 1000) / 100 : width;
    component.setLastWidth(width);
    ViewUtil.setChildWidthForVerticalLayout(component.getView(), width);
  }

  @Override
  public void setChildHeight(AndroidViewComponent component, int height) {
    height = height <= -1000 ? Height() * (-height - 1000) / 100 : height;
    component.setLastHeight(height);
    ViewUtil.setChildHeightForVerticalLayout(component.getView(), height);
  }

  public void AboutScreenBackgroundColor(int color) {
    aboutScreenBackgroundColor = color;
  }

  public void AppId(String appId) {
    this.appId = appId;
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  public void BackgroundColor(int color) {
    root.getLayoutManager().setBackgroundColor(color);
  }

  /** Colours the status bar. */
  public void PrimaryColor(int color) {
    getWindow().setStatusBarColor(color);
  }

  public void ReceiveSharedText(String receiveSharedText) {
    this.receiveSharedText = receiveSharedText;
  }

  public void ShowOptionsMenu(boolean show) {
    showOptionsMenu = show;
  }

  /** Hides the status bar (full screen) when false. */
  public void ShowStatusBar(boolean show) {
    if (show) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  public void SplashIcon(String splashIcon) {
    this.splashIcon = splashIcon;
  }

  /** The screens' theme, AppTheme.Light.DarkActionBar: a light window under a dark title bar. */
  public void Theme(String theme) {
    if (theme.equals("AppTheme.Light.DarkActionBar")) {
      setTheme(android.R.style.Theme_Material_Light_DarkActionBar);
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** Shows or hides the title bar. */
  public void TitleVisible(boolean visible) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null && visible) {
      actionBar.show();
    } else if (actionBar != null) {
      actionBar.hide();
    }
  }
}
