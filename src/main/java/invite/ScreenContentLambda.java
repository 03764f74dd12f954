/*
 * One Function2 class that stands in for five composable call sites, picked by kind, and replays
 * the chosen screen or dialog with three stored arguments. The Compose runtime calls invoke with a
 * Composer. Each branch casts the three stored arguments to the types its target expects and
 * passes the stored changedBits with bit 0 set. A cast fails with ClassCastException if the
 * arguments were stored for a different kind.
 */
package invite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnerix.call.data.RepeatPattern;
import com.telnerix.call.data.TimeRange;
import com.telnerix.call.ui.MainActivity;
import com.telnerix.call.ui.MainViewModel;
import com.telnerix.call.ui.todo.TodoViewModel;
import com.telnerix.call.ui.todo.search.TodoSearchViewModel;

import app.ui.setting.QuestionAndPermissionScreenKt;
import app.limit.ui2.AppRecommendationScreenWrapperLambda;
import app.limit.ui2.AppScreens;
import app.main.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Changed flags recorded when the original call was made. They are reused on each replay in
     * place of the int that invoke receives.
     */
    public final int changedBits;
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The changed flags come fourth and kind fifth, the reverse of the field order above.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // OR-ing in 1 sets the force-recompose bit before updateChangedFlags adjusts the
                // flags. For example, stored bits of 6 become 7, so the card runs its body again
                // instead of skipping.
                InviteScreenKt.CommissionLevelCard((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                AppRecommendationScreenWrapperLambda.RecommendationScreen((TimeRange) this.firstArg, (Function0) this.secondArg, (Function1) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                QuestionAndPermissionScreenKt.QuestionAndPermissionScreen((MainActivity) this.firstArg, (MainViewModel) this.secondArg, (Function0) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                AppHelpers.RepeatPatternDialog((RepeatPattern) this.firstArg, (Function1) this.secondArg, (Function0) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                AppScreens.TodoSearchScreen((Function0) this.firstArg, (TodoSearchViewModel) this.secondArg, (TodoViewModel) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
