package androidx.navigation.internal;

import app.store.AppSettings;
import app.store.DeviceLimitConfig;
import app.store.SettingsStore;

import com.telnerix.call.utils.ToastKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Tag 0 returns the result of NavControllerImpl.Np4Zo. Every other tag runs B4yQp and returns
 * Unit.
 */
public final class Lk9Xo_2 implements Function0 {

  public final int a9fZx;
  public final Function0 B4yQp;

  public Lk9Xo_2(int i, Function0 function0) {
    this.a9fZx = i;
    this.B4yQp = function0;
  }

  @Override
  public final Object invoke() {
    switch (this.a9fZx) {
      case 0:
        return NavControllerImpl.Np4Zo(this.B4yQp);
      case 1:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 2:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 3:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 4:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 5:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 6:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 7:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 8:
        // Atomically reset three device limit settings, then tell the user and run the callback
        MutableStateFlow settingsFlow = SettingsStore.getSettingsFlow();
        Object current;
        AppSettings settings;
        // The loop retries until compareAndSet succeeds against the value just read, so a
        // concurrent write to other settings is not lost. In Kotlin's copy$default mask, a set bit
        // keeps the existing field and a clear bit applies the passed value. -1073741825 clears
        // only bit 30, so the only new AppSettings field is the rebuilt DeviceLimitConfig.
        do {
          current = settingsFlow.getValue();
          settings = (AppSettings) current;
        } while (!settingsFlow.compareAndSet(current, AppSettings.copy$default(settings, false, false, false, false, false, false, false, false, false, false,
            false, false, null, 0, false, 0, 0, 0, false, false, false, false, false, false, false,
            null, 0, 0, null, null,
            DeviceLimitConfig.copy$default(settings.getDeviceLimitConfig(), false, 0, null, false, 0, null, false, 0, 0, false, 0, 0, 0, 0,
            null, null, 65527, null), null, -1073741825, null)));
        // This write uses the same pattern with mask 65534 (0xFFFE). Only bit 0 is clear, so only
        // the first DeviceLimitConfig argument, false, is applied.
        MutableStateFlow settingsFlow1 = SettingsStore.getSettingsFlow();
        Object current1;
        AppSettings settings1;
        do {
          current1 = settingsFlow1.getValue();
          settings1 = (AppSettings) current1;
        } while (!settingsFlow1.compareAndSet(current1, AppSettings.copy$default(settings1, false, false, false, false, false, false, false, false, false, false,
            false, false, null, 0, false, 0, 0, 0, false, false, false, false, false, false, false,
            null, 0, 0, null, null,
            DeviceLimitConfig.copy$default(settings1.getDeviceLimitConfig(), false, 0, null, false, 0, null, false, 0, 0, false, 0, 0, 0, 0,
            null, null, 65534, null), null, -1073741825, null)));
        // Mask 65471 (0xFFBF) clears only bit 6, so only the seventh argument, false, is applied.
        MutableStateFlow settingsFlow2 = SettingsStore.getSettingsFlow();
        Object current2;
        AppSettings settings2;
        do {
          current2 = settingsFlow2.getValue();
          settings2 = (AppSettings) current2;
        } while (!settingsFlow2.compareAndSet(current2, AppSettings.copy$default(settings2, false, false, false, false, false, false, false, false, false, false,
            false, false, null, 0, false, 0, 0, 0, false, false, false, false, false, false, false,
            null, 0, 0, null, null,
            DeviceLimitConfig.copy$default(settings2.getDeviceLimitConfig(), false, 0, null, false, 0, null, false, 0, 0, false, 0, 0, 0, 0,
            null, null, 65471, null), null, -1073741825, null)));
        // The toast appears only after all three writes have succeeded, and before B4yQp runs.
        ToastKt.toast("\u672c\u529f\u80fd\u5df2\u5173\u95ed,\u8bf7\u91cd\u65b0\u5f00\u542f");
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 9:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 10:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 11:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 12:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 13:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 14:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      case 15:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
      default:
        this.B4yQp.invoke();
        return Unit.INSTANCE;
    }
  }
}
