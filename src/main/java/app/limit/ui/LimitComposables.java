/*
 * Creates, once when the class loads, static ComposableLambda wrappers around composable bodies.
 * Each wrapper has a fixed key and is untracked (false). Callers such as CardActions take these
 * shared instances instead of allocating a lambda on each composition.
 */
package app.limit.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

//===========================================================
// 预创建的可组合 lambda 实例
//===========================================================
public abstract class LimitComposables {
    /**
     * The field name and the wrapped body differ here, since titleLambda wraps AddTimeSlotIcon.
     * Check the wrapped body, not the name, before reusing a field.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(478779626, false, AddTimeSlotIcon.INSTANCE);

    public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(-680308397, false, AddIconLambda.INSTANCE);

    public static final ComposableLambda navIconLambda = ComposableLambdaKt.composableLambdaInstance(1297882933, false, DeviceSwitchLambda.INSTANCE);

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1010915704, false, DeleteIconContent.INSTANCE);

    /**
     * Used as the label of the confirm TextButton in CardActions, so changing its body changes
     * that dialog button.
     */
    public static final ComposableLambda dialogButtonLambda = ComposableLambdaKt.composableLambdaInstance(976221936, false, DialogLambdaFactory.dialogButtonLambda);

    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(-1074186962, false, DialogLambdaFactory.confirmLambda);

    /**
     * Comes from ScreenLambdaFactory rather than DialogLambdaFactory, unlike the two fields above
     * it.
     */
    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(-93719479, false, ScreenLambdaFactory.cancelLambda);

}
