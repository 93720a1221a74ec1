/*
 * Holds typed references to the views of the fragment_showfollow layout, obtained either by
 * inflating that layout or by binding a view tree already inflated from it. Both inflate overloads
 * end in bind. Bind looks up each required child by id in a fixed order and throws on the first
 * one absent, so a returned instance has every field set. The layoutEmpty child is kept as its own
 * EmptyViewBinding rather than a plain View.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class FragmentShowfollowBinding implements ViewBinding {
  /**
   * Bind casts the view it receives to LinearLayout. A root of another type therefore fails with a
   * ClassCastException after all lookups succeed, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final FrameLayout commten;

  @NonNull
  public final ImageView ivAllChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final EmptyViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerListView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; only bind guarantees each one was found, so a direct caller must
   * pass real views itself.
   */
  public FragmentShowfollowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull FrameLayout commten,
      @NonNull ImageView ivAllChoose, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull EmptyViewBinding layoutEmpty, @NonNull LinearLayout llEdit,
      @NonNull RecyclerView recyclerListView, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.commten = commten;
    this.ivAllChoose = ivAllChoose;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutEmpty = layoutEmpty;
    this.llEdit = llEdit;
    this.recyclerListView = recyclerListView;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout's own root rather than the parent. The
    // parent, when given, still supplies layout params. Attaching is done by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_showfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowfollowBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break id still holds the view that was not
    // found.
    int id;
    // Any break skips the constructor call and reaches the error below; the return runs only when
    // all ten lookups succeed.
    missingId: {
      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.commten;
      FrameLayout commten = ViewBindings.findChildViewById(rootView, id);
      if (commten == null) {
        break missingId;
      }

      id = R.id.ivAllChoose;
      ImageView ivAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivAllChoose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      EmptyViewBinding binding_layoutEmpty = EmptyViewBinding.bind(layoutEmpty);

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recyclerListView;
      RecyclerView recyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentShowfollowBinding((LinearLayout) rootView, clHead, commten, ivAllChoose,
          ivBack, ivDelete, binding_layoutEmpty, llEdit, recyclerListView, tvEdit, tvTitle);
    }
    // Turns the id into its resource name, of the form package:id/entry, so a missing tvEdit is
    // reported by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
