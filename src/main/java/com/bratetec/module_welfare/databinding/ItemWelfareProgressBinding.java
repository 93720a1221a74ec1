/*
 * Binds the six child views of the item_welfare_progress layout, including a ProgressBar and a
 * RecyclerView, to typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child in a fixed order, casts the root to ConstraintLayout and
 * constructs the binding, or throws naming the first child it cannot find.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;

public final class ItemWelfareProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Unlike the same-named field in ItemWelfareNomalBinding, this view is typed as a TextView.
   */
  @NonNull
  public final TextView llStatus;

  @NonNull
  public final ProgressBar pgNode;

  /**
   * Only the RecyclerView instance is held here; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvDayWelfare;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTitle;

  public ItemWelfareProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView llStatus, @NonNull ProgressBar pgNode,
      @NonNull RecyclerView rvDayWelfare, @NonNull TextView tvGold, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.llStatus = llStatus;
    this.pgNode = pgNode;
    this.rvDayWelfare = rvDayWelfare;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_welfare_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.llStatus;
      // findChildViewById is generic, so the TextView type comes from this assignment; a view of
      // another class under this ID throws ClassCastException.
      TextView llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.pgNode;
      ProgressBar pgNode = ViewBindings.findChildViewById(rootView, id);
      if (pgNode == null) {
        break missingId;
      }

      id = R.id.rvDayWelfare;
      RecyclerView rvDayWelfare = ViewBindings.findChildViewById(rootView, id);
      if (rvDayWelfare == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWelfareProgressBinding((ConstraintLayout) rootView, imageView3, llStatus,
          pgNode, rvDayWelfare, tvGold, tvTitle);
    }
    // Reached only after a break; id holds the first ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
