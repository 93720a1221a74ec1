/*
 * Binds the item_prile_action_view layout, a ConstraintLayout root with three image views, two
 * text views and a Switch, to typed fields. Inflate always passes through bind. Bind checks the
 * six children in a fixed order and throws a NullPointerException naming the first absent one, so
 * a returned binding has every field non-null.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ItemPrileActionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView leftTx;

  @NonNull
  public final TextView rightTx;

  /**
   * Typed as android.widget.Switch. The lookup at R.id.switchBtn returns it through a generic
   * cast, so a view of another class under that id fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final Switch switchBtn;

  /**
   * Stores the root and the six views without checks, in the order bind passes them.
   */
  public ItemPrileActionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull ImageView ivRight, @NonNull TextView leftTx,
      @NonNull TextView rightTx, @NonNull Switch switchBtn) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.ivRight = ivRight;
    this.leftTx = leftTx;
    this.rightTx = rightTx;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrileActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrileActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets this item's root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_prile_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrileActionViewBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: with both arrow and switchBtn absent, the break happens at
    // arrow and that id is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.leftTx;
      TextView leftTx = ViewBindings.findChildViewById(rootView, id);
      if (leftTx == null) {
        break missingId;
      }

      id = R.id.rightTx;
      TextView rightTx = ViewBindings.findChildViewById(rootView, id);
      if (rightTx == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ItemPrileActionViewBinding((ConstraintLayout) rootView, arrow, icon, ivRight,
          leftTx, rightTx, switchBtn);
    }
    // Reached only when a lookup returned null; the id still set from that lookup is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
