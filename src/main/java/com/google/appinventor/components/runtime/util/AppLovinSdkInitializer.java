package com.google.appinventor.components.runtime.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared, idempotent AppLovin SDK initializer.
 *
 * <p>This class queues callers under a lock while initialization is in progress, and
 * notifies all of them once the SDK is ready.
 *
 * <p>If initialization does not complete within {@link #INIT_TIMEOUT_MS} milliseconds, all
 * queued listeners are notified via {@link InitListener#onFailed(String)} to prevent callers
 * from waiting forever.
 */
public final class AppLovinSdkInitializer {

    private static final String LOG_TAG = "AppLovinSdkInitializer";

    /**
     * Maximum time (ms) to wait for AppLovin SDK initialization before assuming failure.
     */
    private static final long INIT_TIMEOUT_MS = 30_000L;

    /**
     * Atomic so the fast path in initialize can read it without taking the lock.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final Object lock = new Object();

    /**
     * initializing, settled, pendingListeners and timeoutRunnable are only read or written under
     * lock, apart from creating the runnable.
     */
    private static boolean initializing = false;
    /**
     * Set to {@code true} once the current initialization attempt has finished (success,
     * timeout or missing SDK key), preventing duplicate callbacks if both the SDK callback
     * and the timeout fire.
     */
    private static boolean settled = false;
    private static final List<InitListener> pendingListeners = new ArrayList<>();

    /** Handler used to post the main-thread timeout callback. */
    private static final Handler mainHandler =
        new Handler(Looper.getMainLooper());

    /** The pending timeout runnable; {@code null} when no timeout is scheduled. */
    private static Runnable timeoutRunnable = null;

    private AppLovinSdkInitializer() {
    }

    /** @return {@code true} if the SDK has been successfully initialized. */
    public static boolean isInitialized() {
        return initialized.get();
    }

    /**
     * Initializes the AppLovin SDK if it has not been initialized yet and notifies all
     * queued listeners once it is ready (or has failed or timed out).
     *
     * <p>Calling this method more than once is safe: the listener will be notified after
     * the first successful initialization, and repeat calls after success are notified immediately.</p>
     *
     * @param context  an Android context
     * @param listener callback to invoke on success or failure
     */
    public static void initialize(final Context context, final InitListener listener) {
        // Fast path: once success is recorded every later caller is answered synchronously on its
        // own thread.
        if (initialized.get()) {
            listener.onInitialized();
            return;
        }

        synchronized (lock) {
            // Checked again under the lock because success may have been recorded between the
            // first check and acquiring it.
            if (initialized.get()) {
                listener.onInitialized();
                return;
            }
            // Only one attempt runs at a time; later callers wait in the queue and share its
            // outcome.
            if (initializing) {
                pendingListeners.add(listener);
                return;
            }
            initializing = true;
            // Reset per attempt, since a failure or timeout leaves initialized false and lets a
            // later call retry from scratch.
            settled = false;
            pendingListeners.add(listener);
        }

        // The key is read outside the lock; other callers arriving now join the queue because
        // initializing is already true.
        String sdkKey = ZaldatecAdsUtil.getAppLovinSdkKeyFromManifest(context);
        if (sdkKey.isEmpty()) {
            List<InitListener> failListeners;
            synchronized (lock) {
                settled = true;
                initializing = false;
                // Listeners are copied and called outside the lock so a callback that calls
                // initialize again cannot deadlock or change the list during iteration.
                failListeners = new ArrayList<>(pendingListeners);
                pendingListeners.clear();
            }
            Log.e(LOG_TAG, "AppLovin SDK key not set");
            for (InitListener l : failListeners) {
                l.onFailed("AppLovin SDK key not set. Set it in Project Settings.");
            }
            return;
        }

        Log.d(LOG_TAG, "Initializing AppLovin SDK");

        // Schedule a timeout so callers never wait indefinitely if the SDK never calls back.
        synchronized (lock) {
            // The timeout is armed before the SDK call so it already exists if the SDK callback
            // runs immediately and needs to cancel it.
            scheduleTimeout();
        }

        AppLovinSdkInitializationConfiguration initConfig =
            AppLovinSdkInitializationConfiguration.builder(sdkKey)
                .setMediationProvider("max")
                .build();

        AppLovinSdk.getInstance(context).initialize(initConfig,
            new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    List<InitListener> success;
                    synchronized (lock) {
                        // Whichever of the SDK callback and the timeout takes the lock first
                        // settles the attempt; the other then does nothing.
                        if (settled) {
                            // Timeout already fired; discard late callback.
                            return;
                        }
                        settled = true;
                        cancelTimeoutLocked();
                        // After a timeout a late success is dropped and initialized stays false,
                        // so the next initialize call starts a new SDK attempt.
                        initialized.set(true);
                        initializing = false;
                        success = new ArrayList<>(pendingListeners);
                        pendingListeners.clear();
                    }
                    Log.d(LOG_TAG, "AppLovin SDK initialized; notifying "
                        + success.size() + " listener(s)");
                    for (InitListener l : success) {
                        l.onInitialized();
                    }
                }
            });
    }

    /**
     * Schedules the timeout runnable on the main thread. Must be called with {@code lock} held.
     */
    private static void scheduleTimeout() {
        // The runnable runs on the main looper after INIT_TIMEOUT_MS, 30,000 ms (30 s), and fails
        // every listener queued by then.
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                List<InitListener> timedOut;
                synchronized (lock) {
                    if (settled) {
                        // SDK callback already fired; nothing to do.
                        return;
                    }
                    settled = true;
                    initializing = false;
                    // Cleared here so a later cancelTimeoutLocked does not remove a runnable that
                    // has already run.
                    timeoutRunnable = null;
                    timedOut = new ArrayList<>(pendingListeners);
                    pendingListeners.clear();
                }
                Log.e(LOG_TAG, "AppLovin SDK initialization timed out after "
                    + INIT_TIMEOUT_MS + " ms");
                String message = "AppLovin SDK initialization timed out";
                for (InitListener l : timedOut) {
                    l.onFailed(message);
                }
            }
        };
        mainHandler.postDelayed(timeoutRunnable, INIT_TIMEOUT_MS);
    }

    /**
     * Cancels the pending timeout. Must be called with {@code lock} held.
     */
    private static void cancelTimeoutLocked() {
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }

    /**
     * Callback for {@link #initialize(Context, InitListener)}.
     */
    public interface InitListener {
        void onInitialized();

        /**
         * Called when the SDK cannot be initialized (e.g. missing SDK key or timeout).
         *
         * @param error human-readable error message
         */
        void onFailed(String error);
    }
}
