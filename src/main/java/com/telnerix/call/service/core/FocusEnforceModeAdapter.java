/*
 * Wraps one handler as a one-argument function, casting the argument to AppSettings and returning
 * whatever the handler returns.
 */
package com.telnerix.call.service.core;

import app.store.AppSettings;

import kotlin.jvm.functions.Function1;

public final class FocusEnforceModeAdapter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return A11yUseFocusEnforceModeKt$useFocusEnforceMode$1.handle((AppSettings) obj);
    }
}
