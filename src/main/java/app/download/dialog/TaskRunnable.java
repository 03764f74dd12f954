/*
 * Runnable that does one of many small jobs, picked by kind, on an untyped payload that run casts
 * to the type that kind expects. Kind 0 resumes a download, 1 deletes a file, 2 builds and shows a
 * toast for a text, and 3 and 4 hide a WindowToast. Higher kinds send a splash-ad win notice,
 * render a draw ad, run a feed task, or release listeners and references held by ad wrappers. A
 * payload of the wrong type for its kind makes the cast in run throw ClassCastException.
 */
package app.download.dialog;

import util.AppNameResolver;
import util.AuthCardUpdater;
import util.CardContentLambdas;
import util.ClickHandler;
import util.NavigationBarContentLambda;
import util.TaskDispatcher;
import util.WindowToast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.downloader.core.Downloader;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import ad.gdt.nativeadapter.SplashAdHolder;

import app.ks.ads.BridgeAdapter;
import app.ks.ads.DevicePermissionInfo;
import app.ks.ads.FeedAdTask;
import app.ks.ads.InterstitialAdListener;
import app.ks.ads.KsAdWrapper;
import app.ks.ads.KsFullVideoAdListener;
import app.ks.ads.KsVideoAdWrapper;
import app.ks.ads.RewardAdHolder;

import java.io.File;
import java.lang.ref.WeakReference;

public final class TaskRunnable implements Runnable
{
    /**
     * Selects the branch in run; any value outside 0 to 12 falls to the default, which treats
     * payload as a RewardAdHolder.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; its type is fixed by kind and is only checked when run
     * casts it.
     */
    public final Object payload;

    public TaskRunnable(Object payload, int kind)
    {
        this.kind = kind;

        this.payload = payload;
    }

    /**
     * Constructor for kind 2: the text becomes the toast message.
     */
    public TaskRunnable(CharSequence text)
    {
        this.kind = 2;
        // Touches the default instance so its class is initialized
        ClickHandler unused = ClickHandler.defaultInstance;

        this.payload = text;
    }

    @Override
    public final void run()
    {
        switch(kind) {
            case 0:
            {
                DeleteDialogClickListener listener = (DeleteDialogClickListener) payload;
                // Undoes the pause issued by DeleteDialogClickListener, using the id of the same
                // DownloadInfo.
                Downloader.getInstance(listener.activity).resume(listener.downloadInfo.getId());
                break;
            }
            case 1:
            {
                File file = (File) payload;
                // A failed delete is only logged; no exception is raised and the delete is not
                // retried.
                if (!file.delete()) {
                    Log.e("LogUtils", "delete " + file + " failed!");
                }
                break;
            }
            case 2:
            {
                TaskDispatcher.post(new AuthCardUpdater(1));

                ClickHandler instance = ClickHandler.defaultInstance;
                CardContentLambdas manager;
                // Picks how the toast is shown. With notifications on and no overlay permission it
                // uses a NavigationBarContentLambda. With overlay permission it uses a WindowToast
                // of kind 1 as an application overlay, whatever the notification state. Otherwise
                // it uses a WindowToast of kind 0.
                if (NotificationManagerCompat.from(AppNameResolver.getContext()).areNotificationsEnabled()
                    && !Settings.canDrawOverlays(AppNameResolver.getContext())) {
                    manager = new NavigationBarContentLambda(instance);
                } else if (Settings.canDrawOverlays(AppNameResolver.getContext())) {
                    WindowToast windowToast = new WindowToast(instance, 1);
                    manager = windowToast;
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    windowToast.layoutParams = params;
                    windowToast.windowManager = (WindowManager) AppNameResolver.getContext().getSystemService(Context.WINDOW_SERVICE);
                    // Setting the type after the params are stored still takes effect, because the
                    // toast holds this same params object.
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    manager = new WindowToast(instance, 0);
                }

                // Keeps the chosen toast in a shared static field through a weak reference, so
                // that field alone does not keep it alive.
                ClickHandler.currentToast = new WeakReference<>(manager);

                final CharSequence text = (CharSequence) payload;
                View view;
                // A custom view is inflated only when at least one of the handler's four icon
                // slots holds a drawable; otherwise view stays null and the toast's own view is
                // used below.
                if ("dark".equals(null) || "light".equals(null)
                    || manager.handler.icons[0] != null || manager.handler.icons[1] != null
                    || manager.handler.icons[2] != null || manager.handler.icons[3] != null) {
                    view = ((LayoutInflater) AppNameResolver.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(2131493227, null);
                    TextView textView = (TextView) view.findViewById(android.R.id.message);
                    if ("dark".equals(null)) {
                        ((GradientDrawable) view.getBackground().mutate()).setColor(Color
                            .parseColor("#BB000000"));
                        textView.setTextColor(Color.WHITE);
                    }

                    textView.setText(text);
                    // Each non-null icon becomes the background of its own view in the inflated
                    // layout and that view is made visible; empty slots leave their views as the
                    // layout defines them.
                    if (manager.handler.icons[0] != null) {
                        View iconView = view.findViewById(2131297736);
                        ViewCompat.setBackground(iconView, manager.handler.icons[0]);
                        iconView.setVisibility(View.VISIBLE);
                    }

                    if (manager.handler.icons[1] != null) {
                        View iconView = view.findViewById(2131297738);
                        ViewCompat.setBackground(iconView, manager.handler.icons[1]);
                        iconView.setVisibility(View.VISIBLE);
                    }

                    if (manager.handler.icons[2] != null) {
                        View iconView = view.findViewById(2131297737);
                        ViewCompat.setBackground(iconView, manager.handler.icons[2]);
                        iconView.setVisibility(View.VISIBLE);
                    }

                    if (manager.handler.icons[3] != null) {
                        View iconView = view.findViewById(2131297735);
                        ViewCompat.setBackground(iconView, manager.handler.icons[3]);
                        iconView.setVisibility(View.VISIBLE);
                    }
                } else {
                    view = null;
                }

                if (view != null) {
                    manager.view = view;
                    manager.toast.setView(view);
                    manager.prepareView();
                } else {
                    // Reuses the toast's existing view when it contains a message TextView; if it
                    // does not, a fresh layout is inflated and set on the toast, and the text
                    // lookup below then searches that layout.
                    View existingView = manager.toast.getView();
                    manager.view = existingView;
                    if (existingView == null || existingView.findViewById(android.R.id.message) == null) {
                        manager.view = ((LayoutInflater) AppNameResolver.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(2131493227, null);
                        manager.toast.setView(manager.view);
                    }

                    ((TextView) manager.view.findViewById(android.R.id.message)).setText(text);
                    manager.prepareView();
                }

                // Shown only after one of the two branches above has set the view, the text and
                // called prepareView.
                manager.show();
                break;
            }
            case 3:
                // Kinds 3 and 4 both hide the WindowToast given as payload.
                WindowToast manager3 = (WindowToast) payload;
                manager3.hide();
                break;
            case 4:
                WindowToast manager4 = (WindowToast) payload;
                manager4.hide();
                break;
            case 5:
                SplashAdHolder adHolder = (SplashAdHolder) payload;
                // Sends the win notice with the holder's CPM narrowed to int by the cast.
                adHolder.ad.sendWinNotification((int) adHolder.getCpm());
                break;
            case 6:
            {
                KsAdWrapper wrapper = (KsAdWrapper) payload;
                // Renders only when a draw ad exists and the weakly held context is still alive;
                // otherwise no render result is reported.
                if (wrapper.drawAd != null) {
                    Context ctx = (Context) wrapper.contextRef.get();
                    if (ctx != null) {
                        wrapper.drawView = wrapper.drawAd.getDrawView(ctx);
                        wrapper.notifyRenderSuccess(wrapper.adSlot.getWidth(), wrapper.adSlot.getHeight());
                    }
                }
                break;
            }
            case 7:
            {
                KsVideoAdWrapper wrapper = (KsVideoAdWrapper) payload;
                wrapper.release();
                break;
            }
            case 8:
                FeedAdTask task = (FeedAdTask) payload;
                task.execute();
                break;
            case 9:
                BridgeAdapter mBridge = (BridgeAdapter) payload;
                mBridge.release();
                break;
            case 10:
                KsFullVideoAdListener ksFullVideoAdListener = (KsFullVideoAdListener) payload;
                // Logs the destroy, then detaches the interaction listener and clears the field; a
                // null ad skips the clearing, so a repeated run only writes the log line.
                MediationApiLog.i("TMe", "ks_" + "KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = ksFullVideoAdListener.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    ksFullVideoAdListener.fullScreenVideoAd = null;
                }
                break;
            case 11:
                DevicePermissionInfo devicePermissionInfo = (DevicePermissionInfo) payload;
                devicePermissionInfo.release();
                break;
            case 12:
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) payload;
                // Clears the interstitial ad the same way as kind 10, but without logging.
                KsInterstitialAd ksInterstitialAd = interstitialAdListener.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialAdListener.interstitialAd = null;
                }
                break;
            default:
                // Covers kind 13 and any other unmatched value, clearing the reward ad's listener
                // and reference the same way.
                RewardAdHolder rewardAdHolder = (RewardAdHolder) payload;
                KsRewardVideoAd ksRewardVideoAd = rewardAdHolder.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardAdHolder.rewardVideoAd = null;
                }
                break;
        }
    }
}
