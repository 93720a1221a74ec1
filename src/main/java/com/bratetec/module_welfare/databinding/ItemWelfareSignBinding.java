/*
 * Binds the two child views of the item_welfare_sign layout, whose root is a CardView, to typed
 * fields. inflate builds the layout and hands its root to bind. bind finds ivItem then tvDes,
 * casts the root to CardView and constructs the binding, throwing on the first child not found.
 */
package com.bratetec.module_welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetec.module_welfare.R;

public final class ItemWelfareSignBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot exposes card-specific methods without a cast.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvDes;

  public ItemWelfareSignBinding(@NonNull CardView rootView, @NonNull ImageView ivItem,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the CardView itself; attachment, if requested, is done
    // by addView.
    View root = inflater.inflate(R.layout.item_welfare_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareSignBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ItemWelfareSignBinding((CardView) rootView, ivItem, tvDes);
    }
    // Runs only after a break; id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
