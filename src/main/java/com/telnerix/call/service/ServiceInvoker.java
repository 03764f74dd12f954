/*
 * Zero-argument function that holds an untyped target and casts it by kind: to an A11yService for
 * kind 0, a ManageService for kind 1, and a CoroutineScope for any other kind.
 */
package com.telnerix.call.service;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceInvoker implements Function0 {

    public final int kind;
    public final Object target;

    public ServiceInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type for the kind throws ClassCastException at the cast; a null
        // target passes the cast and reaches the callee.
        switch (this.kind) {
            case 0:
                return A11yServiceKt.startRunningState((A11yService) this.target);
            case 1:
                return ManageServiceKt.initManageService((ManageService) this.target);
            default:
                return ToDoTileService.launchTileRefresh((CoroutineScope) this.target);
        }
    }
}
