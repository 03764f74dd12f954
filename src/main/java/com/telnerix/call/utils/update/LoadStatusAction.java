/*
 * Runs one of two upgrade-dialog steps on a captured LoadStatus and returns that step's result
 * unchanged. kind 0 selects the first, and any other value selects the second.
 */
package com.telnerix.call.utils.update;

import kotlin.jvm.functions.Function0;

public final class LoadStatusAction implements Function0 {
    public final int kind;
    public final LoadStatus $status;

    public LoadStatusAction(LoadStatus loadStatus, int i) {
        this.kind = i;
        this.$status = loadStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UpdateStatusKt$UpgradeDialog$2$3.apply(this.$status);
            default:
                return UpdateStatusKt$UpgradeDialog$2$8.apply(this.$status);
        }
    }
}
