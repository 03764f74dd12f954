/*
 * Bundles ten small UI callbacks into one Function0. The constructor stores an opcode and two
 * untyped arguments, and invoke switches on the opcode, casts the arguments to the types that
 * branch expects and runs it. Each caller must pair an opcode with arguments of matching types: a
 * mismatch is not caught at construction and only fails as a ClassCastException when invoke runs.
 * The branches touch the clipboard, the shared settings flow in SettingsStore, Compose state
 * holders, the user view model and navigation. Every matched branch returns Unit, and any other
 * opcode throws IllegalArgumentException.
 */
package app.ui.setting;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavController;

import app.core2.CompositionLocals;
import app.store.AppSettings;
import app.store.NavBarConfig;
import app.store.SettingsStore;

import com.telnerix.call.data.RepeatType;
import com.telnerix.call.data.TaskPriority;
import com.telnerix.call.ui.common.FeedbackUrlKt;
import com.telnerix.call.ui.todo.TodoViewModel;
import com.telnerix.call.ui.user.UserViewModel;
import com.telnerix.call.utils.MMKVUtil;
import com.telnerix.call.utils.ToastKt;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionLambda implements Function0<Unit> {
    /**
     * Selects the branch in invoke; only 0 to 9 are handled.
     */
    public final int opcode;
    /**
     * Type and meaning depend on opcode, e.g. a ClipboardManager for 0, a SnapshotStateList of
     * pairs for 1, a State for 3.
     */
    public final Object firstArg;
    /**
     * Paired with firstArg per opcode, e.g. a callback for 1, an Activity for 2, a MutableState
     * for 3, 4, 6 and 7.
     */
    public final Object secondArg;

    public ActionLambda(int i, Object arg1, Object arg2) {
        this.opcode = i;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    // Runs one of several UI callbacks, selected by opcode.
    @Override
    public final Unit invoke() {
        int i = this.opcode;
        Object obj2 = this.secondArg;
        Object obj = this.firstArg;
        switch (i) {
            case 0:
                // Opcode 0 copies a fixed app-name string to the clipboard, then shows a toast
                // about what was copied.
                ClipboardManager clipboardManager = (ClipboardManager) obj;
                ((RecommendedApp) obj2).getClass();
                clipboardManager.setText(new AnnotatedString("老年桌面", CollectionsKt.emptyList()));
                ToastKt.toast("已复制应用名称 【老年桌面】，请前往应用商店搜索安装");
                return Unit.INSTANCE;
            case 1:
                // Opcode 1 splits a list of (Number, Boolean) pairs into two parallel lists in the
                // same order, so index k of both lists comes from the same pair.
                Iterable iterable = (SnapshotStateList) obj;
                Function0 function0 = (Function0) obj2;
                // The size hint is the collection size, or 10 if the iterable is not a Collection;
                // it only presizes the list.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((Number) ((Pair) it.next()).getFirst()).intValue()));
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList2.add((Boolean) ((Pair) it2.next()).getSecond());
                }
                // Example: pairs (2, true), (0, false) give NavBarConfig([2, 0], [true, false]).
                NavBarConfig navBarConfig = new NavBarConfig(arrayList, arrayList2);
                MutableStateFlow stateFlow = SettingsStore.getSettingsFlow();
                // Compare-and-set retry loop: if another writer replaces the flow's value between
                // getValue and compareAndSet, the copy is rebuilt from the newer value, so that
                // writer's changes are kept.
                while (true) {
                    Object value = stateFlow.getValue();
                    final AppSettings appSettings = (AppSettings) value;

                    // The copy keeps every field of appSettings except navBarConfig.
                    if (stateFlow.compareAndSet(value, appSettings.copy(
                            appSettings.getAgreePrivacy(), appSettings.getShowTips(), appSettings.getAutoCheckAppUpdate(), appSettings.getHasHuaWeiNotifyTips(),
                            appSettings.getHasHuaWeiAgreeNotify(), appSettings.getEnableService(), appSettings.getEnableFocusEnforceMode(), appSettings.getEnableAbFloatWindow(),
                            appSettings.getEnableCountDownAbFloatWindow(), appSettings.getEnableCountUpAbFloatWindow(), appSettings.getEnableFingerprint(), appSettings.getEnablePassword(),
                            appSettings.getPassword(), appSettings.getCountdownThresholdMinutes(), appSettings.getEnableStatusService(), appSettings.getBackgroundMusicSelectIndex(),
                            appSettings.getPageIndex(), appSettings.getLimitPageIndex(), appSettings.getExcludeFromRecents(), appSettings.getLog2FileSwitch(),
                            appSettings.getEnableAntiUninstall(), appSettings.getEnableForbidInstall(), appSettings.getKeepScreenOn(), appSettings.getEndPlayRing(),
                            appSettings.getEndPlayVibrate(), appSettings.getAdUnlockKeys(), appSettings.getFontSizeOption(), appSettings.getUpdateChannelOption(),
                            appSettings.getThemeConfig(), navBarConfig, appSettings.getDeviceLimitConfig(), appSettings.getFocusTimerConfig()))) {
                        // The callback runs only after the new settings have been published.
                        function0.invoke();
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                UserViewModel userViewModel = (UserViewModel) obj;
                Activity mainActivity = (Activity) obj2;
                // Opcode 2: with an empty stored token, bindListener is called instead of opening
                // the feedback page; otherwise the feedback URL is built and opened with a fixed
                // title.
                if (MMKVUtil.INSTANCE.getToken().length() == 0) {
                    userViewModel.bindListener(mainActivity);
                } else {
                    CompositionLocals.openUrl(mainActivity, FeedbackUrlKt.buildFeedbackUrl(FeedbackUrlKt.getUniversalFeedbackUrl()), "反馈建议");
                }
                return Unit.INSTANCE;
            case 3:
                State state = (State) obj;
                MutableState mutableState = (MutableState) obj2;
                // Only enablePassword is replaced, with false. Unlike opcode 1, this is a plain
                // setValue based on the State's value rather than the flow's, with no retry.
                AppSettings current = (AppSettings) state.getValue();
                SettingsStore.getSettingsFlow().setValue(current.copy(
                        current.getAgreePrivacy(), current.getShowTips(), current.getAutoCheckAppUpdate(), current.getHasHuaWeiNotifyTips(),
                        current.getHasHuaWeiAgreeNotify(), current.getEnableService(), current.getEnableFocusEnforceMode(), current.getEnableAbFloatWindow(),
                        current.getEnableCountDownAbFloatWindow(), current.getEnableCountUpAbFloatWindow(), current.getEnableFingerprint(), false,
                        current.getPassword(), current.getCountdownThresholdMinutes(), current.getEnableStatusService(), current.getBackgroundMusicSelectIndex(),
                        current.getPageIndex(), current.getLimitPageIndex(), current.getExcludeFromRecents(), current.getLog2FileSwitch(),
                        current.getEnableAntiUninstall(), current.getEnableForbidInstall(), current.getKeepScreenOn(), current.getEndPlayRing(),
                        current.getEndPlayVibrate(), current.getAdUnlockKeys(), current.getFontSizeOption(), current.getUpdateChannelOption(),
                        current.getThemeConfig(), current.getNavBarConfig(), current.getDeviceLimitConfig(), current.getFocusTimerConfig()));
                // The second state is cleared only after the settings have been written.
                mutableState.setValue(false);
                return Unit.INSTANCE;
            case 4:
                // Opcode 4 stores the chosen preset in the state and also passes it to
                // setPresetStyle, so both hold the same preset.
                ThemeInfo themeInfo = (ThemeInfo) obj;
                MutableState mutableState2 = (MutableState) obj2;
                mutableState2.setValue(themeInfo.getPreset());
                ThemeSettingsScreenKt.setPresetStyle(themeInfo.getPreset());
                return Unit.INSTANCE;
            // Opcode 5 first sets the filter to COLLECTION, then calls the second function with
            // null.
            case 5:
                ((Function1) obj).invoke(TodoViewModel.TaskFilter.COLLECTION);
                ((Function1) obj2).invoke((Object) null);
                return Unit.INSTANCE;
            // Opcode 6 stores the given RepeatType in the state.
            case 6:
                ((MutableState) obj2).setValue((RepeatType) obj);
                return Unit.INSTANCE;
            case 7:
                DayOfWeek dayOfWeek = (DayOfWeek) obj;
                MutableState mutableState3 = (MutableState) obj2;
                // Toggles membership: a day already present is removed, otherwise added, and a new
                // set is stored rather than the old one changed. Example: {MONDAY} with MONDAY
                // gives {}, with FRIDAY gives {MONDAY, FRIDAY}.
                mutableState3.setValue(((Set) mutableState3.getValue()).contains(dayOfWeek) ? SetsKt.minus((Set) mutableState3.getValue(), dayOfWeek) : SetsKt.plus((Set) mutableState3.getValue(), dayOfWeek));
                return Unit.INSTANCE;
            // Opcode 8 forwards the TaskPriority to the first function.
            case 8:
                ((Function1) obj).invoke((TaskPriority) obj2);
                return Unit.INSTANCE;
            case 9:
                UserViewModel viewModel = (UserViewModel) obj;
                NavController navController = (NavController) obj2;
                // Opcode 9 shows a fixed toast, refreshes the user, then pops the back stack.
                ToastKt.toast("注销成功");
                viewModel.refreshUser();
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                // Reached for any opcode outside 0 to 9.
                throw new IllegalArgumentException("ActionLambda opcode " + i);
        }
    }
}
