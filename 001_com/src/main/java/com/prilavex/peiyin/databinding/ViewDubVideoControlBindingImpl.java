/*
 * Implements the video control binding with no bound variables. A static table maps five view IDs
 * to slots 1 through 5. mapBindings fills a six-slot array with the root in slot 0, and the
 * constructor passes the slots to the base class in its parameter order. The dirty flags only mark
 * the first pass as pending, and executeBindings clears them without touching any view.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewDubVideoControlBindingImpl extends ViewDubVideoControlBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131302688, 1);
    sViewsWithIds.put(2131302686, 2);
    sViewsWithIds.put(R.id.exo_position, 3);
    sViewsWithIds.put(R.id.exo_progress, 4);
    sViewsWithIds.put(R.id.exo_duration, 5);
  }

  private long mDirtyFlags = -1L;
  public ViewDubVideoControlBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewDubVideoControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (DefaultTimeBar) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[2]
        , (View) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23860, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Sets a single bit, so hasPendingBindings reports true until the next executeBindings
        // runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
  public void executeBindings() {
    // No variable is bound, so clearing the flags under the lock is the whole binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
