package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zongjie.time.R;

/**
 * View binding for activity_app_user_permission. Only the LinearLayout root is exposed, and no
 * child ids are required.
 */
public final class ActivityAppUserPermissionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ActivityAppUserPermissionBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_app_user_permission
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityAppUserPermissionBinding its generated binding class.
     */
    @NonNull
    public static ActivityAppUserPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Inflated unattached so root only supplies layout params.
        View rootView = inflater.inflate(R.layout.activity_app_user_permission, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true throws NullPointerException here.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_app_user_permission
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityAppUserPermissionBinding its generated binding class.
     */
    @NonNull
    public static ActivityAppUserPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityAppUserPermissionBinding its generated binding class.
     */
    @NonNull
    public static ActivityAppUserPermissionBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, with "rootView" as the message, despite the @NonNull
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any LinearLayout root binds. Another root type throws ClassCastException.
        return new ActivityAppUserPermissionBinding((LinearLayout) rootView);
    }
}
