/*
 * Binds activity_recharge, a LinearLayout root with an included title layout, two RecyclerViews
 * (rvPayType, rvRecharge) and two TextViews (tvMoney, tvPay). inflate hands the new tree to bind,
 * which checks the five ids one after another and builds the binding only after all are found.
 * Field order, constructor order and lookup order match, so adding a view means updating all three
 * and giving the view its id in activity_recharge.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

/**
 * Binding for activity_recharge. Its required views are includeTitle, rvPayType, rvRecharge, tvMoney, tvPay.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View includeTitle;

  /**
   * rvPayType and rvRecharge share a type, so passing them swapped to the constructor would still
   * compile; bind passes them in field order.
   */
  @NonNull
  public final RecyclerView rvPayType;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  public ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull View includeTitle, @NonNull RecyclerView rvPayType, @NonNull RecyclerView rvRecharge, @NonNull TextView tvMoney, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.rvPayType = rvPayType;
    this.rvRecharge = rvRecharge;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachment happens next, and a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Of the five lookups, the first null breaks out; for example, a layout missing both tvMoney
    // and tvPay reports tvMoney.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, includeTitle, rvPayType, rvRecharge, tvMoney, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown text is the fixed prefix followed by the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
