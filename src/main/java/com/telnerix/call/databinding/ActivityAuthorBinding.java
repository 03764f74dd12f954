package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

/**
 * View binding for activity_author. It holds the LinearLayout root and the included toolbar.
 */
public final class ActivityAuthorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LayoutToolbarBinding layoutTitle;

    public ActivityAuthorBinding(@NonNull LinearLayout root,
                                  @NonNull LayoutToolbarBinding layoutTitle) {
        this.root = root;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_author
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityAuthorBinding its generated binding class.
     */
    @NonNull
    public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Inflated with attachToRoot false so root supplies layout params only. Attachment is done
        // below.
        View rootView = inflater.inflate(R.layout.activity_author, root, false);
        if (attachToRoot) {
            // attachToRoot true needs a non-null root, or this throws NullPointerException.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_author
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityAuthorBinding its generated binding class.
     */
    @NonNull
    public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityAuthorBinding its generated binding class.
     */
    @NonNull
    public static ActivityAuthorBinding bind(@NonNull View rootView) {
        // The required child view is looked up; if missing, its id is reported.
        int id;
        // layout_title is the only required view. Breaking out leaves id set to it for the error
        // message.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The found view becomes a separate toolbar binding, stored as layoutTitle.
            LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

            // ClassCastException if the root view is not a LinearLayout.
            return new ActivityAuthorBinding((LinearLayout) rootView
                    , binding_layoutTitle);
        }
        // Only reached when layout_title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
