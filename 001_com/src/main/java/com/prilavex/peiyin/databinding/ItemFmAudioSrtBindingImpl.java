/*
 * Shows one subtitle line. The title view is visible only when the item has a title, and the
 * subtitle view only when it has a translation. The root, title and subtitle all receive the
 * item's selected state. setItem stores the item, raises bit 0 and requests a rebind.
 * executeBindings snapshots the bits, derives the visibilities from the item and applies
 * everything in one step. The bits above 0x3 that it sets only record which branches were taken,
 * and they stay in a local copy.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learn.view.viewholder.FmAudioSrtVH;

public class ItemFmAudioSrtBindingImpl extends ItemFmAudioSrtBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout mboundView0;

    public ItemFmAudioSrtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by tag: the root, the title, the gap and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFmAudioSrtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Space) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.spaceGap.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23093, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 passes every 0x3 check in executeBindings, so the first pass sets all
                // visibilities and the selection state.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
        setItem((refactor.business.learn.view.viewholder.FmAudioSrtVH.FmAudioSrt) variable);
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
            return false;
        }
    }

    @Override
    public void setItem(FmAudioSrtVH.FmAudioSrt Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 23095,
                new Class[]{FmAudioSrtVH.FmAudioSrt.class}, void.class).isSupported) {
            return;
        }
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        boolean itemIsSelect = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23096, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemSubtitle = null;
        FmAudioSrtVH.FmAudioSrt item = this.item;
        // Covers the item bit and the invalidate bit; every later step uses this same mask.
        long itemDirty = dirtyFlags & 0x3L;
        int titleVisibility;
        int subtitleVisibility;
        boolean noTitle;
        boolean itemHasSubtitle;

        if (itemDirty != 0L) {
            boolean itemHasTitle;
            if (item != null) {
                itemHasTitle = item.hasTitle();
                itemSubtitle = item.getTranslation();
                itemIsSelect = item.isSelected();
                itemHasSubtitle = item.hasTranslation();
            } else {
                itemSubtitle = null;
                itemHasTitle = false;
                itemHasSubtitle = false;
                itemIsSelect = false;
            }
            if (itemDirty != 0L) {
                // These higher bits only mark which branch was taken. They go into the local flags
                // and are never written back to mDirtyFlags.
                dirtyFlags |= itemHasTitle ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= itemHasSubtitle ? 0x8L : 0x4L;
            }
            noTitle = !itemHasTitle;
            titleVisibility = itemHasTitle ? View.VISIBLE : View.GONE;
            subtitleVisibility = itemHasSubtitle ? View.VISIBLE : View.GONE;
            // 0x10 marks that a title is present and 0x20 that it is absent; only 0x10 enables the
            // subtitle test below.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (noTitle) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            // These are placeholders only. The final apply uses the same 0x3 mask, so they never
            // reach the views.
            titleVisibility = 0;
            itemHasSubtitle = false;
            noTitle = false;
            subtitleVisibility = 0;
        }

        // the gap between title and subtitle is shown only when both are present
        boolean hideGap = true;
        // When there is a title (0x10 set), this is true exactly when there is no translation.
        // Without a title it stays false and is never read, because hideGap keeps its starting
        // value of true.
        boolean noSubtitle = (0x10L & dirtyFlags) != 0L ? !itemHasSubtitle : false;
        long gapDirty = dirtyFlags & 0x3L;
        int gapVisibility;
        if (gapDirty != 0L) {
            // Example: a title plus a translation gives noSubtitle false, so hideGap is false and
            // the gap is VISIBLE. A title without a translation gives hideGap true and GONE. No
            // title leaves hideGap true.
            if (!noTitle) {
                hideGap = noSubtitle;
            }
            dirtyFlags = gapDirty != 0L ? dirtyFlags | (hideGap ? 0x80L : 0x40L) : dirtyFlags;
            gapVisibility = hideGap ? View.GONE : View.VISIBLE;
        } else {
            gapVisibility = 0;
        }

        if ((0x3L & dirtyFlags) != 0L) {
            // All the views are updated together, so a change in the item's selection alone still
            // rewrites every visibility and the subtitle text.
            ViewBindingAdapter.bindSelected(this.mboundView0, itemIsSelect);
            this.textTitle.setVisibility(titleVisibility);
            ViewBindingAdapter.bindSelected(this.textTitle, itemIsSelect);
            this.spaceGap.setVisibility(gapVisibility);
            TextViewBindingAdapter.setText(this.textSubtitle, itemSubtitle);
            this.textSubtitle.setVisibility(subtitleVisibility);
            ViewBindingAdapter.bindSelected(this.textSubtitle, itemIsSelect);
        }
    }
    // bit 0: item, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
