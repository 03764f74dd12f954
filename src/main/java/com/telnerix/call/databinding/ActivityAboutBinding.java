/*
 * Holds typed references to the views of the activity_about layout, so callers need no repeated
 * findViewById calls. Both inflate overloads lead into bind. bind looks up every required child by
 * id and binds the nested toolbar. It then either builds the binding or throws, naming the first
 * id it could not find. Once built, the binding's fields are final, and getRoot returns the same
 * LinearLayout that bind received.
 */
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
 * Exposes seven UITextView rows and the toolbar binding; views that bind requires but that are not
 * needed later get no field.
 */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LayoutToolbarBinding layoutTitle;

    @NonNull
    public final UITextView tvAbout;

    @NonNull
    public final UITextView tvDelete;

    @NonNull
    public final UITextView tvLianxi;

    @NonNull
    public final UITextView tvMarket;

    @NonNull
    public final UITextView tvPrivacy;

    @NonNull
    public final UITextView tvProtocol;

    @NonNull
    public final UITextView tvQq;

    public ActivityAboutBinding(@NonNull LinearLayout root,
                                 @NonNull LayoutToolbarBinding layoutTitle,
                                 @NonNull UITextView tvAbout,
                                 @NonNull UITextView tvDelete,
                                 @NonNull UITextView tvLianxi,
                                 @NonNull UITextView tvMarket,
                                 @NonNull UITextView tvPrivacy,
                                 @NonNull UITextView tvProtocol,
                                 @NonNull UITextView tvQq) {
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.tvAbout = tvAbout;
        this.tvDelete = tvDelete;
        this.tvLianxi = tvLianxi;
        this.tvMarket = tvMarket;
        this.tvPrivacy = tvPrivacy;
        this.tvProtocol = tvProtocol;
        this.tvQq = tvQq;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the field set in the constructor, so the value stays the same for the life of
        // this binding.
        return root;
    }

    /**
     * Inflate and bind activity_about
     *
     * @param    inflater        the LayoutInflater.
     * @param    root            the root ViewGroup.
     * @param    attachToRoot    true if you want to attach it to your root, false otherwise.
     * @return ActivityAboutBinding its generated binding class.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // attaching the view. Attachment is done just below, so bind always receives the inflated
        // layout's own root and not the parent.
        View rootView = inflater.inflate(R.layout.activity_about, root, false);
        if (attachToRoot) {
            // When attachToRoot is true, root must be non-null, or this call throws
            // NullPointerException.
            root.addView(rootView);
        }

        return bind(rootView);
    }

    /**
     * Inflate and bind activity_about
     *
     * @param    inflater        the LayoutInflater.
     * @return ActivityAboutBinding its generated binding class.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given root view to a new binding.
     *
     * @param    rootView that will be bound.
     * @return ActivityAboutBinding its generated binding class.
     */
    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // In this labeled block, a break jumps past the return to the error code below. At that
        // point id still holds the id that was just looked up, so the exception names exactly the
        // child that failed.
        missingId: {
            // ad_container, tv2 and tv_beian must all exist for binding to succeed, even though
            // none of them is kept as a field.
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
            LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_about;
            UITextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_beian;
            UITextView tvBeian = ViewBindings.findChildViewById(rootView, id);
            if (tvBeian == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            UITextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_lianxi;
            UITextView tvLianxi = ViewBindings.findChildViewById(rootView, id);
            if (tvLianxi == null) {
                break missingId;
            }

            id = R.id.tv_market;
            UITextView tvMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvMarket == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            UITextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            UITextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_qq;
            UITextView tvQq = ViewBindings.findChildViewById(rootView, id);
            if (tvQq == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout. The
            // constructor arguments follow the field order.
            return new ActivityAboutBinding((LinearLayout) rootView
            , binding_layoutTitle
            , tvAbout
            , tvDelete
            , tvLianxi
            , tvMarket
            , tvPrivacy
            , tvProtocol
            , tvQq);
        }
        // Example: if tv_qq is absent, id is R.id.tv_qq, and the message ends with its full
        // resource name in package:id/tv_qq form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
