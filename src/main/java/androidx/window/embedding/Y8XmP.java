/*
 * Runs one of many unrelated actions picked by an integer tag fixed at construction; the tag is
 * its only state. Tags 0 to 5 return results of static SafeActivityEmbeddingComponentProvider
 * methods and 6 returns WindowInfoTracker.Companion.a9fZx(); 7 and 8 rewrite the shared settings
 * flow from SettingsStore; 9 to 11 return a fresh flow or constants; 12 to 21 return values from
 * static methods of the ad manager classes; 22 to 26 call createSerializer on task data types; the
 * rest return user and permission state values.
 */
package androidx.window.embedding;

import app.store.AppSettings;
import app.store.SettingsStore;

import androidx.window.layout.WindowInfoTracker;

import com.telnerix.ads.gromore.feed.GroMoreFeedAdManager;
import com.telnerix.ads.gromore.interstitial.GroMoreInterstitialAd;
import com.telnerix.ads.gromore.splash.GroMoreSplashAdManager;
import com.telnerix.call.data.RepeatType;
import com.telnerix.call.data.SyncStatus;
import com.telnerix.call.data.TaskPriority;
import com.telnerix.call.data.TaskStatus;
import com.telnerix.call.data.TimerMode;
import com.telnerix.call.model.UserKt;
import com.telnerix.call.permission.PermissionStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Y8XmP implements Function0 {
    /**
     * Branch selector for invoke; values outside 0 to 28, including negatives, fall to the default
     * branch.
     */
    public final int a9fZx;

    public Y8XmP(int i) {
        this.a9fZx = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a9fZx) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.final__2();
            case 1:
                return SafeActivityEmbeddingComponentProvider.k9RnY();
            case 2:
                return SafeActivityEmbeddingComponentProvider.Zy7Wt();
            case 3:
                return SafeActivityEmbeddingComponentProvider.X2LZt();
            case 4:
                return SafeActivityEmbeddingComponentProvider.for__2();
            case 5:
                return SafeActivityEmbeddingComponentProvider.else__3();
            case 6:
                return WindowInfoTracker.Companion.a9fZx();
            case 7:
                // Compare-and-set retry loops update the shared settings atomically.
                MutableStateFlow flow = SettingsStore.getSettingsFlow();
                // When compareAndSet fails because another writer replaced the value after
                // getValue, the loop rereads and retries; it exits only after a successful swap.
                while (true) {
                    Object value = flow.getValue();
                    // Builds the new value from the current one with copyWith, passing true only
                    // in the fourth argument; the trailing integer differs among the three updates
                    // here.
                    if (flow.compareAndSet(value, AppSettings.copyWith((AppSettings) value, false, false, false, true, false, false, false, false, false, false, false, false, null, 0, false, 0, 0, 0, false, false, false, false, false, false, false, null, 0, 0, null, null, null, null, -9, null))) {
                        // Starts a second, separate swap only after the first has succeeded, so
                        // observers can see the state with just the first change applied.
                        MutableStateFlow flow2 = SettingsStore.getSettingsFlow();
                        while (true) {
                            Object value2 = flow2.getValue();
                            // Same retry pattern, now with true only in the fifth argument of
                            // copyWith.
                            if (flow2.compareAndSet(value2, AppSettings.copyWith((AppSettings) value2, false, false, false, false, true, false, false, false, false, false, false, false, null, 0, false, 0, 0, 0, false, false, false, false, false, false, false, null, 0, 0, null, null, null, null, -17, null))) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            case 8:
                MutableStateFlow flow3 = SettingsStore.getSettingsFlow();
                while (true) {
                    Object value3 = flow3.getValue();
                    // Applies only the fourth-argument change in one swap, unlike tag 7, which
                    // follows it with a second update.
                    if (flow3.compareAndSet(value3, AppSettings.copyWith((AppSettings) value3, false, false, false, true, false, false, false, false, false, false, false, false, null, 0, false, 0, 0, 0, false, false, false, false, false, false, false, null, 0, 0, null, null, null, null, -25, null))) {
                        return Unit.INSTANCE;
                    }
                }
            case 9:
                // Creates a new flow starting at 0 on every invoke, so callers never share it.
                return StateFlowKt.MutableStateFlow(0);
            case 10:
                return Boolean.FALSE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return GroMoreFeedAdManager.defaultOnClosed();
            case 13:
                return GroMoreInterstitialAd.ignoreTryShowCachedLimited();
            case 14:
                return GroMoreInterstitialAd.ignoreTryShowCachedShown();
            case 15:
                return GroMoreInterstitialAd.ignoreTryShowCachedClosed();
            case 16:
                return GroMoreInterstitialAd.ignorePreloadLoaded();
            case 17:
                return GroMoreInterstitialAd.ignoreShowIfAllowedLimited();
            case 18:
                return GroMoreInterstitialAd.ignoreShowIfAllowedShown();
            case 19:
                return GroMoreInterstitialAd.ignoreShowIfAllowedClosed();
            case 20:
                return GroMoreSplashAdManager.ignoreLoadAndShowEvent();
            case 21:
                return GroMoreSplashAdManager.ignorePrefetchEvent();
            case 22:
                return RepeatType.createSerializer();
            case 23:
                return SyncStatus.createSerializer();
            case 24:
                return TaskPriority.createSerializer();
            case 25:
                return TaskStatus.createSerializer();
            case 26:
                return TimerMode.createSerializer();
            case 27:
                return UserKt.createUserFlow();
            case 28:
                return PermissionStateKt.initialValue();
            // Reached for tag 29 and for any other value not listed above.
            default:
                return PermissionStateKt.fallbackValue();
        }
    }
}
