/*
 * Zero-argument function bound to a FloatingCountUpService that either sets the service's expanded
 * flag or fetches a dependency from it, picked by kind code.
 */
package com.telnerix.call.service;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.telnerix.call.ui.float_.FloatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
        // Kinds 0 and 1 set isExpanded to true and false and return Unit. Kind 2 returns the usage
        // stats system service, which getSystemService may return as null.
        switch (i) {
            case 0:
                floatingCountUpService.isExpanded().setValue(true);
                return Unit.INSTANCE;
            case 1:
                floatingCountUpService.isExpanded().setValue(false);
                return Unit.INSTANCE;
            case 2:
                return floatingCountUpService.getSystemService(Context.USAGE_STATS_SERVICE);
            default:
                // ViewModelProvider keeps one FloatViewModel per store owner, so repeated calls
                // for the same service return the same instance.
                return new ViewModelProvider(floatingCountUpService).get(FloatViewModel.class);
        }
    }
}
