/*
 * Binds the item_gold_2_vip layout, whose root is a ConstraintLayout, to five typed child views.
 * Inflation is done detached, attaching is done by hand if asked, and then bind looks up each
 * child in order, throwing with the name of the first one missing.
 */
package com.obvovan.profile.databinding;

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

import com.obvovan.profile.R;

public final class ItemGold2VipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivG2VType;

  @NonNull
  public final TextView tvG2V;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain assignment with no checks; instances built here skip the lookup guarantees of bind.
   */
  public ItemGold2VipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView ivG2VType, @NonNull TextView tvG2V, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivG2VType = ivG2VType;
    this.tvG2V = tvG2V;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGold2VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGold2VipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned root is the item's ConstraintLayout
    // even when a parent is given. The parent must be non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gold_2_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGold2VipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imageView5, ivG2VType, tvG2V, tvPrice, tvTitle; when several are absent, the
    // first in this order is the one reported.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivG2VType;
      ImageView ivG2VType = ViewBindings.findChildViewById(rootView, id);
      if (ivG2VType == null) {
        break missingId;
      }

      id = R.id.tvG2V;
      TextView tvG2V = ViewBindings.findChildViewById(rootView, id);
      if (tvG2V == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; another root type fails here even
      // though every child was found.
      return new ItemGold2VipBinding((ConstraintLayout) rootView, imageView5, ivG2VType, tvG2V,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
