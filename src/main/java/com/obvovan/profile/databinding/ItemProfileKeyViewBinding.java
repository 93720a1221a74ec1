/*
 * Wraps one inflated item_profile_key_view layout and exposes its root and four children as typed
 * final fields, so callers read views from fields instead of looking them up by id. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child once, and stops at
 * the first child that is absent.
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovan.profile.R;

public final class ItemProfileKeyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Only stores the given references and checks nothing, so bind is the path that guarantees every
   * field matches the layout.
   */
  public ItemProfileKeyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView des, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.des = des;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have no container to turn them into layout
    // params, so whoever adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent build the root's layout params. The
    // separate addView makes attaching optional. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_profile_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileKeyViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ItemProfileKeyViewBinding((ConstraintLayout) rootView, content, des, icon, name);
    }
    // Example: if content and des are found but icon is not, id still holds R.id.icon when the
    // block exits, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
