/*
 * Binds activity_webview: a RelativeLayout root with the toolbar include and a WebView. bind finds
 * layout_title first and wraps it in LayoutToolbarBinding, then finds web. The first id not found
 * is thrown by resource name; otherwise both are stored. Either inflate overload ends in bind.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zongjie.time.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final WebView web;

  /**
   * Stores the arguments as given; bind is what checks that each view was found.
   */
  public ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attachToRoot stays false, and attaching happens
   * afterwards. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.web;
      // If the view under web is not a WebView, this assignment throws ClassCastException instead
      // of reaching the missing-view path.
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_layoutTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
