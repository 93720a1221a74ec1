/*
 * Binds the toast layout, whose ConstraintLayout root holds one message TextView. inflate builds
 * the tree and bind finds that TextView by id, throwing a NullPointerException that names
 * tv_toast_message if it is absent.
 */
package com.obvovan.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.detail.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvToastMessage;

  public LayoutToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached on the next line when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The id is tv_toast_message while the field is tvToastMessage. Renaming the field does not
      // change the lookup.
      id = R.id.tv_toast_message;
      TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutToastBinding((ConstraintLayout) rootView, tvToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
