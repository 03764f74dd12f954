/*
 * Defers one of fourteen actions as a Runnable. Each action is chosen by kind and receives a
 * target and an argument. The two constructors only fill the three fields, so nothing happens
 * until run is called, usually on whatever thread or executor the instance is handed to. Kind 0
 * removes a view from a WindowManager and logs a failure. Kinds 1 to 13 and the default each cast
 * target and argument to fixed types and pass them to one static method. All the state is final,
 * so an instance can be run more than once with the same effect each time.
 */
package app.core2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricPrompt;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import java.util.concurrent.CountDownLatch;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

// Runs one of several deferred actions; kind selects which one.
public final class AppContext implements Runnable {
    /**
     * Picks the branch in run: 0 for the view removal, 1 to 13 for their own calls, and every
     * other value, negative ones included, for the default branch.
     */
    public final int kind;
    /**
     * Cast at run time to the type the chosen kind expects, so a mismatch surfaces as
     * ClassCastException from run, not from the constructor.
     */
    public final Object target;
    public final Object argument;

    /**
     * Builds the kind-0 action that removes view from windowManager; the context parameter is not
     * kept.
     */
    public AppContext(Context context, WindowManager windowManager, View view) {
        this.kind = 0;
        this.target = windowManager;
        this.argument = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object result;
        switch (this.kind) {
            case 0:
                WindowManager windowManager = (WindowManager) this.target;
                View view = (View) this.argument;
                // Wrapping the removal in a Result turns any Throwable from removeViewImmediate
                // into a failure value, so run never throws for kind 0.
                try {
                    Result.Companion companion = Result.Companion;
                    Unit unit;
                    // A null windowManager counts as success with a null unit: nothing is removed
                    // and nothing is logged.
                    if (windowManager != null) {
                        windowManager.removeViewImmediate(view);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    result = Result.constructor_impl(unit);
                } catch (Throwable e) {
                    Result.Companion companion2 = Result.Companion;
                    result = Result.constructor_impl(ResultKt.createFailure(e));
                }
                // Only a failure is logged, with its throwable attached; both paths return
                // normally.
                Throwable failure = Result.exceptionOrNull_impl(result);
                if (failure != null) {
                    AppIconLoader.logger.error("goHome remove 2px overlay failed", failure);
                    return;
                }
                return;
            case 1:
                BiometricFragment.Lk9Xo((BiometricFragment) this.target, (BiometricPrompt.AuthenticationResult) this.argument);
                return;
            case 2:
                Threads.a9fZx((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 3:
                AudioSource.Lk9Xo((AudioSource) this.target, (BufferProvider) this.argument);
                return;
            case 4:
                AudioSource.c3T8v((AudioSource.AudioSourceCallback) this.target, (Throwable) this.argument);
                return;
            case 5:
                AudioSource.Zy7Wt((AudioSource) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 6:
                AudioSource.q7LXm((AudioSource) this.target, (AudioSource.AudioSourceCallback) this.argument);
                return;
            case 7:
                ViewTransition.a9fZx((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 8:
                ResourcesCompat.FontCallback.a9fZx((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 9:
                MultiInstanceInvalidationClient$callback$1.a9fZx((MultiInstanceInvalidationClient) this.target, (String[]) this.argument);
                return;
            case 10:
                TransactionExecutor.a9fZx((Runnable) this.target, (TransactionExecutor) this.argument);
                return;
            case 11:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a9fZx((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 12:
                HandlerContext.q7LXm((CancellableContinuation) this.target, (HandlerContext) this.argument);
                return;
            case 13:
                FragmentStrictMode.B4yQp((FragmentStrictMode.Policy) this.target, (Violation) this.argument);
                return;
            // Reached for any kind outside 0 to 13, which requires target to be a String.
            default:
                FragmentStrictMode.a9fZx((String) this.target, (Violation) this.argument);
                return;
        }
    }

    /**
     * The caller must pair kind with the target and argument types that case casts to, because
     * nothing is checked here.
     */
    public AppContext(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
