package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

/**
 * View binding for activity_draw_ad. It exposes only the ConstraintLayout root, although bind
 * requires two children.
 */
public final class ActivityDrawAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityDrawAdBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_draw_ad
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityDrawAdBinding its generated binding class.
     */
    @NonNull
    public static ActivityDrawAdBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Inflated without attaching so root contributes layout params only.
        View rootView = inflater.inflate(R.layout.activity_draw_ad, root, false);
        if (attachToRoot) {
            // A null root here, when attachToRoot is true, throws NullPointerException.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_draw_ad
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityDrawAdBinding its generated binding class.
     */
    @NonNull
    public static ActivityDrawAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityDrawAdBinding its generated binding class.
     */
    @NonNull
    public static ActivityDrawAdBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // ad_container and express_ad are checked in that order. The first missing one is named in
        // the exception.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.express_ad;
            Button expressAd = ViewBindings.findChildViewById(rootView, id);
            if (expressAd == null) {
                break missingId;
            }

            // Neither child found above is passed on; only the root is kept. ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityDrawAdBinding((ConstraintLayout) rootView);
        }
        // Reached only through a break, with id set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
