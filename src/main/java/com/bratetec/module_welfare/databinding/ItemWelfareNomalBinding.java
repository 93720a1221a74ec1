/*
 * Holds typed references to the nine child views of the item_welfare_nomal layout so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind, which resolves every child by ID, casts the root to ConstraintLayout and calls the
 * constructor. bind can also be called on a view inflated elsewhere. Lookup order is fixed, so
 * only the first absent child is ever reported.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;

public final class ItemWelfareNomalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivAdPlay;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvOtherDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  /**
   * Stores the views exactly as given with no null checks; bind is the path that guarantees every
   * argument was found, so direct callers must ensure that themselves.
   */
  public ItemWelfareNomalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivAdPlay, @NonNull LinearLayout llStatus,
      @NonNull TextView tvGold, @NonNull TextView tvOtherDes, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivAdPlay = ivAdPlay;
    this.llStatus = llStatus;
    this.tvGold = tvGold;
    this.tvOtherDes = tvOtherDes;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareNomalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareNomalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root; attaching separately
    // keeps root as the inflated layout itself, since inflating with attachment on would return
    // the parent instead.
    View root = inflater.inflate(R.layout.item_welfare_nomal, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareNomalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried;
    // success returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivAdPlay;
      ImageView ivAdPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlay == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvOtherDes;
      TextView tvOtherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemWelfareNomalBinding((ConstraintLayout) rootView, imageView3, imageView4,
          ivAdPlay, llStatus, tvGold, tvOtherDes, tvStatus, tvTitle, tvTitleDes);
    }
    // Turns the integer into its full package:id/entry name, so a missing tvStatus yields a
    // message ending in id/tvStatus rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
