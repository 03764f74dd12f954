package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zongjie.time.R;

/**
 * View binding for activity_base. Only the ConstraintLayout root is exposed, and no child ids are
 * required.
 */
public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityBaseBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_base
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityBaseBinding its generated binding class.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Inflated unattached, so root only supplies layout params.
        View rootView = inflater.inflate(R.layout.activity_base, root, false);
        if (attachToRoot) {
            // attachToRoot true with a null root throws NullPointerException.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_base
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityBaseBinding its generated binding class.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityBaseBinding its generated binding class.
     */
    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        // Null is rejected with message "rootView" even though the parameter is annotated
        // @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is a ConstraintLayout.
        return new ActivityBaseBinding((ConstraintLayout) rootView);
    }
}
