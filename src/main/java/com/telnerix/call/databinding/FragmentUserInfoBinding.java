package com.telnerix.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zongjie.time.R;

/**
 * Holds the views of fragment_user_info.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding layoutTitle;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView createAtText;

  @NonNull
  public final TextView vipEndTimeText;

  private FragmentUserInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.layoutTitle = LayoutToolbarBinding.bind(rootView.findViewById(R.id.layout_title));
    this.avatarImage = rootView.findViewById(R.id.avatar_image);
    this.nicknameText = rootView.findViewById(R.id.nickname_text);
    this.accountText = rootView.findViewById(R.id.account_text);
    this.createAtText = rootView.findViewById(R.id.create_at_text);
    this.vipEndTimeText = rootView.findViewById(R.id.vip_end_time_text);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    return new FragmentUserInfoBinding((LinearLayout) rootView);
  }
}
