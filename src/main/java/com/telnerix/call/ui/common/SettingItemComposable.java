/*
 * Captures the arguments of one of three composable calls so they can be replayed later as a
 * two-argument function over a Composer and an Integer. Each constructor fixes kind and spreads
 * its parameters over the same generic fields, and invoke casts them back to the types that
 * constructor stored. Kind 0 recomposes a setting item, kind 1 a list item picker, and kind 2
 * calls the limit-device overlay content directly and returns Unit.
 */
package com.telnerix.call.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import app.call.floating.LimitDeviceOverlayKt;

import com.telnerix.call.ui.common.numberpicker.ListItemPickerKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingItemComposable implements Function2 {
    public final long value;
    public final int changedFlags;
    /**
     * Holds a String for kinds 0 and 2 and a Modifier for kind 1, so a cast in invoke must match
     * the constructor that set kind.
     */
    public final Object first;
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * A Function0 for kinds 0 and 2 but a Function1 for kind 1, which is why it is declared with
     * the common Function type.
     */
    public final Function fourth;
    public final int number;
    public final Object second;
    public final Object sixth;
    public final Object third;
    public final Object fifth;

    public SettingItemComposable(String str, String str2, String str3, Function0 function0, long j, int i, Function1 function1, Function1 function12, int i2) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = function0;
        this.value = j;
        this.number = i;
        this.fifth = function1;
        this.sixth = function12;
        this.changedFlags = i2;
    }

    /**
     * The image vector goes into sixth and the second callback into fifth, the reverse of
     * parameter order; case 0 reads them back from those same slots.
     */
    public SettingItemComposable(String str, String str2, String str3, Function0 function0, ImageVector imageVector, long j, Function0 function02, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = function0;
        this.sixth = imageVector;
        this.value = j;
        this.fifth = function02;
        this.number = i;
        this.changedFlags = i2;
    }

    /**
     * Third stays an Object and reaches the picker without a cast, so it accepts any value,
     * including null.
     */
    public SettingItemComposable(Modifier modifier, Function1 function1, Object obj, Function1 function12, long j, List list, TextStyle textStyle, int i, int i2) {
        this.kind = 1;
        this.first = modifier;
        this.second = function1;
        this.third = obj;
        this.fourth = function12;
        this.value = j;
        this.fifth = list;
        this.sixth = textStyle;
        this.number = i;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SettingItemKt.recomposeSettingItem((String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, (ImageVector) this.sixth, this.value, (Function0) this.fifth, this.number, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ListItemPickerKt.recomposeListItemPicker((Modifier) this.first, (Function1) this.second, this.third, (Function1) this.fourth, this.value, (List) this.fifth, (TextStyle) this.sixth, this.number, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            // Only the first constructor sets kind 2, so the slots cast here always hold String,
            // Function0 and Function1 values or null.
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LimitDeviceOverlayKt.contentComponent((String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, this.value, this.number, (Function1) this.fifth, (Function1) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
