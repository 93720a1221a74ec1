/*
 * Binds the image, name label and shadow view of the list_item_lucky_draw layout to typed fields
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children in order, casts the root and constructs the binding, or
 * throws naming the first missing child.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;

public final class ListItemLuckyDrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLottery;

  @NonNull
  public final TextView tvLotteryName;

  /**
   * Held as a plain View, so any view class under the view_shadow ID satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View viewShadow;

  public ListItemLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLottery, @NonNull TextView tvLotteryName, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivLottery = ivLottery;
    this.tvLotteryName = tvLotteryName;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLuckyDrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Resource IDs here are snake_case while the fields are camelCase; renaming an ID in the
      // layout means changing the R.id reference here as well.
      id = R.id.iv_lottery;
      ImageView ivLottery = ViewBindings.findChildViewById(rootView, id);
      if (ivLottery == null) {
        break missingId;
      }

      id = R.id.tv_lottery_name;
      TextView tvLotteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryName == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemLuckyDrawBinding((ConstraintLayout) rootView, ivLottery, tvLotteryName,
          viewShadow);
    }
    // With view_shadow missing, for example, the message ends in id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
