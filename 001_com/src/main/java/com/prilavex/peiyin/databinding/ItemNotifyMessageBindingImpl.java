/*
 * Concrete binding for a notification row. Each of the three setters sets one bit in mDirtyFlags
 * (options 0x1, badge 0x2, message 0x4) and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock and applies three independent groups:
 * the icon from the message and options, the title and content from the message, and timeView's
 * visibility from the badge. Each group runs only when one of its own inputs or the invalidation
 * bit is set.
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
import com.fz.module.dub.notify.NotifyMessageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemNotifyMessageBindingImpl extends ItemNotifyMessageBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout mboundView0;

  /**
   * All bits start set, so a bind is pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemNotifyMessageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Five slots: 0 the root, 1 the time, 2 the icon, 3 the title and 4 the content, matching the
    // casts in the private constructor.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemNotifyMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.iconView.setTag(null);
    this.contentView.setTag(null);
    this.titleView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    // Requests the first full bind.
    invalidateAll();
  }

  /**
   * @return true if the Binding has pending updates
   */

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true only for the three known ids; a value of the wrong type fails its cast.
    boolean variableSet = true;
    if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.badge == variableId) {
        setBadge((Integer) variable);
    }
    else if (BR.message == variableId) {
        setMessage((com.fz.module.dub.notify.NotifyMessageBean) variable);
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
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23276, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x8 is part of masks 0xd, 0xc and 0xa, so every view group is rebound.
        mDirtyFlags = 0x8L;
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
    if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 23278, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
      return;
    }
    this.options = options;
    synchronized(this) {
      // The options bit matches only mask 0xd, so only the icon reloads.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setBadge(Integer badge) {
    if (PatchProxy.proxy(new Object[]{badge}, this, changeQuickRedirect, false, 23279, new Class[]{Integer.class}, Void.TYPE).isSupported) {
      return;
    }
    this.badge = badge;
    synchronized(this) {
      // The badge bit matches only mask 0xa, so only timeView's visibility changes.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setMessage(NotifyMessageBean message) {
    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 23280, new Class[]{NotifyMessageBean.class}, Void.TYPE).isSupported) {
      return;
    }
    this.message = message;
    synchronized(this) {
      // The message bit matches 0xd and 0xc, which refreshes the icon, title and content but not
      // timeView.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23281, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
      // Copy-and-clear under the lock; setters running later keep their bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoaderOptions options = this.options;
    int androidxDatabindingViewDataBindingSafeUnboxBadge = 0;
    String messageTitle = null;
    String messageContent = null;
    Integer badge = this.badge;
    NotifyMessageBean message = this.message;
    int androidxDatabindingViewDataBindingSafeUnboxBadgeViewVISIBLEViewGONE = 0;
    String messageIcon = null;
    boolean badgeIsZero = false;

    // 0xd combines options, message and invalidation, because the icon needs both the message and
    // the options. For example, setOptions alone gives 0x1, and 0x1 & 0xc is 0, so the content and
    // title are not read.
    if ((dirtyFlags & 0xdL) != 0) {
            if (message != null) {
                // read message.icon
                messageIcon = message.getIcon();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (message != null) {
                        // read message.content
                        messageContent = message.getContent();
                        // read message.title
                        messageTitle = message.getTitle();
                    }
            }
    }
    // 0xa combines badge and invalidation, and safeUnbox turns a null badge into 0. For example, a
    // badge of 3 gives badgeIsZero false and timeView GONE, while a null or 0 badge gives VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(badge)
            androidxDatabindingViewDataBindingSafeUnboxBadge = ViewDataBinding.safeUnbox(badge);
            // read safeUnbox(badge) == 0
            badgeIsZero = androidxDatabindingViewDataBindingSafeUnboxBadge == 0;
        // These bits go only into the local copy and record the chosen branch.
        if((dirtyFlags & 0xaL) != 0) {
            if(badgeIsZero) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read safeUnbox(badge) == 0 ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxBadgeViewVISIBLEViewGONE = ((badgeIsZero) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
            // Passes the current options even when only the message changed, and a null icon when
            // the message is null.
            ImageViewBindingAdapter.loadImage(this.iconView, messageIcon, options);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            // A null message passes null for both texts.
            TextViewBindingAdapter.setText(this.contentView, messageContent);
            TextViewBindingAdapter.setText(this.titleView, messageTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
            this.timeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBadgeViewVISIBLEViewGONE);
    }
  }
  /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): badge
        flag 2 (0x4L): message
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(badge) == 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(badge) == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
