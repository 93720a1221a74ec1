/*
 * Holds typed references to one inflated item_vip layout: a ConstraintLayout root plus ten
 * children with the same ids as the recharge item. inflate creates the tree and hands its root to
 * bind. bind validates every child before anything is constructed, and the public final fields
 * stay fixed for the life of the binding.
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

public final class ItemVipBinding implements ViewBinding {
  /**
   * Root of the bound tree, filled by bind's cast, and the value getRoot hands back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout llTitle;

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

  /**
   * Performs plain assignment; the non-null guarantees come from bind, not from this constructor.
   */
  public ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent,
      @NonNull ImageView imageView, @NonNull LinearLayout llParentView,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout lyPrice, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView tvHot, @NonNull TextView tvOriPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.imageView = imageView;
    this.llParentView = llParentView;
    this.llTitle = llTitle;
    this.lyPrice = lyPrice;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvHot = tvHot;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent. The caller adds it to a container later and supplies layout
    // params at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent here lets its layout params apply to the root even though attachToRoot is
    // false. The returned view is then the layout root, which bind expects.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside it is what keeps root pointing at the layout
      // root. A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in 'id'.
    int id;
    // The block exits early on the first failed lookup, with id left holding that child's id. The
    // lines after the block build the error from it.
    missingId: {
      // Lookups start from rootView's children, so an id present only on rootView itself is not
      // found.
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A matching id on a view that is not an ImageView throws ClassCastException here instead of
      // reaching the break.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llParentView;
      LinearLayout llParentView = ViewBindings.findChildViewById(rootView, id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      // Only reachable when all ten lookups returned views. Example: if tvPrice alone is missing,
      // control breaks with id equal to R.id.tvPrice and never gets here.
      return new ItemVipBinding((ConstraintLayout) rootView, clParent, imageView, llParentView,
          llTitle, lyPrice, textView, textView2, tvHot, tvOriPrice, tvPrice);
    }
    // Converts the stored id into its resource name so the exception identifies which required
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
