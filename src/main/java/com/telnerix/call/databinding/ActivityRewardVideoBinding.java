/*
 * Binds the reward video layout and exposes only its LinearLayout root. bind requires both
 * btnLoadAd and btnShowAd to resolve as Buttons, checks the load button first, and throws naming
 * whichever id failed; callers reach the buttons through the root.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityRewardVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; addView attaches the view
    // afterwards if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLoadAd;
      Button btnLoadAd = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadAd == null) {
        break missingId;
      }

      id = R.id.btnShowAd;
      Button btnShowAd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAd == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityRewardVideoBinding((LinearLayout) rootView);
    }
    // If btnLoadAd is present but btnShowAd is absent, id still holds R.id.btnShowAd, so its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
