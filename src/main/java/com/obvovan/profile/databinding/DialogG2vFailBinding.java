/*
 * Binds the dialog_g2v_fail layout, whose root must be a ConstraintLayout, to a holder that
 * exposes that root and its one child, tvHappyGet. inflate creates the layout and passes its root
 * to bind, which looks up the child and throws a NullPointerException naming the id if it is
 * absent.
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

public final class DialogG2vFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHappyGet;

  public DialogG2vFailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHappyGet) {
    this.rootView = rootView;
    this.tvHappyGet = tvHappyGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogG2vFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogG2vFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the layout root, not the parent, is what gets
    // bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_g2v_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogG2vFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvHappyGet;
      TextView tvHappyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyGet == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type fails with ClassCastException even though
      // the child was found.
      return new DialogG2vFailBinding((ConstraintLayout) rootView, tvHappyGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
