package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telnerix.common.view.UIButton;
import com.zongjie.time.R;

/**
 * View binding for activity_app_list. The root must be a RelativeLayout, and field names differ
 * from ids: okButton is R.id.ok and recyclerView is R.id.rv.
 */
public final class ActivityAppListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LayoutToolbarBinding layoutTitle;

    @NonNull
    public final UIButton okButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final WaveSideBar sideBar;

    public ActivityAppListBinding(@NonNull RelativeLayout root,
                                   @NonNull LayoutToolbarBinding layoutTitle,
                                   @NonNull UIButton okButton,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull WaveSideBar sideBar) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.okButton = okButton;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_app_list
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityAppListBinding its generated binding class.
     */
    @NonNull
    public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Inflated without attaching, so the XML root gets root's layout params. The view is
        // attached below only if attachToRoot is true.
        View rootView = inflater.inflate(R.layout.activity_app_list, root, false);
        if (attachToRoot) {
            // Requires a non-null root when attachToRoot is true.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_app_list
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityAppListBinding its generated binding class.
     */
    @NonNull
    public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityAppListBinding its generated binding class.
     */
    @NonNull
    public static ActivityAppListBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // Every break lands after this block with id holding the lookup that returned null.
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The toolbar found under layout_title gets its own binding object.
            LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

            id = R.id.ok;
            UIButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
            if (sideBar == null) {
                break missingId;
            }

            // Throws ClassCastException when the root view is not a RelativeLayout.
            return new ActivityAppListBinding((RelativeLayout) rootView
                    , binding_layoutTitle
                    , okButton
                    , recyclerView
                    , sideBar);
        }
        // Builds the message from the resource name of the missing id, such as
        // "package:id/side_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
