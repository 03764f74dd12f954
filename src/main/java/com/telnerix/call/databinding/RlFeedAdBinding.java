package com.telnerix.call.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of rl_feed_ad, the container an ad is put in (just its root).
 */
public final class RlFeedAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RlFeedAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlFeedAdBinding bind(@NonNull View rootView) {
    return new RlFeedAdBinding((FrameLayout) rootView);
  }
}
