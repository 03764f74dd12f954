/*
 * Screen-level counterpart of LimitComposables. It builds untracked ComposableLambda singletons
 * with fixed keys at class load. Some wrap INSTANCE objects and others wrap static fields of
 * ScreenLambdaFactory, DialogLambdaFactory and similar holders. Each key identifies its content to
 * the composer, so changing one makes that content count as new and drops any state it had
 * remembered.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

//===========================================================
// 页面级可组合 lambda 实例
//===========================================================
public abstract class LimitScreenComposables {
    /**
     * Five of these fields take their body from ScreenLambdaFactory, so edits there affect
     * backLambda, emptyLambda, searchLambda, sortLambda and resetLambda together.
     */
    public static final ComposableLambda backLambda = ComposableLambdaKt.composableLambdaInstance(-949396160, false, ScreenLambdaFactory.backLambda);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-873153056, false, HeaderLambdaFactory.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1336668019, false, FooterLambdaFactory.INSTANCE);
    /**
     * listLambda wraps SaveButtonContentLambda. The field name does not describe the body, so go
     * by the wrapped object.
     */
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(481482667, false, SaveButtonContentLambda.INSTANCE);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-350068694, false, ScreenLambdaFactory.emptyLambda);
    public static final ComposableLambda toggleLambda = ComposableLambdaKt.composableLambdaInstance(1514690300, false, DialogLambdaFactory.toggleLambda);
    /**
     * Wraps DeleteIconLambda2, a different body from LimitComposables.contentLambda, which wraps
     * DeleteIconContent.
     */
    public static final ComposableLambda deleteLambda = ComposableLambdaKt.composableLambdaInstance(-744099411, false, DeleteIconLambda2.INSTANCE);
    public static final ComposableLambda saveLambda = ComposableLambdaKt.composableLambdaInstance(-275196475, false, SaveLambdaFactory.INSTANCE);
    public static final ComposableLambda searchLambda = ComposableLambdaKt.composableLambdaInstance(917273049, false, ScreenLambdaFactory.searchLambda);
    public static final ComposableLambda sortLambda = ComposableLambdaKt.composableLambdaInstance(1202279023, false, ScreenLambdaFactory.sortLambda);
    public static final ComposableLambda resetLambda = ComposableLambdaKt.composableLambdaInstance(487813994, false, ScreenLambdaFactory.resetLambda);

}
