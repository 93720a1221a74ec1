/*
 * Binds the fragment_profile layout to a holder for its ConstraintLayout root, its single views
 * and two nested holders. inflate creates the layout and hands the root to bind, which looks up
 * twelve child ids in a fixed order. The goldCoinView and vipView children are each wrapped at
 * once by ItemProfileKeyViewBinding.bind, so callers reach their contents through those holders.
 * The first missing id stops bind with a NullPointerException that names it.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as RoundedImageView from the com.makeramen.roundedimageview library, so the view with id
   * avatar must be of that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * This is not a view but a holder built from the view with id goldCoinView; that view's contents
   * are reached through it.
   */
  @NonNull
  public final ItemProfileKeyViewBinding goldCoinView;

  @NonNull
  public final ImageView icFeedback;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayoutCompat itemActionContainer;

  @NonNull
  public final RelativeLayout rlTapjoy;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvTapjoyLook;

  @NonNull
  public final TextView userName;

  /**
   * Same holder type as goldCoinView but built from the view with id vipView, so the two hold
   * separate view instances.
   */
  @NonNull
  public final ItemProfileKeyViewBinding vipView;

  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ItemProfileKeyViewBinding goldCoinView,
      @NonNull ImageView icFeedback, @NonNull ImageView icShare, @NonNull ImageView icVip,
      @NonNull ImageView imageView5, @NonNull LinearLayoutCompat itemActionContainer,
      @NonNull RelativeLayout rlTapjoy, @NonNull TextView textView2,
      @NonNull TextView tvTapjoyLook, @NonNull TextView userName,
      @NonNull ItemProfileKeyViewBinding vipView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goldCoinView = goldCoinView;
    this.icFeedback = icFeedback;
    this.icShare = icShare;
    this.icVip = icVip;
    this.imageView5 = imageView5;
    this.itemActionContainer = itemActionContainer;
    this.rlTapjoy = rlTapjoy;
    this.textView2 = textView2;
    this.tvTapjoyLook = tvTapjoyLook;
    this.userName = userName;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the layout root is what gets bound; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goldCoinView;
      // Looked up as a plain View because only the nested holder is kept; the view itself is not
      // stored in a field of its own.
      View goldCoinView = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws leaves this
      // method directly, bypassing the missingId path, and the later ids are never checked.
      ItemProfileKeyViewBinding binding_goldCoinView = ItemProfileKeyViewBinding.bind(goldCoinView);

      id = R.id.icFeedback;
      ImageView icFeedback = ViewBindings.findChildViewById(rootView, id);
      if (icFeedback == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.icVip;
      ImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.itemActionContainer;
      LinearLayoutCompat itemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemActionContainer == null) {
        break missingId;
      }

      id = R.id.rlTapjoy;
      RelativeLayout rlTapjoy = ViewBindings.findChildViewById(rootView, id);
      if (rlTapjoy == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvTapjoyLook;
      TextView tvTapjoyLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTapjoyLook == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipView;
      View vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }
      // Built only after every other lookup has passed; e.g. with userName missing, control breaks
      // before vipView is searched, and its nested bind never runs.
      ItemProfileKeyViewBinding binding_vipView = ItemProfileKeyViewBinding.bind(vipView);

      return new FragmentProfileBinding((ConstraintLayout) rootView, avatar, binding_goldCoinView,
          icFeedback, icShare, icVip, imageView5, itemActionContainer, rlTapjoy, textView2,
          tvTapjoyLook, userName, binding_vipView);
    }
    // id holds the last value assigned before the break, which is the missing id; a failure inside
    // a nested bind never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
