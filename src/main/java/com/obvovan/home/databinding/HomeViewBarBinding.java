/*
 * Binds the home_view_bar layout to typed fields for two image views and a LinearLayout. inflate
 * creates the tree and delegates to bind, which looks up each child by id. bind returns the
 * binding only when all three are found, and otherwise throws with the name of the first missing
 * id.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.home.R;

public final class HomeViewBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final LinearLayout searchBarMain;

  public HomeViewBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ImageView ivWelfare, @NonNull LinearLayout searchBarMain) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.ivWelfare = ivWelfare;
    this.searchBarMain = searchBarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while attachment is left to the
    // next line. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_view_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewBarBinding bind(@NonNull View rootView) {
    int id;
    // Updating id before every lookup means that, after any break, id holds exactly the view that
    // could not be found. The checks run ivVip, ivWelfare, search_bar_main.
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivWelfare;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.search_bar_main;
      LinearLayout searchBarMain = ViewBindings.findChildViewById(rootView, id);
      if (searchBarMain == null) {
        break missingId;
      }

      // The root is only cast, not looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new HomeViewBarBinding((ConstraintLayout) rootView, ivVip, ivWelfare, searchBarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
