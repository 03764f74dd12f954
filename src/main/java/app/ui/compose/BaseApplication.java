/*
 * Application base class that owns the Hilt application component manager and runs injection once
 * during onCreate. generatedComponent goes through the manager, which creates the component from
 * the supplier given at construction on first request and returns that same component afterwards.
 */
package app.ui.compose;

import android.app.Application;

import com.telnerix.call.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ads.bridge.AdCallbackHub;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AdCallbackHub(this, 10));
    /**
     * Guards hiltInternalInject so that any call after the first does nothing.
     */
    private boolean injected = false;

    public void hiltInternalInject() {
        if (!this.injected) {
            this.injected = true;
            AppEntryPoint entryPoint = (AppEntryPoint) generatedComponent();
            App app = UnsafeCasts.unsafeCast(this);
            entryPoint.getClass();
        }
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // android.app.Application
    public void onCreate() {
        // Injection runs before the platform's Application.onCreate.
        hiltInternalInject();
        super.onCreate();
    }
}
