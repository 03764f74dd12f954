/*
 * Binds activity_tab_sort: a LinearLayout root with a confirm UIButton, the toolbar include and
 * one RecyclerView. bind requires bt_ok, layout_title and rv in that order and stops at the first
 * one not found. It reports that id by resource name, or else keeps all three found views in the
 * holder.
 */
package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerix.common.view.UIButton;
import com.zongjie.time.R;

public final class ActivityTabSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UIButton btOk;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Assigns fields directly with no checks; bind is the route that verifies each view exists.
   */
  public ActivityTabSortBinding(@NonNull LinearLayout rootView, @NonNull UIButton btOk,
      @NonNull LayoutToolbarBinding layoutTitle, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.layoutTitle = layoutTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, since attachToRoot is false, and
   * is then used for addView when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ActivityTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_ok;
      UIButton btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The toolbar include is wrapped in LayoutToolbarBinding so callers reach its children
      // through layoutTitle.
      LayoutToolbarBinding binding_layoutTitle = LayoutToolbarBinding.bind(layoutTitle);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTabSortBinding((LinearLayout) rootView, btOk, binding_layoutTitle, rv);
    }
    // If bt_ok is present but layout_title is not, id is still layout_title here and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
