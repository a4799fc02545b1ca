package com.google.appinventor.components.runtime;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.appinventor.components.runtime.util.AppLovinSdkInitializer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A screen for the ad components' tests: it keeps each event its components raise, as
 * "Kind.Event [args]" with the kind's ZaldatecAppLovin prefix left out.
 */
public class RecordingScreen extends Form {
  public final List<String> events = new ArrayList<>();

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // A class named ZaldatecAppLovinX records as X.
    String kind = component.getClass().getSimpleName().replace("ZaldatecAppLovin", "");
    // Super is never called, so no block handler runs. Events without arguments record only
    // "Kind.Event", so tests can compare plain strings.
    events.add(kind + "." + eventName + (args.length == 0 ? "" : " " + Arrays.toString(args)));
  }

  /** Sets the app manifest's applovin.sdk.key, or removes it (null). */
  public static void sdkKey(String key) {
    ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
    // A fresh Bundle each call drops any earlier meta-data. A null key is stored as a null value,
    // which reads back as unset.
    info.metaData = new Bundle();
    info.metaData.putString("applovin.sdk.key", key);
  }

  /** The SDK initializer's state is static: each test starts with the SDK not initialized. */
  public static void resetSdkInitializer() throws Exception {
    ((AtomicBoolean) field("initialized").get(null)).set(false);
    ((List<?>) field("pendingListeners").get(null)).clear();
    field("initializing").setBoolean(null, false);
    field("settled").setBoolean(null, false);
    field("timeoutRunnable").set(null, null);
  }

  /**
   * The names must match AppLovinSdkInitializer's private static fields; a renamed field makes
   * this throw NoSuchFieldException.
   */
  private static Field field(String name) throws NoSuchFieldException {
    Field field = AppLovinSdkInitializer.class.getDeclaredField(name);
    field.setAccessible(true);
    return field;
  }

  public static void idleFor(long seconds) {
    // Advances the paused main looper's clock and runs every task due by then, delayed ones
    // included.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }
}
