/*
 * Runnable whose three untyped arguments change meaning with kind. Kind 0 starts a native ad load
 * through a NativeAdLoadContext, then records the task class name and context with AdDispatcher.
 * Any other kind registers a listener holder for an activity in AppIconLoader's per-activity
 * listener map.
 */
package ad.gdt.nativeadapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object extra;

    public AdTaskRunnable(int kind, Object target, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    public void run() {
        switch (kind) {
            case 0: {
                // For kind 0 the constructor arguments must be a load context, slot values and a
                // Context, in that order, or these casts throw.
                NativeAdLoadContext ctx = (NativeAdLoadContext) target;
                MediationAdSlotValueSet slot = (MediationAdSlotValueSet) arg;
                Context context = (Context) extra;
                ctx.loadAd(context, slot);
                AdDispatcher.record(AdTaskRunnable.class.getName(), context);
                break;
            }
            default: {
                AppIconLoader.ActivityListenerMap map = (AppIconLoader.ActivityListenerMap) target;
                Activity activity = (Activity) arg;
                AppIconLoader.ListenerHolder holder = (AppIconLoader.ListenerHolder) extra;
                ConcurrentHashMap<Activity, List<AppIconLoader.ListenerHolder>> listeners = map.listeners;
                List<AppIconLoader.ListenerHolder> list = listeners.get(activity);
                // The per-activity list is created on first registration. A CopyOnWriteArrayList
                // lets other threads iterate it while holders are added.
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    listeners.put(activity, (List) list);
                } else if (list.contains(holder)) {
                    return;
                }
                list.add(holder);
                break;
            }
        }
    }
}
