/*
 * Declares the abstract data-binding holder for the dialog_g2v_sure layout, exposing its three
 * text views, tvCancel, tvG2VDes and tvSure. The static inflate and bind methods hand the layout
 * id and a binding component to ViewDataBinding, which creates the concrete subclass. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.obvovan.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvovan.profile.R;

public abstract class DialogG2vSureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvG2VDes;

  @NonNull
  public final TextView tvSure;

  /**
   * Subclasses pass the views in the order tvCancel, tvG2VDes, tvSure, and the local field count
   * goes straight to ViewDataBinding.
   */
  public DialogG2vSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvG2VDes, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvG2VDes = tvG2VDes;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogG2vSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogG2vSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogG2vSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogG2vSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogG2vSureBinding>inflateInternal(inflater, R.layout.dialog_g2v_sure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogG2vSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DialogG2vSureBinding>inflateInternal(inflater, R.layout.dialog_g2v_sure, null, false, component);
  }

  @Deprecated
  public static DialogG2vSureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.dialog_g2v_sure, since
    // ViewDataBinding.bind is asked for that layout id.
    return (DialogG2vSureBinding)bind(component, view, R.layout.dialog_g2v_sure);
  }
}
