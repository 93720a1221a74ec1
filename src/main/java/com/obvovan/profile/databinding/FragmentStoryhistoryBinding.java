/*
 * Binds the fragment_storyhistory layout to typed fields. Both inflate overloads inflate detached,
 * optionally attach, then hand the root to bind. Bind checks eleven required children in order,
 * stops at the first absent one and reports it by resource name. Otherwise it wraps the
 * layoutEmpty child in an EmptyViewBinding and passes everything to the constructor.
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

public final class FragmentStoryhistoryBinding implements ViewBinding {
  /**
   * The same LinearLayout object bind was given; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHeadAnim;

  @NonNull
  public final FrameLayout commten;

  /**
   * Found under R.id.history_list; the field name is the camel-cased form of that id, so a search
   * for the field name among layout ids will not find it.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Holds the EmptyViewBinding made from the child with id layoutEmpty, not that child View.
   */
  @NonNull
  public final EmptyViewBinding layoutEmpty;

  /**
   * Found under R.id.tv_assists1, the underscored id behind this camel-cased field.
   */
  @NonNull
  public final TextView tvAssists1;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned exactly as passed, in the order used by the call at the end of bind. Three
   * ConstraintLayout parameters sit in a row, so a swapped pair among them still compiles.
   */
  public FragmentStoryhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clHeadAnim, @NonNull FrameLayout commten,
      @NonNull RecyclerView historyList, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull EmptyViewBinding layoutEmpty, @NonNull TextView tvAssists1,
      @NonNull TextView tvClearAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDelete = clDelete;
    this.clHead = clHead;
    this.clHeadAnim = clHeadAnim;
    this.commten = commten;
    this.historyList = historyList;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutEmpty = layoutEmpty;
    this.tvAssists1 = tvAssists1;
    this.tvClearAll = tvClearAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. When attachToParent is true, the
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_storyhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryhistoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break is the only route to the error after it. Each check sets
    // id first, so the failing id is known there.
    missingId: {
      id = R.id.clDelete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.clHead;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.clHeadAnim;
      ConstraintLayout clHeadAnim = ViewBindings.findChildViewById(rootView, id);
      if (clHeadAnim == null) {
        break missingId;
      }

      id = R.id.commten;
      FrameLayout commten = ViewBindings.findChildViewById(rootView, id);
      if (commten == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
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
      // Runs only after the layoutEmpty child was found; its result replaces the raw View in the
      // constructor call.
      EmptyViewBinding binding_layoutEmpty = EmptyViewBinding.bind(layoutEmpty);

      id = R.id.tv_assists1;
      TextView tvAssists1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists1 == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentStoryhistoryBinding((LinearLayout) rootView, clDelete, clHead, clHeadAnim,
          commten, historyList, ivBack, ivDelete, binding_layoutEmpty, tvAssists1, tvClearAll,
          tvTitle);
    }
    // For example, a layout without history_list leaves id at R.id.history_list, and the message
    // ends with its resource name in the form package:id/history_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
