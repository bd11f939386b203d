/*
 * Concrete binding for the module row. It records which inputs changed as bits in mDirtyFlags, and
 * in executeBindings it pushes the module's title into titleView and its items into the
 * RecyclerView through MyCenterBindingAdapter.setModuleItems. setModule and invalidateAll set bits
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * so a change made during a pass is kept for the next one. Bit 0x1 marks the module and bit 0x2
 * marks a full invalidation.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.me.myCenter.MyCenterBindingAdapter;
import refactor.business.me.myCenter.MyCenterModule;
import refactor.business.me.myCenter.MyCenterModuleItem;

public class ItemMyCenterModuleBindingImpl extends ItemMyCenterModuleBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Every bit starts set, so hasPendingBindings reports true until the first executeBindings pass,
   * even if a patch short-circuits invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemMyCenterModuleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills a three-slot array: 0 is the ConstraintLayout root, 1 the title and 2 the
    // RecyclerView, matching the casts in the private constructor.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMyCenterModuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views; setRootTag then links this
    // binding to its root view.
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view.
    invalidateAll();
  }

  /**
   * @return true if the Binding has pending updates
   */

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for BR.module. A value of the wrong type for that id fails the cast with
    // ClassCastException.
    boolean variableSet = true;
    if (BR.module == variableId) {
        setModule((refactor.business.me.myCenter.MyCenterModule) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23254, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // Assigns instead of ORing, because 0x2 alone already matches the 0x3 mask used in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed to super is 0), so this
    // always returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void setModule(MyCenterModule module) {
    if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 23256, new Class[]{MyCenterModule.class}, Void.TYPE).isSupported) {
      return;
    }
    this.module = module;
    synchronized(this) {
      // ORed in so that a pending invalidation bit is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23257, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // Copy-and-clear under the lock: a setter that runs after this point sets fresh bits and
      // requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MyCenterModule module = this.module;
    String moduleTitle = null;
    List<MyCenterModuleItem> moduleItems = null;

    // Mask 0x3 covers the module bit and the invalidation bit. For example, after setModule
    // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero. A null module leaves the title and items null,
    // and both are still pushed to the views.
    if ((dirtyFlags & 0x3L) != 0) {
            if (module != null) {
                // read module.title
                moduleTitle = module.getTitle();
                // read module.items
                moduleItems = module.getItems();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
            MyCenterBindingAdapter.setModuleItems(this.recyclerView, moduleItems);
            TextViewBindingAdapter.setText(this.titleView, moduleTitle);
    }
  }
  /* flag mapping
        flag 0 (0x1L): module
        flag 1 (0x2L): null
    flag mapping end*/
}
