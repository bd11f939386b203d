/*
 * Concrete binding for a child row. setOptions and setItem store their value, set bit 0x1 or 0x2
 * in mDirtyFlags and request a rebind, while invalidateAll sets bit 0x4. executeBindings takes and
 * clears the bits under the lock, reads the icon, unread state, title and status from the item,
 * and updates only the views whose inputs changed. The icon reacts to any bit; the divider, title
 * and subtitle react only to an item change or a full invalidation.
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
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.myCenter.MyCenterModuleItem;

/**
 * 子item
 */
public class ItemMyCenterModuleItemBindingImpl extends ItemMyCenterModuleItemBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout mboundView0;

  /**
   * All bits start set, so bindings are pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemMyCenterModuleItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: 0 the root ConstraintLayout, 1 the icon, 2 the title, 3 the subtitle and 4 the
    // divider, as read by the private constructor.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMyCenterModuleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[2], (TextView) bindings[3]
        );
    this.iconView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.dividerView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Requests the first full bind.
    invalidateAll();
  }

  /**
   * @return true if the Binding has pending updates
   */

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than BR.options and BR.item, and leaves the binding unchanged
    // in that case.
    boolean variableSet = true;
    if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.item == variableId) {
        setItem((refactor.business.me.myCenter.MyCenterModuleItem) variable);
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
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23261, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x4 is the full-invalidation bit. It is part of both masks, 0x7 and 0x6, so every view
        // is rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void setOptions(LoaderOptions options) {
    if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 23263, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
      return;
    }
    this.options = options;
    synchronized(this) {
      // Sets only the options bit. In executeBindings this matches mask 0x7 but not 0x6, so only
      // the icon is reloaded.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setItem(MyCenterModuleItem item) {
    if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23264, new Class[]{MyCenterModuleItem.class}, Void.TYPE).isSupported) {
      return;
    }
    this.item = item;
    synchronized(this) {
      // The item bit is matched by both masks, so every view is refreshed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23265, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // Atomic copy-and-clear: bits set by setters after this point stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoaderOptions options = this.options;
    int androidxDatabindingViewDataBindingSafeUnboxItemIsUnreadViewVISIBLEViewGONE = 0;
    int itemStatusEmptyViewGONEViewVISIBLE = 0;
    boolean itemItemStatusJavaLangStringEmpty = false;
    MyCenterModuleItem item = this.item;
    String itemIcon = null;
    boolean notItemIsUnread = false;
    String itemTitle = null;
    String itemStatus = null;
    boolean itemIsUnread = false;

    // Mask 0x7 combines options, item and invalidation. The icon depends on both the item and the
    // options, so any change reloads it. With a null item the icon URL stays null and is still
    // passed to loadImage.
    if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.icon
                itemIcon = item.getIcon();
            }
            // Mask 0x6 leaves out options. For example, setOptions alone gives 0x1, and 0x1 & 0x6
            // is 0, so the unread state, title and status are not even read.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.isUnread
                        itemIsUnread = item.isUnread();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.status
                        itemStatus = item.getStatus();
                    }

                    // read !item.isUnread
                    notItemIsUnread = !itemIsUnread;
                    // read FZUtils.isEmpty(item.status)
                    itemItemStatusJavaLangStringEmpty = FZUtils.isEmpty(itemStatus);
                // These bits are ORed only into the local copy and record which branch of each
                // conditional was chosen; mDirtyFlags is not touched.
                if((dirtyFlags & 0x6L) != 0) {
                    if(notItemIsUnread) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemItemStatusJavaLangStringEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read !item.isUnread ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxItemIsUnreadViewVISIBLEViewGONE = ((notItemIsUnread) ? (View.GONE) : (View.VISIBLE));

                    // read FZUtils.isEmpty(item.status) ? View.GONE : View.VISIBLE
                    itemStatusEmptyViewGONEViewVISIBLE = ((itemItemStatusJavaLangStringEmpty) ? (View.GONE) : (View.VISIBLE));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
            // Passes the current options even when only the item changed.
            ImageViewBindingAdapter.loadImage(this.iconView, itemIcon, options);
    }
    if ((dirtyFlags & 0x6L) != 0) {
            // The text and visibility updates share mask 0x6, so they always change together. The
            // subtitle's text is set before its visibility.
            this.dividerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsUnreadViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemStatus);
            this.subtitleView.setVisibility(itemStatusEmptyViewGONEViewVISIBLE);
    }
  }
  /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): FZUtils.isEmpty(item.status) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): FZUtils.isEmpty(item.status) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): !item.isUnread ? View.GONE : View.VISIBLE
        flag 6 (0x40L): !item.isUnread ? View.GONE : View.VISIBLE
    flag mapping end*/
}
