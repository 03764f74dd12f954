/*
 * Registers the caller's init callback with LivePluginHelper, adds a background app-log flag to
 * the host context builder if enabled, then starts live initialization in the plugin through
 * LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

import unnamed.ComposeNodeHelper;

class LiveInitTask implements Runnable {
    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    public LiveInitTask(ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder, Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // The listener is registered before init starts.
        LivePluginHelper.addInitListener(liveInitCallback);
        // The extra must be added before the builder is handed to init below.
        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            HashMap map = ComposeNodeHelper.hashMapOf("stop_applog_on_background", "1");
            builder.addHostInitExtra(map);
        }
        // Completion is reported to LivePluginHelper.LiveInitCallback.INSTANCE, not to
        // liveInitCallback directly.
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);
    }
}
