/*
 * Builds the click handlers for the limit-overlay dialogs. Each handler closes a dialog by writing
 * false to a shared MutableState and runs a confirm callback, with kind choosing the order. One
 * kind also records a temporary exit in the shared settings flow, starting the monthly count over
 * when the month changes.
 */
package app.call.floating;

import androidx.compose.runtime.MutableState;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.collection.CollectionItemKt;
import app.store.AppSettings;
import app.store.DeviceLimitConfig;
import app.store.SettingsStore;

public final class DialogDismissAction implements Function0 {
    public final int kind;
    public final Function0 $onConfirm;
    public final MutableState $dialogState;

    public DialogDismissAction(Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.$onConfirm = function0;
        this.$dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState dialogState = this.$dialogState;
        Function0 onConfirm = this.$onConfirm;
        switch (kind) {
            // Closes the dialog first, then persists the exit, and runs onConfirm only after both
            // settings writes have been published.
            case 0:
                {
                    List exemptPackages = LimitDeviceOverlayKt.getExemptPackages();
                    dialogState.setValue(Boolean.FALSE);
                    // Calendar.MONTH is zero-based, so January is 0. The month is compared as
                    // stored, without adding one.
                    int month = Calendar.getInstance().get(Calendar.MONTH);
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    DeviceLimitConfig config = ((AppSettings) SettingsStore.getSettingsFlow().getValue()).getDeviceLimitConfig();
                    // A new month starts the temporary exit count from zero again
                    if (year != config.getTempExitLastResetYear() || month != config.getTempExitLastResetMonth()) {
                        MutableStateFlow flow = SettingsStore.getSettingsFlow();
                        Object expected;
                        AppSettings settings;
                        DeviceLimitConfig resetConfig;
                        // The read, modify and compareAndSet loop retries whenever another writer
                        // replaced the settings between the read and the write, so no concurrent
                        // update is lost. Example: if the last reset was in March and it is now
                        // April, the count becomes 0 and the stored year and month become April.
                        do {
                            Object value;
                            expected = value = flow.getValue();
                            settings = (AppSettings) value;
                            resetConfig = settings.getDeviceLimitConfig().withTempExitCount(0, year, month);
                        } while (!flow.compareAndSet(expected, settings.withDeviceLimitConfig(resetConfig)));
                        ((AppSettings) SettingsStore.getSettingsFlow().getValue()).getClass();
                    }
                    // Record one more temporary exit
                    MutableStateFlow flow = SettingsStore.getSettingsFlow();
                    Object expected;
                    AppSettings settings;
                    // Takes the year and month from the settings just read, so after a reset they
                    // are the current ones. Example: a count of 0 after a reset becomes 1; a count
                    // of 2 within the same month becomes 3.
                    do {
                        Object value;
                        expected = value = flow.getValue();
                        settings = (AppSettings) value;
                    } while (!flow.compareAndSet(expected, settings.withDeviceLimitConfig(settings.getDeviceLimitConfig().withTempExitCount(
                            settings.getDeviceLimitConfig().getTempExitUsedCount() + 1, settings.getDeviceLimitConfig().getTempExitLastResetYear(),
                            settings.getDeviceLimitConfig().getTempExitLastResetMonth()))));
                    onConfirm.invoke();
                    return Unit.INSTANCE;
                }
            // Runs the callback before closing the dialog. The next kind does the same two steps
            // in the opposite order.
            case 1:
                {
                    onConfirm.invoke();
                    dialogState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    dialogState.setValue(Boolean.FALSE);
                    onConfirm.invoke();
                    return Unit.INSTANCE;
                }
            // onConfirm may be null here, so it is only called when present. The dialog state is
            // cleared either way, through CollectionItemKt.setStateValue.
            case 3:
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                CollectionItemKt.setStateValue(dialogState, false);
                return Unit.INSTANCE;
            case 4:
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                CollectionItemKt.setStateValue(dialogState, false);
                return Unit.INSTANCE;
            default:
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                CollectionItemKt.setStateValue(dialogState, false);
                return Unit.INSTANCE;
        }
    }
}
