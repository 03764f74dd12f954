/*
 * Shares one Handler bound to the main thread's Looper for posting work.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public abstract class MainThreadHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
