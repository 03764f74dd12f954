/*
 * One-argument function that passes a KeyEvent, together with the captured service, to
 * FocusTimerService.handleBackKey and returns its result.
 */
package com.telnerix.call.service;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class FocusTimerKeyHandler implements Function1 {

    public final FocusTimerService service;

    public FocusTimerKeyHandler(FocusTimerService focusTimerService) {
        this.service = focusTimerService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a KeyEvent or null; any other type throws ClassCastException here.
        return FocusTimerService.handleBackKey(this.service, (KeyEvent) obj);
    }
}
