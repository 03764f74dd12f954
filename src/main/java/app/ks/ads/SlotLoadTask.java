/*
 * Runnable that loads one ad slot through a KsAdLoader, then passes its own class name to the
 * sampled tag recorder. This lets the load be queued on a background executor.
 */
package app.ks.ads;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class SlotLoadTask implements Runnable {
    public final KsAdLoader loader;
    public final MediationAdSlotValueSet slotValues;
    public final Context context;

    public SlotLoadTask(KsAdLoader loader, MediationAdSlotValueSet slotValues, Context context) {
        this.loader = loader;
        this.slotValues = slotValues;
        this.context = context;
    }

    @Override
    public final void run() {
        loader.loadSlot(slotValues);
        // Runs only after loadSlot returns. The stored context must be non-null here, because
        // getApplicationContext is called on it before recordSampledTag can apply its own null
        // check.
        AdThreadUtils.recordSampledTag(SlotLoadTask.class.getName(), context.getApplicationContext());
    }
}
