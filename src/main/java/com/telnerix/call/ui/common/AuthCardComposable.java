/*
 * Packs a title, subtitle, click callback and changed flags into a two-argument function that
 * takes a Composer and an Integer. Kind 0 hands everything to the auth-card recompose helper and
 * returns its result. Any other kind calls the device-screen setting item directly and returns
 * Unit.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.limit.ui.LimitDeviceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthCardComposable implements Function2 {
    /**
     * The auth-card branch passes this as given, while the other branch ORs in 1 and runs the
     * result through updateChangedFlags.
     */
    public final int changedFlags;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;

    public AuthCardComposable(String str, String str2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.subtitle = str2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AuthCardKt.recomposeAuthCard(this.title, this.subtitle, this.onClick, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LimitDeviceScreenKt.settingItem(this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
