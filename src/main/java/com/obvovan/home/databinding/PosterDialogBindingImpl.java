/*
 * Binds the poster dialog layout, a ConstraintLayout root with an img and a close view, and
 * declares no bindable variables. The static id table lets mapBindings fill a three-slot array,
 * which the second constructor hands to the superclass. The constructor then tags the root and
 * marks the binding dirty. mDirtyFlags, guarded by synchronizing on this, is the only state:
 * executeBindings just clears it, and hasPendingBindings reports it non-zero.
 */
package com.obvovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvovan.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PosterDialogBindingImpl extends PosterDialogBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array: img to 1 and close to 2. Slot 0 is
    // taken by the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.close, 2);
  }

  public PosterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 matches the root slot plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public PosterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed as close (2), the root dialog (0) and img (1), each cast to its view
    // type.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (RoundedImageView) bindings[1]
        );
    // Clears the root's layout tag once mapping has used it, and setRootTag then stores this
    // binding on the root instead.
    this.dialog.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 marks the binding as needing a pass; requestRebind is called outside the
        // lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * This all-ones initializer runs right after the superclass constructor, before invalidateAll in
   * this constructor replaces it with 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
