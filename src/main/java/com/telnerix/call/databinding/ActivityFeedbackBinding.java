/*
 * Wraps the feedback layout so callers reach its commit button, two text fields and the nested
 * toolbar binding as typed fields. Callers either inflate the layout, which then binds it, or bind
 * a root that is already inflated. bind resolves each required child by id in a fixed order and
 * fails on the first one that is absent. The fields are final and keep the views found at bind
 * time.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull EditText etFeedback, @NonNull EditText etPhone,
      @NonNull LayoutToolbarBinding layoutTitle) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etFeedback = etFeedback;
    this.etPhone = etPhone;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout parameters without attaching, so
    // attachment happens once, below, and only when asked for; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the missing view; if et_feedback
    // and et_phone are both absent, the message names et_feedback because it is checked first.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The toolbar view is bound through its own binding, and anything that call throws passes
      // straight out of this method.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      return new ActivityFeedbackBinding((LinearLayout) rootView, btCommit, etFeedback, etPhone,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
