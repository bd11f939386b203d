/*
 * Implements the item binding. Each setter stores its value, sets a dirty bit under the instance
 * lock and requests a rebind. executeBindings later takes and clears the bits and pushes values to
 * the views. The icon is reloaded through ImageViewBindingAdapter when any bit is set, but the
 * description is rewritten only when the VIP info changed or everything was invalidated. The
 * constructor maps three views and calls invalidateAll, so the first pass binds both views.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.data.javabean.VipPlusModule;

public class VhVipPlusVipPowerItemBindingImpl extends VhVipPlusVipPowerItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public static ChangeQuickRedirect changeQuickRedirect;
  // 0x1: loaderOptions changed, 0x2: vipInfo changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public VhVipPlusVipPowerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects three view slots from the root. The private constructor reads slot 0 as
    // the root layout, slot 1 as the icon and slot 2 as the description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private VhVipPlusVipPowerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.imgIcon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvDesc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23836, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Assigns rather than ORs, so any pending single-variable bits collapse into the full-rebind
    // bit, which already covers both views.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.loaderOptions == variableId) {
        setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.vipInfo == variableId) {
        setVipInfo((refactor.business.data.javabean.VipPlusModule.VipInfoBean) variable);
    }
    else {
        variableSet = false;
    }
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
  public void setLoaderOptions(LoaderOptions loaderOptions) {
    if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 23838, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
      return;
    }
    this.loaderOptions = loaderOptions;
    synchronized(this) {
      // ORing keeps bits set by earlier calls. For example, setVipInfo followed by
      // setLoaderOptions before a rebind leaves 0x3, so both views update in one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setVipInfo(VipPlusModule.VipInfoBean vipInfo) {
    if (PatchProxy.proxy(new Object[]{vipInfo}, this, changeQuickRedirect, false, 23839, new Class[]{VipPlusModule.VipInfoBean.class}, Void.TYPE).isSupported) {
      return;
    }
    this.vipInfo = vipInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23840, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
      // bits for the next rebind, and its change is not lost.
      mDirtyFlags = 0;
    }
    LoaderOptions loaderOptions = this.loaderOptions;
    java.lang.String vipInfoIcon = null;
    VipPlusModule.VipInfoBean vipInfo = this.vipInfo;
    java.lang.String vipInfoDesc = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // A null vipInfo leaves both the icon URL and the description null, and those nulls are
      // still passed to the adapters below.
      boolean vipInfoJavaLangObjectNull = (vipInfo) != (null);
      if (vipInfoJavaLangObjectNull) {
        // Example: after only setLoaderOptions the flags are 0x1. Because 0x1 & 0x6 is 0, desc is
        // not read and tvDesc is left as it was, while the icon is reloaded with the new options.
        if (((dirtyFlags & 0x6L) != 0)) {
          vipInfoDesc = vipInfo.desc;
        }
        vipInfoIcon = vipInfo.icon;
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ImageViewBindingAdapter.loadImage(this.imgIcon, vipInfoIcon, loaderOptions);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvDesc, vipInfoDesc);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
