/*
 * Shared threading helpers for the ad code. A single-thread pool, created on first use, runs
 * background work. A Handler on the main looper posts work to the UI thread. A shared Random
 * decides when a tag is sampled into shared preferences.
 */
package app.ks.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AdThreadUtils {
    /**
     * Either runInBackground or submitTask creates this on first use. It has one core thread, one
     * maximum thread and an unbounded queue, so tasks run one at a time in submission order and
     * queuing a task never waits.
     */
    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler;
    public static final Random random;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        random = new Random();
    }

    public static void runInBackground(Runnable runnable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        executor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static Future submitTask(Callable callable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        return executor.submit(callable);
    }

    // Stores the tag in roughly 5% of calls.
    public static void recordSampledTag(String tag, Context context) {
        // nextInt(100) returns 0 to 99, so only draws of 0 to 4 go on to the write. A null context
        // always returns before any draw is made.
        if (context == null || random.nextInt(100) >= 5) {
            return;
        }
        try {
            context.getSharedPreferences("cb_test", 0).edit().putString("ks", tag).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
