/*
 * Wraps the activity_white_list layout in typed references. inflate builds the view tree and hands
 * it to bind, which looks up the add button, the toolbar include and the RecyclerView by id, binds
 * the toolbar through LayoutToolbarBinding, and passes everything to the constructor. All fields
 * are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.common.view.UIButton;
import com.zongjie.time.R;

public final class ActivityWhiteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id add, so the field name and the layout id differ.
   */
  @NonNull
  public final UIButton addButton;

  /**
   * Holds the toolbar's own binding rather than a raw View, so the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityWhiteListBinding(@NonNull RelativeLayout rootView, @NonNull UIButton addButton,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can give the root layout params
    // from it. Attaching happens separately below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.add;
      UIButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The toolbar child is bound through its own binding, whose bind can throw for its own
      // missing children before recyclerView is ever checked.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWhiteListBinding((RelativeLayout) rootView, addButton, binding_layoutTitle, recyclerView);
    }
    // id still holds the last id tried. If add is found but layoutTitle is not, the message names
    // the layoutTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
