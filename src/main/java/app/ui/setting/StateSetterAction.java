/*
 * Pairs one Compose MutableState with an action code and, when invoked, writes a value into that
 * state chosen by the code. Most codes store a fixed true or false. Codes 14 and 22 flip the
 * current Boolean, and code 1 stores the DYNAMIC theme preset and also applies it through
 * setPresetStyle. Any code outside 0 to 22 stores an empty string. The value type the state must
 * hold therefore depends on the code.
 */
package app.ui.setting;

import androidx.compose.runtime.MutableState;

import app.theme.ThemePreset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public final int action;
    public final MutableState state;

    /**
     * Arguments come as (state, code), the reverse of the field order; the code is not checked
     * here.
     */
    public StateSetterAction(MutableState mutableState, int i) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 1:
                // Code 1 keeps the state and setPresetStyle in step by giving both DYNAMIC.
                mutableState.setValue(ThemePreset.DYNAMIC);
                ThemeSettingsScreenKt.setPresetStyle(ThemePreset.DYNAMIC);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 12: {
                mutableState.setValue(true);
                return Unit.INSTANCE;
            }
            case 13: {
                mutableState.setValue(false);
                return Unit.INSTANCE;
            }
            case 14: {
                // Reads and then writes the current value, so the state must already hold a
                // non-null Boolean; e.g. true becomes false.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 15:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(true);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 22:
                // Same flip as code 14; the state must hold a non-null Boolean.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                // Fallback for every code not listed, e.g. 23 or -1; it stores an empty string.
                mutableState.setValue("");
                return Unit.INSTANCE;
        }
    }
}
