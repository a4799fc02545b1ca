/*
 * Checks how AppLovinSdkInitializer answers its callers. Callers that arrive during one
 * initialization are answered together when it ends, and a later caller is answered at once. A
 * missing SDK key fails each caller but does not block a later try. Each caller is a named
 * listener that appends its answer to answers, so the tests compare the whole ordered list.
 */
package com.google.appinventor.components.runtime.util;

import static com.google.appinventor.components.runtime.RecordingScreen.idleFor;
import static org.junit.Assert.assertEquals;

import com.google.appinventor.components.runtime.RecordingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLovinSdkInitializerTest {
  private final List<String> answers = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    // The initializer's state is static, so it is cleared here before each test.
    RecordingScreen.resetSdkInitializer();
  }

  @Test
  public void callersDuringOneInitializationAreAnsweredOnceAndLaterCallersAtOnce() {
    RecordingScreen.sdkKey("test-sdk-key");
    initialize("first");
    initialize("second");
    // Nothing is answered at once; both answers wait until the main looper runs.
    assertEquals(List.of(), answers);
    idleFor(1);
    assertEquals(List.of("first initialized", "second initialized"), answers);
    initialize("later");
    assertEquals(List.of("first initialized", "second initialized", "later initialized"), answers);
    // A further minute of looper time checks that no later task adds a fourth answer.
    idleFor(60);
    assertEquals(3, answers.size());
  }

  @Test
  public void missingKeyFailsEveryCallerUntilAKeyIsSet() {
    RecordingScreen.sdkKey(null);
    initialize("first");
    initialize("second");
    // Both failures arrive without idling the looper, in call order.
    assertEquals(List.of("first failed: AppLovin SDK key not set. Set it in Project Settings.",
        "second failed: AppLovin SDK key not set. Set it in Project Settings."), answers);
    RecordingScreen.sdkKey("test-sdk-key");
    initialize("retry");
    idleFor(1);
    // Index 2 is the answer that follows the two failures: once a key is set, a new call succeeds.
    assertEquals("retry initialized", answers.get(2));
  }

  private void initialize(final String caller) {
    AppLovinSdkInitializer.initialize(RuntimeEnvironment.getApplication(), new AppLovinSdkInitializer.InitListener() {
      @Override
      public void onInitialized() {
        answers.add(caller + " initialized");
      }

      @Override
      public void onFailed(String error) {
        answers.add(caller + " failed: " + error);
      }
    });
  }
}
