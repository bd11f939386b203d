/*
 * Binds a HotListItem.Item and LoaderOptions into a cover image and two text views. setOptions
 * sets dirty bit 0x1, setItem sets 0x2 and invalidateAll sets 0x4. executeBindings copies and
 * clears these bits, then reloads the image when any bit is set, but rewrites the title and
 * subtitle only when the item bit or the refresh bit is set.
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

import refactor.business.main.home.hot.HotListItem;

public class ItemHomeHotListItemBindingImpl extends ItemHomeHotListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four views come from binding tags, none from plain ids, hence four slots: root, cover,
     * title and subtitle.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ItemHomeHotListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeHotListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: subtitle comes from slot 3 and
        // title from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.coverView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23135, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // 0x4 falls inside both the 0x7 and the 0x6 masks, so a full invalidate redraws
                // the image and both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any unrecognised id falls through and returns false, so the caller knows the variable is not
    // in this layout.
    if (BR.item == variableId) {
        setItem((refactor.business.main.home.hot.HotListItem.Item) variable);
    }
    else if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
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
    public void setItem(HotListItem.Item Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 23138, new Class[]{HotListItem.Item.class}, Void.TYPE).isSupported) {
            return;
        }
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOptions(LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 23137, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so setters racing with this pass
            // leave their bits for the next pass.
            mDirtyFlags = 0;
        }
        LoaderOptions options = this.options;
        HotListItem.Item item = this.item;
        String itemSubtitle = null;
        String itemCover = null;
        String itemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Suppose only setOptions ran, so dirtyFlags is 0x1. It passes 0x7 but not 0x6, so
                // only loadImage runs, using the current item's cover, and title and subtitle keep
                // what they already show.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                            // read item.subtitle
                            itemSubtitle = item.getSubtitle();
                        }
                }


                // With a null item, a null cover is passed to loadImage together with the options,
                // and what appears then is up to ImageViewBindingAdapter.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.loadImage(this.coverView, itemCover, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): item
    flag mapping end*/
    
public static ChangeQuickRedirect changeQuickRedirect;
}
