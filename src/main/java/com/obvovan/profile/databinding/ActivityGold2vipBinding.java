/*
 * Binds activity_gold2vip, whose root LinearLayout holds an included layout, the ivDetail image,
 * the rvGold2Vip RecyclerView and the tvMyGold text. inflate produces the views and routes them
 * through bind, the single place where presence and types are checked. bind records each id it
 * tries before the lookup, so when one is absent the thrown message names exactly that id.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

/**
 * Binding for activity_gold2vip. Its required views are include2, ivDetail, rvGold2Vip, tvMyGold.
 */
public final class ActivityGold2vipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include2;

  @NonNull
  public final ImageView ivDetail;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGold2Vip;

  @NonNull
  public final TextView tvMyGold;

  public ActivityGold2vipBinding(@NonNull LinearLayout rootView, @NonNull View include2, @NonNull ImageView ivDetail, @NonNull RecyclerView rvGold2Vip, @NonNull TextView tvMyGold) {
    this.rootView = rootView;
    this.include2 = include2;
    this.ivDetail = ivDetail;
    this.rvGold2Vip = rvGold2Vip;
    this.tvMyGold = tvMyGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGold2vipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGold2vipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params; attachToParent then adds
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gold2vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGold2vipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Four lookups in fixed order; the first null breaks out with id still holding that view's id.
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.rvGold2Vip;
      // findChildViewById is generic, so the RecyclerView type comes from the assignment; a view
      // of another class under this id would fail with ClassCastException.
      RecyclerView rvGold2Vip = ViewBindings.findChildViewById(rootView, id);
      if (rvGold2Vip == null) {
        break missingId;
      }

      id = R.id.tvMyGold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      return new ActivityGold2vipBinding((LinearLayout) rootView, include2, ivDetail, rvGold2Vip, tvMyGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
