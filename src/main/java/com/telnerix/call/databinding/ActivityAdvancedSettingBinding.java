package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.common.view.UITextView;
import com.zongjie.time.R;

/**
 * View binding for activity_advanced_setting. It exposes the toolbar and two text views; the root
 * must be a LinearLayout.
 */
public final class ActivityAdvancedSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LayoutToolbarBinding layoutTitle;

    @NonNull
    public final UITextView tvReport;

    @NonNull
    public final UITextView tvSwitch;

    public ActivityAdvancedSettingBinding(@NonNull LinearLayout root,
                                 @NonNull LayoutToolbarBinding layoutTitle,
                                 @NonNull UITextView tvReport,
                                 @NonNull UITextView tvSwitch) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.tvReport = tvReport;
        this.tvSwitch = tvSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflate and bind activity_advanced_setting
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityAdvancedSettingBinding its generated binding class.
     */
    @NonNull
    public static ActivityAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Inflated without attaching so root only contributes layout params. Attachment happens
        // below when requested.
        View rootView = inflater.inflate(R.layout.activity_advanced_setting, root, false);
        if (attachToRoot) {
            // attachToRoot true with a null root throws NullPointerException.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_advanced_setting
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityAdvancedSettingBinding its generated binding class.
     */
    @NonNull
    public static ActivityAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityAdvancedSettingBinding its generated binding class.
     */
    @NonNull
    public static ActivityAdvancedSettingBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // The lookups run in order. The first null breaks out with id set to that view, which the
        // exception then reports.
        missingId: {
            // ad_container and tv2 are required for bind to succeed, but the binding holds no
            // reference to them.
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The layout_title view is wrapped in its own toolbar binding.
            LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_report;
            UITextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            UITextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitch == null) {
                break missingId;
            }

            // ClassCastException if the root view is not a LinearLayout.
            return new ActivityAdvancedSettingBinding((LinearLayout) rootView
                    , binding_layoutTitle
                    , tvReport
                    , tvSwitch);
        }
        // Reached only through a break. id names the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
