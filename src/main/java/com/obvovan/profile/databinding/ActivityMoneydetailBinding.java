/*
 * Binds activity_moneydetail, a LinearLayout root holding an included layout and the rvMoneyDetail
 * list. inflate and bind form one path: inflate builds and optionally attaches the tree, and bind
 * checks both ids and either returns a binding whose fields are all non-null or throws.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

/**
 * Binding for activity_moneydetail. Its required views are include, rvMoneyDetail.
 */
public final class ActivityMoneydetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included layout's root, typed only as View, so its inner views are reached through it.
   */
  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView rvMoneyDetail;

  public ActivityMoneydetailBinding(@NonNull LinearLayout rootView, @NonNull View include, @NonNull RecyclerView rvMoneyDetail) {
    this.rootView = rootView;
    this.include = include;
    this.rvMoneyDetail = rvMoneyDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_moneydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneydetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // include is checked before rvMoneyDetail, so when both are absent only include is reported.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.rvMoneyDetail;
      RecyclerView rvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneyDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMoneydetailBinding((LinearLayout) rootView, include, rvMoneyDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
