/*
 * Builds four composable lambdas once, when the class loads, each wrapping a content callback
 * under a fixed integer key with tracking off (the false argument). Three reuse singleton
 * callbacks directly, and the box lambda adapts a ColumnScope call to MembershipBenefitsContent.
 */
package cache;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ComposableCacheLambdas {

   public static final ComposableLambda rowLambda;

   public static final ComposableLambda boxLambda;
   public static final ComposableLambda columnLambda;

   public static final ComposableLambda textLambda;

  static {
    textLambda = ComposableLambdaKt.composableLambdaInstance(-355978847, false, AuthCardUpdater.INSTANCE);
    rowLambda = ComposableLambdaKt.composableLambdaInstance(-2062169535, false, ColumnSetter.INSTANCE);
    // The adapter forwards scope, composer and changed flags unchanged and returns Unit to satisfy
    // the Function3 contract.
    boxLambda = ComposableLambdaKt.composableLambdaInstance(-944702694, false, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
        MembershipBenefitsContent.INSTANCE.Content(scope, composer, changed);
        return Unit.INSTANCE;
    });
    columnLambda = ComposableLambdaKt.composableLambdaInstance(1705662232, false, PaymentButtonContent.instance);
  }
}
