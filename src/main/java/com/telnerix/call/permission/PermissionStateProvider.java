/*
 * Zero-argument function that returns one of thirty values or states, picked by the kind code that
 * is its only field. Codes 0 to 10 query PermissionStateKt. Codes 11 to 15 read initial values
 * from the accessibility and tile services. Codes 16 to 20 call settings-item, common-dialog and
 * select-panel helpers. The remaining codes return option lists, composition-local defaults and
 * default folders. Most branches return the callee's result directly; three boolean checks instead
 * go through a shared local.
 */
package com.telnerix.call.permission;

import com.telnerix.call.service.A11yServiceKt;
import com.telnerix.call.service.ToDoTileService;
import com.telnerix.call.service.ToDoTileServiceKt;
import com.telnerix.call.ui.common.SettingItemKt;
import com.telnerix.call.ui.components.CommonDialogKt;
import com.telnerix.call.ui.components.SelectPanelKt;
import com.telnerix.call.utils.AudioConflictOption;
import com.telnerix.call.utils.AudioTypeOption;
import com.telnerix.call.utils.CompositionLocalProviderKt;
import com.telnerix.call.utils.CountdownThresholdOption;
import com.telnerix.call.utils.DarkThemeOption;
import com.telnerix.call.utils.FolderExtKt;

import kotlin.jvm.functions.Function0;

public final class PermissionStateProvider implements Function0 {
    public final int kind;

    public PermissionStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean vipPermissionsGranted;
        switch (this.kind) {
            // Kinds 0 to 6 and 8 return state objects, while kinds 7, 9 and 10 yield plain
            // booleans.
            case 0:
                return PermissionStateKt.overlayPermissionState();
            case 1:
                return PermissionStateKt.accessibilityPermissionState();
            case 2:
                return PermissionStateKt.notificationPermissionState();
            case 3:
                return PermissionStateKt.batteryPermissionState();
            case 4:
                return PermissionStateKt.phonePermissionState();
            case 5:
                return PermissionStateKt.contactsPermissionState();
            case 6:
                return PermissionStateKt.usageStatsPermissionState();
            case 7:
                vipPermissionsGranted = PermissionStateKt.areVipPermissionsGranted();
                break;
            case 8:
                return PermissionStateKt.alarmPermissionState();
            case 9:
                vipPermissionsGranted = PermissionStateKt.isAutoStartGranted();
                break;
            case 10:
                vipPermissionsGranted = PermissionStateKt.isBackgroundPopupGranted();
                break;
            case 11:
                return A11yServiceKt.stopRunningState();
            case 12:
                return ToDoTileService.initialTileLabel();
            case 13:
                return ToDoTileService.initialTileSubtitle();
            case 14:
                return ToDoTileServiceKt.initialTileTitle();
            case 15:
                return ToDoTileServiceKt.initialTileState();
            case 16:
                return SettingItemKt.noOpPreviewClick();
            case 17:
                return SettingItemKt.noOpPreviewAction();
            case 18:
                return CommonDialogKt.ignoreDismiss();
            case 19:
                return CommonDialogKt.returnUnit();
            case 20:
                return SelectPanelKt.returnUnit();
            case 21:
                // Kinds 21, 22, 25 and 26 each return the complete option list from their option
                // type.
                return AudioConflictOption.getAllOptions();
            case 22:
                return AudioTypeOption.getAllOptions();
            case 23:
                return CompositionLocalProviderKt.defaultNavigatorLocal();
            case 24:
                return CompositionLocalProviderKt.defaultSnackbarLocal();
            case 25:
                return CountdownThresholdOption.getAllOptions();
            case 26:
                return DarkThemeOption.getAllOptions();
            case 27:
                return FolderExtKt.defaultRecordFolder();
            case 28:
                return FolderExtKt.defaultExportFolder();
            // Kind 29, and any value outside 0 to 28 including negatives, falls through to the
            // default backup folder.
            default:
                return FolderExtKt.defaultBackupFolder();
        }
        // Only kinds 7, 9 and 10 reach this line; the boolean is autoboxed to Boolean because
        // invoke returns Object.
        return vipPermissionsGranted;
    }
}
