/*
 * Zero-argument function that runs one permission check over a captured permission list, with the
 * check picked by its kind code. Each branch passes the same list to a different PermissionStateKt
 * routine and returns that routine's result unchanged.
 */
package com.telnerix.call.permission;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionListProvider implements Function0 {

    public final int kind;
    public final List permissions;

    public PermissionListProvider(List list, int i) {
        this.kind = i;
        this.permissions = list;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 8 map in order to overlay, accessibility, notification, battery, phone,
        // contacts, usage stats, alarm and auto-start. Kind 9, and any value outside 0 to 8
        // including negatives, runs the background popup check.
        switch (this.kind) {
            case 0:
                return PermissionStateKt.checkOverlayPermissions(this.permissions);
            case 1:
                return PermissionStateKt.checkAccessibilityPermissions(this.permissions);
            case 2:
                return PermissionStateKt.checkNotificationPermissions(this.permissions);
            case 3:
                return PermissionStateKt.checkBatteryPermissions(this.permissions);
            case 4:
                return PermissionStateKt.checkPhonePermissions(this.permissions);
            case 5:
                return PermissionStateKt.checkContactsPermissions(this.permissions);
            case 6:
                return PermissionStateKt.checkUsageStatsPermissions(this.permissions);
            case 7:
                return PermissionStateKt.checkAlarmPermissions(this.permissions);
            case 8:
                return PermissionStateKt.checkAutoStartPermissions(this.permissions);
            default:
                return PermissionStateKt.checkBackgroundPopupPermissions(this.permissions);
        }
    }
}
