/*
 * Binds activity_setting: a LinearLayout root with the toolbar include, two RelativeLayout rows,
 * four Switch toggles and a notification text. bind requires fifteen child ids to be found in the
 * written order before it builds the holder. Only eight of those views, plus the root, reach the
 * constructor; the others act as presence checks. The walk stops at the first missing id, whose
 * resource name goes into the thrown NullPointerException. Both inflate overloads end in the same
 * bind.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlChangeNotify;

  @NonNull
  public final RelativeLayout rlNotify;

  @NonNull
  public final Switch swBackgroundHide;

  @NonNull
  public final Switch swNotify;

  @NonNull
  public final Switch swPwd;

  @NonNull
  public final Switch swRemind;

  @NonNull
  public final TextView tvNotify;

  /**
   * Plain field assignment with no checks; bind is the path that guarantees each view was actually
   * found.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull RelativeLayout rlChangeNotify,
      @NonNull RelativeLayout rlNotify, @NonNull Switch swBackgroundHide, @NonNull Switch swNotify,
      @NonNull Switch swPwd, @NonNull Switch swRemind, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rlChangeNotify = rlChangeNotify;
    this.rlNotify = rlNotify;
    this.swBackgroundHide = swBackgroundHide;
    this.swNotify = swNotify;
    this.swPwd = swPwd;
    this.swRemind = swRemind;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends its layout params to the root through the inflater, with attachToRoot false.
   * The root is attached separately, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // layout_ad is looked up first, so a layout lacking it reports that id even when later views
      // are missing too.
      id = R.id.layout_ad;
      View layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }
      // The ad include is passed to RlFeedAdBinding.bind, but the returned binding is not kept
      // anywhere in this holder.
      RlFeedAdBinding.bind(layoutAd);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The toolbar include is wrapped so the holder exposes a LayoutToolbarBinding instead of the
      // bare include view.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.rl_change_notify;
      RelativeLayout rlChangeNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeNotify == null) {
        break missingId;
      }

      id = R.id.rl_notify;
      RelativeLayout rlNotify = ViewBindings.findChildViewById(rootView, id);
      if (rlNotify == null) {
        break missingId;
      }

      // The four switches share the Switch type; a wrong widget class under one of these ids would
      // fail on assignment with ClassCastException, not with the missing-view error.
      id = R.id.sw_background_hide;
      Switch swBackgroundHide = ViewBindings.findChildViewById(rootView, id);
      if (swBackgroundHide == null) {
        break missingId;
      }

      id = R.id.sw_notify;
      Switch swNotify = ViewBindings.findChildViewById(rootView, id);
      if (swNotify == null) {
        break missingId;
      }

      id = R.id.sw_pwd;
      Switch swPwd = ViewBindings.findChildViewById(rootView, id);
      if (swPwd == null) {
        break missingId;
      }

      id = R.id.sw_remind;
      Switch swRemind = ViewBindings.findChildViewById(rootView, id);
      if (swRemind == null) {
        break missingId;
      }

      // tv2 through tv_lab_notify are presence checks only: each must exist, yet none of them is
      // passed to the constructor.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_lab1;
      TextView tvLab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab1 == null) {
        break missingId;
      }

      id = R.id.tv_lab2;
      TextView tvLab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab2 == null) {
        break missingId;
      }

      id = R.id.tv_lab3;
      TextView tvLab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab3 == null) {
        break missingId;
      }

      id = R.id.tv_lab4;
      TextView tvLab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab4 == null) {
        break missingId;
      }

      id = R.id.tv_lab_notify;
      TextView tvLabNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvLabNotify == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The four Switch arguments sit side by side with the same
      // type, so their order against the constructor decides which field holds which toggle.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_layoutTitle, rlChangeNotify,
          rlNotify, swBackgroundHide, swNotify, swPwd, swRemind, tvNotify);
    }
    // id is whichever was assigned last before the break; for example, it is sw_pwd when every
    // view up to sw_notify was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
