/*
 * Binds the report switch screen and keeps only its LinearLayout root; the three row layouts, nine
 * switches and three labels are reached through that root. bind checks sixteen ids in order,
 * starting with the nested toolbar, and throws naming the first missing one, so it also acts as a
 * shape check on the inflated layout.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivityReportSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityReportSwitchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the view is added at most once; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so when several ids are absent the earliest is reported; if
    // ll_turn and tv_turn are both missing, ll_turn is named.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The toolbar is bound first, so a problem inside the toolbar layout is raised before any of
      // this screen's own ids are checked.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.ll_read_screen;
      // Each lookup's declared class is applied by an implicit cast on assignment, so a view of
      // another class under one of these ids throws ClassCastException rather than being reported
      // as a missing id.
      LinearLayout llReadScreen = ViewBindings.findChildViewById(rootView, id);
      if (llReadScreen == null) {
        break missingId;
      }

      id = R.id.ll_report_num;
      LinearLayout llReportNum = ViewBindings.findChildViewById(rootView, id);
      if (llReportNum == null) {
        break missingId;
      }

      id = R.id.ll_turn;
      LinearLayout llTurn = ViewBindings.findChildViewById(rootView, id);
      if (llTurn == null) {
        break missingId;
      }

      id = R.id.switch_read_screen;
      Switch switchReadScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchReadScreen == null) {
        break missingId;
      }

      id = R.id.switch_report_app;
      Switch switchReportApp = ViewBindings.findChildViewById(rootView, id);
      if (switchReportApp == null) {
        break missingId;
      }

      id = R.id.switch_report_num;
      Switch switchReportNum = ViewBindings.findChildViewById(rootView, id);
      if (switchReportNum == null) {
        break missingId;
      }

      id = R.id.switch_report_otherapp;
      Switch switchReportOtherapp = ViewBindings.findChildViewById(rootView, id);
      if (switchReportOtherapp == null) {
        break missingId;
      }

      id = R.id.switch_report_qq;
      Switch switchReportQq = ViewBindings.findChildViewById(rootView, id);
      if (switchReportQq == null) {
        break missingId;
      }

      id = R.id.switch_report_sms;
      Switch switchReportSms = ViewBindings.findChildViewById(rootView, id);
      if (switchReportSms == null) {
        break missingId;
      }

      id = R.id.switch_report_time;
      Switch switchReportTime = ViewBindings.findChildViewById(rootView, id);
      if (switchReportTime == null) {
        break missingId;
      }

      id = R.id.switch_report_wx;
      Switch switchReportWx = ViewBindings.findChildViewById(rootView, id);
      if (switchReportWx == null) {
        break missingId;
      }

      id = R.id.switch_turn;
      Switch switchTurn = ViewBindings.findChildViewById(rootView, id);
      if (switchTurn == null) {
        break missingId;
      }

      id = R.id.tv_read_screen;
      TextView tvReadScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvReadScreen == null) {
        break missingId;
      }

      id = R.id.tv_report_num;
      TextView tvReportNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNum == null) {
        break missingId;
      }

      id = R.id.tv_turn;
      TextView tvTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvTurn == null) {
        break missingId;
      }

      // Reaching this point means all sixteen ids resolved; the cast then requires the root
      // element to be a LinearLayout.
      return new ActivityReportSwitchBinding((LinearLayout) rootView);
    }
    // getResourceName maps the id held when the block was left to its full package:id/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
