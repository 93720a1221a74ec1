/*
 * Binds the home_add_component layout, a LinearLayout root holding two TextViews, a
 * ConstraintLayout, a RecyclerView and an ImageView. inflate produces the view tree, and bind
 * resolves the five children by id. bind returns the binding only when all five are present and
 * otherwise throws with the first missing id.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;

public final class HomeAddComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so this layout's root must be a
   * LinearLayout.
   */
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeCmpBtnUpdate;

  @NonNull
  public final ConstraintLayout homeCmpLyUpdate;

  @NonNull
  public final RecyclerView homeCompList;

  @NonNull
  public final TextView homeCompTitle;

  @NonNull
  public final ImageView ivUpdate;

  public HomeAddComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeCmpBtnUpdate, @NonNull ConstraintLayout homeCmpLyUpdate,
      @NonNull RecyclerView homeCompList, @NonNull TextView homeCompTitle,
      @NonNull ImageView ivUpdate) {
    this.rootView = rootView;
    this.homeCmpBtnUpdate = homeCmpBtnUpdate;
    this.homeCmpLyUpdate = homeCmpLyUpdate;
    this.homeCompList = homeCompList;
    this.homeCompTitle = homeCompTitle;
    this.ivUpdate = ivUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAddComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAddComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent. addView then
    // attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_add_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks run in the order home_cmp_btn_update, home_cmp_ly_update, home_comp_list,
    // home_comp_title, ivUpdate. So if both the list and ivUpdate are absent, only home_comp_list
    // appears in the exception.
    missingId: {
      id = R.id.home_cmp_btn_update;
      TextView homeCmpBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (homeCmpBtnUpdate == null) {
        break missingId;
      }

      id = R.id.home_cmp_ly_update;
      ConstraintLayout homeCmpLyUpdate = ViewBindings.findChildViewById(rootView, id);
      if (homeCmpLyUpdate == null) {
        break missingId;
      }

      id = R.id.home_comp_list;
      RecyclerView homeCompList = ViewBindings.findChildViewById(rootView, id);
      if (homeCompList == null) {
        break missingId;
      }

      id = R.id.home_comp_title;
      TextView homeCompTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCompTitle == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // The cast happens only after all five views are found, so a missing child is reported
      // before a wrong root type would be.
      return new HomeAddComponentBinding((LinearLayout) rootView, homeCmpBtnUpdate, homeCmpLyUpdate,
          homeCompList, homeCompTitle, ivUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
