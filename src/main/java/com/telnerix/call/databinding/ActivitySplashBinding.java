/*
 * Binds activity_splash: a ConstraintLayout root with an ad FrameLayout, a button area, two
 * SwitchCompat toggles and a skip label. bind checks ten ids in order and keeps five of them plus
 * the root. cl_content, relativeLayout, splash_ad, tv1 and tv2 must exist but only gate success.
 * The first missing id ends the walk and is reported by resource name in a NullPointerException.
 * Both inflate overloads reach the same bind.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final SwitchCompat switchBottomView;

  @NonNull
  public final SwitchCompat switchJump;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stores the given views unchecked; only bind proves they were found in the layout.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout clButton,
      @NonNull SwitchCompat switchBottomView, @NonNull SwitchCompat switchJump,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clButton = clButton;
    this.switchBottomView = switchBottomView;
    this.switchJump = switchJump;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the inflater uses the parent only for layout params, and the root is
   * added afterwards when requested. attachToParent true with a null parent would fail at addView.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup is generic, so if the view under ad_container is not a FrameLayout, the
      // assignment throws ClassCastException rather than yielding null.
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      // cl_content, relativeLayout and splash_ad are looked up with concrete types, yet only their
      // presence matters: any of them absent makes bind throw.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.splash_ad;
      Button splashAd = ViewBindings.findChildViewById(rootView, id);
      if (splashAd == null) {
        break missingId;
      }

      id = R.id.switch_bottom_view;
      SwitchCompat switchBottomView = ViewBindings.findChildViewById(rootView, id);
      if (switchBottomView == null) {
        break missingId;
      }

      id = R.id.switch_jump;
      SwitchCompat switchJump = ViewBindings.findChildViewById(rootView, id);
      if (switchJump == null) {
        break missingId;
      }

      // tv1 and tv2 follow the same presence-only rule, checked before tv_skip, so a missing tv1
      // is what gets reported even when tv_skip is also absent.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, the same class as clButton. The two switches
      // go in bottom-view then jump order to match the constructor.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, clButton,
          switchBottomView, switchJump, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
