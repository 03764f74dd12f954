/*
 * Creates five composable lambda singletons when the class is first loaded. Each one wraps content
 * from SharedLambdas or SettingsComposables under its own fixed key, with tracking disabled.
 * Callers read the static fields, so the same instances are reused rather than rebuilt.
 */
package app.ui.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsButtonLambdas {
    public static final ComposableLambda resetButtonLambda;
    public static final ComposableLambda saveButtonLambda;
    public static final ComposableLambda cancelButtonLambda;
    public static final ComposableLambda spacerLambda;
    public static final ComposableLambda titleLambda;

    static {
        // The first argument is the group key for that lambda; each field uses a distinct value,
        // and changing one changes its composition identity.
        resetButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1580380817, false, SharedLambdas.resetButtonContent);
        saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(-955687353, false, SettingsComposables.saveButtonContent);
        cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(291135085, false, SettingsComposables.cancelButtonContent);
        spacerLambda = ComposableLambdaKt.composableLambdaInstance(-1300873052, false, SettingsComposables.spacerContent);
        titleLambda = ComposableLambdaKt.composableLambdaInstance(821476750, false, SharedLambdas.titleContent);
    }
}
