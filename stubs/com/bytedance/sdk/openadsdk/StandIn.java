package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Part of the GroMore/Pangle stand-in: the plain placeholder that every stand-in ad shows, and the
 * main-looper timing of a "video" that plays for {@link #PLAY_MS}.
 */
public final class StandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** How long a stand-in video plays before it counts as watched to the end. */
    public static final long PLAY_MS = 5_000L;

    private StandIn() {
    }

    static TextView placeholder(Context context, String label) {
        TextView v = new TextView(context);
        v.setText(label);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.DKGRAY);
        v.setMinHeight(120);
        return v;
    }

    static void detach(View v) {
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    /** Calls onShow when the view is first attached to a window. */
    static void onFirstAttach(View v, Runnable onShow) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Full-screen video over the activity: onShow at once; a tap before {@link #PLAY_MS} closes it
     * early (onClose only); otherwise onEnd then onClose. Nothing runs once the activity is gone.
     * Returns the placeholder view.
     */
    static View playFullScreen(Activity activity, String label, Runnable onShow, Runnable onEnd, Runnable onClose) {
        View v = placeholder(activity, label + "\n(tap to close)");
        Runnable end = () -> {
            detach(v);
            if (activity.isFinishing() || activity.isDestroyed()) return;
            onEnd.run();
            onClose.run();
        };
        v.setOnClickListener(x -> {
            MAIN.removeCallbacks(end);
            detach(v);
            onClose.run();
        });
        activity.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        onShow.run();
        MAIN.postDelayed(end, PLAY_MS);
        return v;
    }
}
