/*
 * Binds the settingitem layout by checking that all ten named children exist under a
 * RelativeLayout root; only the root is kept in the binding. The lookups run in a fixed order
 * inside a labelled block. The first null result breaks out of the block and becomes a
 * NullPointerException naming that resource.
 */
package com.telnerix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.common.R;

public final class SettingitemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public SettingitemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and is added by hand only when requested, so parent
    // is needed only in that case.
    View root = inflater.inflate(R.layout.settingitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingitemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    CheckBox rightcheck;
    FrameLayout rightlayout;
    Switch rightswitch;
    RelativeLayout rootlayout;
    TextView tvTitle;
    View underline;
    ImageView ivLefticon;
    ImageView ivRighticon;
    TextView tvLefttext;
    TextView tvRighttext;
    TextView tvSummary;
    int id;
    // Reaching the end of this block means every view was found. Any break skips the return and
    // goes to the error path with id still holding the failed lookup.
    missingId: {
      id = R.id.iv_lefticon;
      ivLefticon = ViewBindings.findChildViewById(rootView, id);
      if (ivLefticon == null) {
        break missingId;
      }

      id = R.id.iv_righticon;
      ivRighticon = ViewBindings.findChildViewById(rootView, id);
      if (ivRighticon == null) {
        break missingId;
      }

      id = R.id.rightcheck;
      rightcheck = ViewBindings.findChildViewById(rootView, id);
      if (rightcheck == null) {
        break missingId;
      }

      id = R.id.rightlayout;
      rightlayout = ViewBindings.findChildViewById(rootView, id);
      if (rightlayout == null) {
        break missingId;
      }

      id = R.id.rightswitch;
      rightswitch = ViewBindings.findChildViewById(rootView, id);
      if (rightswitch == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      rootlayout = (RelativeLayout) rootView;

      id = R.id.tv_lefttext;
      tvLefttext = ViewBindings.findChildViewById(rootView, id);
      if (tvLefttext == null) {
        break missingId;
      }

      id = R.id.tv_righttext;
      tvRighttext = ViewBindings.findChildViewById(rootView, id);
      if (tvRighttext == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Only the root is stored; the children that were found serve only to confirm the layout's
      // shape.
      return new SettingitemBinding(rootlayout);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing rightcheck
    // gives a name ending in id/rightcheck, which also shows that the two icons checked before it
    // were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
