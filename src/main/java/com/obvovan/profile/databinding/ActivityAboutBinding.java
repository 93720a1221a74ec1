/*
 * Holds typed references to the views of the activity_about layout, so callers reach them as
 * fields instead of looking each one up. The inflate overloads build the view tree and hand its
 * root to bind, which finds every required view under that root and constructs the binding only
 * when all are present. Once built, the binding's references are fixed: every field is final and
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

/**
 * Binding for activity_about. Its required views are include3, logo, textView3, tvPrivacy, tvVersionName.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View include3;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Stores the views as given; bind is the path that checks each one is present and that the root
   * is a LinearLayout.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull View include3, @NonNull ImageView logo, @NonNull TextView textView3, @NonNull TextView tvPrivacy, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.include3 = include3;
    this.logo = logo;
    this.textView3 = textView3;
    this.tvPrivacy = tvPrivacy;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for the root's layout
    // params; attaching happens below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so if both logo and tvPrivacy are
    // absent the error names only logo.
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException even when
      // every child was found.
      return new ActivityAboutBinding((LinearLayout) rootView, include3, logo, textView3, tvPrivacy, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
