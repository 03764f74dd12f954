package com.telnerix.call.utils.update;

import kotlin.jvm.functions.Function1;

/**
 * Maps each argument to a VersionLog cast, throwing ClassCastException on any other type.
 */
public final class VersionLogMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return UpdateStatusKt$UpgradeDialog$1$4.apply((VersionLog) obj);
    }
}
