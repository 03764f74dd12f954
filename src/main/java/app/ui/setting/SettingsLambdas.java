/*
 * Creates eight composable lambda singletons in the static initializer, each with a fixed key and
 * tracking off. Most bodies are static fields of SharedLambdas or SettingsComposables. Two come
 * from elsewhere: a shared ToolbarLambda instance and a value returned by
 * RecordNumberTextLambdaKt.
 */
package app.ui.setting;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    public static final ComposableLambda aboutLambda;
    public static final ComposableLambda navBarLambda;
    public static final ComposableLambda themeLambda;
    public static final ComposableLambda menuLambda;
    public static final ComposableLambda sheetLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda listItemLambda;
    public static final ComposableLambda toggleLambda;

    static {
        aboutLambda = ComposableLambdaKt.composableLambdaInstance(-1185931168, false, SharedLambdas.aboutContent);
        navBarLambda = ComposableLambdaKt.composableLambdaInstance(-16751680, false, ToolbarLambda.instance);
        // This body is fetched through a getter at class-load time, so it must already be
        // available when this class initializes.
        themeLambda = ComposableLambdaKt.composableLambdaInstance(221321766, false, RecordNumberTextLambdaKt.getRecordNumberTextLambda());
        menuLambda = ComposableLambdaKt.composableLambdaInstance(-1815608305, false, SettingsComposables.menuContent);
        sheetLambda = ComposableLambdaKt.composableLambdaInstance(1387376568, false, SettingsComposables.sheetContent);
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(-2134548777, false, SettingsComposables.dialogContent);
        listItemLambda = ComposableLambdaKt.composableLambdaInstance(-1361506826, false, SettingsComposables.listItemContent);
        toggleLambda = ComposableLambdaKt.composableLambdaInstance(-588464875, false, SettingsComposables.toggleContent);
    }
}
