/*
 * Binds the activity_vipopen layout to typed fields for its nineteen views, so callers reach each
 * widget through a field instead of an id lookup. Callers either inflate the layout, which then
 * calls bind on the new root, or call bind directly on a view already inflated from that layout.
 * bind looks up the eighteen child ids in a fixed order and builds the object only when every one
 * is found. The first absent id aborts with an exception that names it. All fields are final and
 * are set once, in the constructor.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ActivityVipopenBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; getRoot hands it out, and every
   * other field is one of its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clVipTitle;

  @NonNull
  public final FrameLayout error;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final View statusBarScrim;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * Stores the views as given without checking them; only bind verifies that each one was actually
   * found in the layout.
   */
  public ActivityVipopenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clVipTitle,
      @NonNull FrameLayout error, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDetail, @NonNull ImageView ivPayIcon, @NonNull ImageView ivTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvRecharge,
      @NonNull View statusBarScrim, @NonNull TextView tvAgreement, @NonNull TextView tvDes,
      @NonNull TextView tvPay, @NonNull TextView tvPayType, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTitle, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.clVipTitle = clVipTitle;
    this.error = error;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.ivPayIcon = ivPayIcon;
    this.ivTop = ivTop;
    this.nestedScrollView = nestedScrollView;
    this.rvRecharge = rvRecharge;
    this.statusBarScrim = statusBarScrim;
    this.tvAgreement = tvAgreement;
    this.tvDes = tvDes;
    this.tvPay = tvPay;
    this.tvPayType = tvPayType;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipopenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; with
    // false here the inflater returns the layout root itself rather than the parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_vipopen, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so on a break id holds exactly the missing view's id;
   * e.g. if clParent and clVipTitle are found but error is not, id equals R.id.error when control
   * reaches the throw.
   */
  @NonNull
  public static ActivityVipopenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.clVipTitle;
      ConstraintLayout clVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (clVipTitle == null) {
        break missingId;
      }

      id = R.id.error;
      FrameLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvRecharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.statusBarScrim;
      View statusBarScrim = ViewBindings.findChildViewById(rootView, id);
      if (statusBarScrim == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id here is R.id.tv_Vip while the field is named tvVip, so a search of the layout for
      // the field name will not find this id.
      id = R.id.tv_Vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is cast unchecked, so a root
      // that is not a ConstraintLayout raises ClassCastException here even though every child was
      // found.
      return new ActivityVipopenBinding((ConstraintLayout) rootView, clParent, clVipTitle, error,
          imageView, ivBack, ivDetail, ivPayIcon, ivTop, nestedScrollView, rvRecharge,
          statusBarScrim, tvAgreement, tvDes, tvPay, tvPayType, tvPrivacy, tvTitle, tvVip);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by a NullPointerException rather than a null return, so bind never
    // returns null to its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
