/*
 * Holds typed references to the item_welfare_node layout: a ConstraintLayout root with three
 * ImageViews, a LinearLayout llTop and two TextViews. inflate builds the view tree, attaching it
 * to a parent by hand when asked, and passes its root to bind. bind searches the six ids in the
 * order the fields are declared, returns a binding only if all six are present, and otherwise
 * throws NullPointerException carrying the resource name of the first one missing.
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

public final class ItemWelfareNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNodeGold;

  public ItemWelfareNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivFlag, @NonNull ImageView ivStatus, @NonNull LinearLayout llTop,
      @NonNull TextView tvDes, @NonNull TextView tvNodeGold) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFlag = ivFlag;
    this.ivStatus = ivStatus;
    this.llTop = llTop;
    this.tvDes = tvDes;
    this.tvNodeGold = tvNodeGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's own root; parent only supplies
    // layout parameters, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_welfare_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareNodeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so when a lookup fails the value left behind is the
    // failing id. For example, a layout lacking both ivStatus and tvDes reports only ivStatus,
    // because the search stops at the third lookup.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNodeGold;
      TextView tvNodeGold = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeGold == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemWelfareNodeBinding((ConstraintLayout) rootView, ivArrow, ivFlag, ivStatus,
          llTop, tvDes, tvNodeGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
