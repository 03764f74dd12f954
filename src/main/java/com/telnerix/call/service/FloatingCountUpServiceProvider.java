package com.telnerix.call.service;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 expand and collapse the bubble. Kind 2 creates a usage stats manager, and kind 3
 * or any other value creates the float view model.
 */
public final class FloatingCountUpServiceProvider implements Function0 {

    public final int kind;
    public final FloatingCountUpService service;

    public FloatingCountUpServiceProvider(FloatingCountUpService floatingCountUpService, int i) {
        this.kind = i;
        this.service = floatingCountUpService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FloatingCountUpService floatingCountUpService = this.service;
        switch (i) {
            case 0:
                return FloatingCountUpService$configBubble$builder$1.expandBubble(floatingCountUpService);
            case 1:
                return FloatingCountUpService$configBubble$builder$1.collapseBubble(floatingCountUpService);
            case 2:
                return FloatingCountUpService.createUsageStatsManager(floatingCountUpService);
            default:
                return FloatingCountUpService.createFloatViewModel(floatingCountUpService);
        }
    }
}
