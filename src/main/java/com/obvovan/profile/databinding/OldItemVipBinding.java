/*
 * Binds one inflated old_item_vip layout to final fields for its ConstraintLayout root and nine
 * children. These use the same ids as the old recharge item, ending with a LinearLayout named
 * view. inflate creates the view tree and delegates to bind, which validates each child in a fixed
 * order. bind then builds the binding, so a returned instance is always fully populated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class OldItemVipBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lyPrice;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout view;

  /**
   * Plain assignment of the given views; no lookup or null check happens here.
   */
  public OldItemVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView imageView,
      @NonNull LinearLayout lyPrice, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView tvHot, @NonNull TextView tvOriPrice, @NonNull TextView tvPrice,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imageView = imageView;
    this.lyPrice = lyPrice;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvHot = tvHot;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent, so its layout params must come from whichever container
    // the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. The parent argument still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.old_item_vip, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; addView on a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldItemVipBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in 'id'.
    int id;
    // Leaving this block early is the only way to reach the exception below, and id then holds the
    // failed child's id.
    missingId: {
      // Lookups search beneath rootView, so the root's own id does not count as a match.
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A matching id on a non-ImageView throws ClassCastException at this assignment rather than
      // breaking out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lyPrice;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvOriPrice;
      TextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine children are known non-null here. The only remaining failure is a root that is
      // not a ConstraintLayout.
      return new OldItemVipBinding((ConstraintLayout) rootView, clParent, imageView, lyPrice,
          textView, textView2, tvHot, tvOriPrice, tvPrice, view);
    }
    // Example: if only view is missing, every earlier lookup passes and id equals R.id.view, so
    // the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
