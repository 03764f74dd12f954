/*
 * Maps Lifecycle events to small case numbers for a switch: ON_PAUSE to 1 and ON_START to 2.
 */
package app.usage;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to every event, and events that are not listed stay 0. Each catch
        // lets initialization go on if that enum constant is missing at runtime.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
