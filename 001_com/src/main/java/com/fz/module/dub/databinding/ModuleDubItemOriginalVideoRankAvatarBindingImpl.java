/*
 * Binds one avatar-rank item to a row that holds an avatar image and a medal image. It loads the
 * item's avatar URL into the avatar view through ImageViewBindingAdapter, using the current
 * LoaderOptions. The options and item setters, reached directly or through setVariable by BR id,
 * store the value, set one bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the instance lock and reloads the avatar when any of them is set.
 * Where PatchProxy reports a call as supported, the method returns before running its own body.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.vh.AvatarRankVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleDubItemOriginalVideoRankAvatarBindingImpl extends ModuleDubItemOriginalVideoRankAvatarBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * There are no included layouts. viewsWithIds tells mapBindings to put the img_medal view in
     * slot 2 of the bindings array, and the constructor hands that slot to the base class as its
     * second ImageView.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_medal, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ModuleDubItemOriginalVideoRankAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root ConstraintLayout, slot 1 the
        // avatar view and slot 2 the medal view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ModuleDubItemOriginalVideoRankAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pending rebind loads the avatar even if no setter
        // has run.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4518, new Class[0], Void.TYPE).isSupported) return;
        synchronized(this) {
                // Bit 0x4 means all inputs, while options use 0x1 and item 0x2; the 0x7 mask in
                // executeBindings covers all three. The value is assigned rather than ORed because
                // the all bit already implies the others.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.options == variableId) {
            setOptions((LoaderOptions) variable);
        }
        else if (BR.item == variableId) {
            setItem((AvatarRankVH.BaseRankItem) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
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
    public void setOptions(LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 4520, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) return;
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }
    @Override
    public void setItem(AvatarRankVH.BaseRankItem Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 4521, new Class[]{AvatarRankVH.BaseRankItem.class}, Void.TYPE).isSupported) return;
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base class was given a local field count of
        // 0, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4522, new Class[0], Void.TYPE).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // options
        LoaderOptions options = this.options;
        // item
        AvatarRankVH.BaseRankItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null ? (item.getAvatarUrl()) : null
        String itemAvatarUrlJavaLangStringNull = null;
        // item.getAvatarUrl()
        String itemAvatarUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null item yields a null URL, which is still passed to loadImage together with the
            // options.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemAvatarUrl = item.getAvatarUrl();
            }


            itemAvatarUrlJavaLangStringNull = itemJavaLangObjectNull ? itemAvatarUrl : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The image depends on both variables, so any of the three bits reloads it.
            ImageViewBindingAdapter.loadImage(this.avatarView, itemAvatarUrlJavaLangStringNull, options);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
