/*
 * Binds an advert item. setAdvert and setOptions each store their value, set a dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits, then reloads the cover image
 * and the title only when a bit they depend on is set. The bits are 0x1 for advert, 0x2 for
 * options and 0x4 for invalidateAll. Nothing is observed, so onFieldChange returns false.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.advert.model.FZAdvertBean;

public class ItemShowAdBindingImpl extends ItemShowAdBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One view has no binding expression and is found by its id alone, landing at index 3 of
        // the mapBindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131301130, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    // bits of the properties that still have to be bound
    private long mDirtyFlags = -1L;

    public ItemShowAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the cover, 2 the title and 3 the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShowAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since no variable here is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags now that mapBindings has located the views.
        this.ivCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x5, so the next pass rewrites the image and the
                // title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller knows this layout ignored it.
        if (com.prilavex.peiyin.BR.advert == variableId) {
            setAdvert((FZAdvertBean) variable);
        } else if (com.prilavex.peiyin.BR.options == variableId) {
            setOptions((LoaderOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdvert(FZAdvertBean advert) {
        if(PatchProxy.proxy(new Object[]{advert}, this, changeQuickRedirect, false, 23307, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.advert = advert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setOptions(LoaderOptions options) {
        if(PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 23308, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x2 is only in mask 0x7, so new options reload the cover but leave the title.
        this.options = options;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear under the lock, so a bit set during this pass carries over to the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String advertCover = null;
        com.fz.lib.imageloader.LoaderOptions options = this.options;
        java.lang.String advertTitle = null;
        refactor.business.advert.model.FZAdvertBean advert = this.advert;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null advert gives a null cover url and a null title, and both are still pushed
                // to the views.
                advertCover = (advert != null) ? advert.getCover() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                advertTitle = (advert != null) ? advert.getTitle() : null;
        }
        // Example: setAdvert alone sets 0x1; 0x1 & 0x7 and 0x1 & 0x5 are both non-zero, so the
        // image and title update. setOptions alone sets 0x2; 0x2 & 0x5 is zero, so only the image
        // reloads.
        if ((dirtyFlags & 0x7L) != 0) {
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivCover, advertCover, options);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, advertTitle);
        }
    }
}
