/*
 * Puts sixteen composable calls behind one Function2, selected by the case number in a9fZx; each
 * needs a single captured object plus an int. When invoked with a Composer and a boxed Integer, a
 * branch casts c3T8v to its expected type and calls the target. Cases 0 to 6, 13 and 14 pass the
 * Integer through and return the helper's result. Cases 7 to 12 and the default drop it, compute
 * flags from B4yQp and return Unit.INSTANCE.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import app.usage.MonthlyStatsContentKt;
import app.usage.WeeklyStatsContentKt;
import app.usage.YearlyStatsComposables;

import com.telnerix.call.model.MonthlyStats;
import com.telnerix.call.model.WeeklyStats;
import com.telnerix.call.model.YearlyStats;
import com.telnerix.call.ui.appusage.MonthUsageViewModel;
import com.telnerix.call.ui.appusage.WeekUsageViewModel;
import com.telnerix.call.ui.appusage.YearUsageViewModel;
import com.telnerix.call.ui.components.compose_emoji_picker.domain.model.EmojiCategory;
import com.telnerix.call.ui.components.compose_emoji_picker.presentation.EmojiPickerKt;
import com.telnerix.call.ui.limit.LimitAppViewModel;
import com.telnerix.call.utils.update.UpdateStatus;
import com.telnerix.call.utils.update.UpdateStatusKt;

import app.limit.ui.LimitAppScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class c3T8v implements Function2 {
    /**
     * Int handed to the target. It is passed unchanged in the pass-through cases; in the others
     * its lowest bit is set and it goes through updateChangedFlags, so B4yQp = 2 yields
     * updateChangedFlags(3).
     */
    public final int B4yQp;
    // selects which composable the call is forwarded to
    public final int a9fZx;
    /**
     * The only captured argument. Its type differs per case (transition, Modifier, Function3, view
     * model, stats record and others) and is checked only by the cast in invoke, where a mismatch
     * throws ClassCastException.
     */
    public final Object c3T8v;

    /**
     * Parameter order is the captured object, then the int for the target, then the case number
     * last.
     */
    public c3T8v(Object obj, int i, int i2) {
        this.a9fZx = i2;
        this.c3T8v = obj;
        this.B4yQp = i;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. Both casts run before any target, so a
     * null obj2 throws NullPointerException whichever case is set.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a9fZx) {
            // In every pass-through case the stored int comes right after the captured object,
            // followed by the Composer, with the Integer from invoke last.
            case 0:
                InfiniteTransition infiniteTransition = (InfiniteTransition) this.c3T8v;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return InfiniteTransition.a9fZx(infiniteTransition, this.B4yQp, composer, intValue);
            case 1:
                Modifier modifier = (Modifier) this.c3T8v;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return BoxKt.a9fZx(modifier, this.B4yQp, composer2, intValue2);
            case 2:
                Function3 function3 = (Function3) this.c3T8v;
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                // The cast is to a raw Function3, so its parameter types are not checked here.
                return LazySaveableStateHolderKt.c3T8v(function3, this.B4yQp, composer3, intValue3);
            case 3:
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) this.c3T8v;
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return PagerLazyLayoutItemProvider.a9fZx(pagerLazyLayoutItemProvider, this.B4yQp, composer4, intValue4);
            case 4:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.c3T8v;
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                return CoreTextFieldKt.T5yQk(textFieldSelectionManager, this.B4yQp, composer5, intValue5);
            case 5:
                TextLinkScope textLinkScope = (TextLinkScope) this.c3T8v;
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return TextLinkScope.p9RnX(textLinkScope, this.B4yQp, composer6, intValue6);
            case 6:
                DialogNavigator dialogNavigator = (DialogNavigator) this.c3T8v;
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                return DialogHostKt.B4yQp(dialogNavigator, this.B4yQp, composer7, intValue7);
            case 7:
                MonthUsageViewModel monthUsageViewModel = (MonthUsageViewModel) this.c3T8v;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In cases 7 to 12 the Integer from invoke is unboxed and then ignored. The flags
                // come from B4yQp with bit 0 forced on (4 becomes 5, 5 stays 5), and the branch
                // returns Unit.INSTANCE rather than the composable's result.
                MonthlyStatsContentKt.MonthlyStatsContent(monthUsageViewModel, composer8, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 8:
                MonthlyStats monthlyStats = (MonthlyStats) this.c3T8v;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 7 and 8 both call into MonthlyStatsContentKt but need different captured
                // types, a MonthUsageViewModel versus a MonthlyStats, so the case number must
                // match what was captured.
                MonthlyStatsContentKt.MonthlyAppUsageCard(monthlyStats, composer9, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 9:
                WeekUsageViewModel weekUsageViewModel = (WeekUsageViewModel) this.c3T8v;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The weekly and yearly cases follow the monthly pairing: odd numbers 7, 9 and 11
                // take a view model, and even numbers 8, 10 and 12 take a stats record.
                WeeklyStatsContentKt.WeeklyStatsContent(weekUsageViewModel, composer10, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 10:
                WeeklyStats weeklyStats = (WeeklyStats) this.c3T8v;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                WeeklyStatsContentKt.WeeklyAppUsageCard(weeklyStats, composer11, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 11:
                YearUsageViewModel yearUsageViewModel = (YearUsageViewModel) this.c3T8v;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                YearlyStatsComposables.YearlyStatsContent(yearUsageViewModel, composer12, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 12:
                YearlyStats yearlyStats = (YearlyStats) this.c3T8v;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                YearlyStatsComposables.YearlyAppUsageCard(yearlyStats, composer13, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
            case 13:
                EmojiCategory emojiCategory = (EmojiCategory) this.c3T8v;
                Composer composer14 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                // Cases 13 and 14 return to the pass-through form, handing the Integer from invoke
                // on and returning the helper's own value.
                return EmojiPickerKt.Zy7Wt(emojiCategory, this.B4yQp, composer14, intValue8);
            case 14:
                UpdateStatus updateStatus = (UpdateStatus) this.c3T8v;
                Composer composer15 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                return UpdateStatusKt.a9fZx(updateStatus, this.B4yQp, composer15, intValue9);
            // Any number outside 0 to 14 lands here. obj2 is checked with getClass instead of
            // intValue, which throws NullPointerException on null in the same way.
            default:
                LimitAppViewModel limitAppViewModel = (LimitAppViewModel) this.c3T8v;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                LimitAppScreenKt.LimitAppScreen(limitAppViewModel, composer16, RecomposeScopeImplKt.updateChangedFlags(this.B4yQp | 1));
                return Unit.INSTANCE;
        }
    }
}
