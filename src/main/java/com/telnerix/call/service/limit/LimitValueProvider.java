/*
 * Supplies one value derived from a LimitService each time it is invoked, with the kind fixed at
 * construction picking which of four getters runs.
 */
package com.telnerix.call.service.limit;

import kotlin.jvm.functions.Function0;

public final class LimitValueProvider implements Function0 {
    // Selects which provider this instance delegates to.
    public final int kind;
    /**
     * Every getter receives this same instance, stored exactly as passed to the constructor.
     */
    public final LimitService service;

    public LimitValueProvider(LimitService limitService, int i) {
        this.kind = i;
        this.service = limitService;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LimitAppAndCountDownServiceKt.getWindowManager(service);
            case 1:
                return LimitAppAndCountDownServiceKt.getLayoutInflater(service);
            case 2:
                return LimitDeviceContinuousServiceKt.getWindowManager(service);
            // Any kind other than 0, 1 or 2, including negative values, falls through to the
            // daily-service window manager getter.
            default:
                return LimitDeviceDailyServiceKt.getWindowManager(service);
        }
    }
}
