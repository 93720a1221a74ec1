/*
 * Binds activity_feedback: an included layout, the rlEmail RelativeLayout and the tvEmail TextView
 * under a LinearLayout root. inflate creates the views, optionally attaches them, then calls bind;
 * bind looks up the three ids in order and throws for the first one absent, so callers never see a
 * partly filled binding.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

/**
 * Binding for activity_feedback. Its required views are include2, rlEmail, tvEmail.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include2;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final TextView tvEmail;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View include2, @NonNull RelativeLayout rlEmail, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.include2 = include2;
    this.rlEmail = rlEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done explicitly
    // afterwards, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If rlEmail is missing, tvEmail is never looked up and the message names rlEmail.
    missingId: {
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // A LinearLayout root is a precondition of bind; another root type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, include2, rlEmail, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, for example ending in
    // id/tvEmail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
