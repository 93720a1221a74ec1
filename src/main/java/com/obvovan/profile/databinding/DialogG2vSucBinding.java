/*
 * Binds the dialog_g2v_suc layout to a holder for its ConstraintLayout root and the two text views
 * tvHappyGet and tvVipTitle. inflate builds the layout and hands its root to bind. bind looks up
 * both children in that order and builds the holder only if both exist.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class DialogG2vSucBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHappyGet;

  @NonNull
  public final TextView tvVipTitle;

  public DialogG2vSucBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHappyGet,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.tvHappyGet = tvHappyGet;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogG2vSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogG2vSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is then
    // optionally added to parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_g2v_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogG2vSucBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvHappyGet;
      TextView tvHappyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyGet == null) {
        break missingId;
      }

      // Reached only if tvHappyGet was found; had it been missing, id would still hold
      // R.id.tvHappyGet and the exception would name that view instead.
      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new DialogG2vSucBinding((ConstraintLayout) rootView, tvHappyGet, tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
