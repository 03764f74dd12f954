/*
 * Zero-argument function bound to a FocusTimerService that passes the service to one of five
 * static helpers, picked by kind code, and returns that helper's result.
 */
package com.telnerix.call.service;

import kotlin.jvm.functions.Function0;

public final class FocusTimerServiceProvider implements Function0 {

    public final int kind;
    public final FocusTimerService service;

    public FocusTimerServiceProvider(FocusTimerService focusTimerService, int i) {
        this.kind = i;
        this.service = focusTimerService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FocusTimerService focusTimerService = this.service;
        // Kind 0 uses the collapsed bubble builder's helper, kinds 1 and 2 use the expanded bubble
        // builder's helpers, and kind 3 obtains the focus view model. Every other value, including
        // negatives, obtains the focus category view model.
        switch (i) {
            case 0:
                return FocusTimerService$configBubble$builder$1.expandOnClick(focusTimerService);
            case 1:
                return FocusTimerService$configExpandedBubble$builder$1.minimizeOnClick(focusTimerService);
            case 2:
                return FocusTimerService$configExpandedBubble$builder$1.stopAndLaunchApp(focusTimerService);
            case 3:
                return FocusTimerService.obtainFocusViewModel(focusTimerService);
            default:
                return FocusTimerService.obtainFocusCategoryViewModel(focusTimerService);
        }
    }
}
