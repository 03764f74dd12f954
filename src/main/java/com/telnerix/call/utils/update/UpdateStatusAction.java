package com.telnerix.call.utils.update;

import kotlin.jvm.functions.Function0;

/**
 * Routes a captured UpdateStatus to one of five UpdateStatusKt functions by kind and returns that
 * function's result as is. Kinds 0 to 3 each reach a distinct upgrade-dialog step, and any other
 * value, including negatives, falls through to statusAction.
 */
public final class UpdateStatusAction implements Function0 {
    public final int kind;
    public final UpdateStatus $status;

    public UpdateStatusAction(UpdateStatus updateStatus, int i) {
        this.kind = i;
        this.$status = updateStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UpdateStatusKt$UpgradeDialog$1$3.apply(this.$status);
            case 1:
                return UpdateStatusKt$UpgradeDialog$2$2.apply(this.$status);
            case 2:
                return UpdateStatusKt$UpgradeDialog$2$5.apply(this.$status);
            case 3:
                return UpdateStatusKt$UpgradeDialog$2$9.apply(this.$status);
            default:
                return UpdateStatusKt.statusAction(this.$status);
        }
    }
}
