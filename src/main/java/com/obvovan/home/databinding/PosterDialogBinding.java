/*
 * Holds the three views of the poster_dialog layout as final fields and offers static inflate and
 * bind factories. The short factories pass DataBindingUtil's default component on to the
 * deprecated overloads, which inflate or bind R.layout.poster_dialog through ViewDataBinding and
 * cast the result to this type.
 */
package com.obvovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obvovan.home.R;

/**
 * Data-binding base for poster_dialog. PosterDialogBindingImpl extends it and owns the dirty-flag
 * state.
 */
public abstract class PosterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final RoundedImageView img;

  /**
   * The subclass passes in the views it found; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  public PosterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ConstraintLayout dialog, RoundedImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.dialog = dialog;
    this.img = img;
  }

  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from poster_dialog instead of inflating a new one.
   */
  public static PosterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that data binding maps to this
    // layout id.
    return ViewDataBinding.<PosterDialogBinding>inflateInternal(inflater, R.layout.poster_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PosterDialogBinding>inflateInternal(inflater, R.layout.poster_dialog, null, false, component);
  }

  @Deprecated
  public static PosterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PosterDialogBinding)bind(component, view, R.layout.poster_dialog);
  }
}
