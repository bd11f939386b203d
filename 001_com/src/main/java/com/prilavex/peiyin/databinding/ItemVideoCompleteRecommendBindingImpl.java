/*
 * Concrete binding that loads a MoreShow picture into coverImage with the given LoaderOptions and
 * writes its title into titleText. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the mask under the lock, then refreshes only what the
 * set bits affect. So a LoaderOptions change reloads the image but leaves the title alone.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.model.bean.MoreShow;

public class ItemVideoCompleteRecommendBindingImpl extends ItemVideoCompleteRecommendBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    // 0x1: loaderOptions changed, 0x2: moreShow changed, 0x4: rebind everything
    private long dirtyFlags = -1L;
    static {
        includedLayouts = null;
        // No id lookup table is needed: mapBindings fills all three slots of the bindings array
        // itself, with slot 0 being the root.
        viewsWithIds = null;
    }
    public ItemVideoCompleteRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private ItemVideoCompleteRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The mapped views have their tags cleared and the root is linked to this binding before
        // invalidateAll asks for the first full bind.
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false and change nothing.
    if (BR.moreShow == variableId) {
        setMoreShow((refactor.business.dub.model.bean.MoreShow) variable);
    }
    else if (BR.loaderOptions == variableId) {
        setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23366, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x4 alone passes both the 0x7 test and the 0x6 test in executeBindings, so a
                // full rebind reloads the image and resets the title.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setMoreShow(MoreShow moreShow) {
        if (PatchProxy.proxy(new Object[]{moreShow}, this, changeQuickRedirect, false, 23369, new Class[]{MoreShow.class}, Void.TYPE).isSupported) {
            return;
        }
        this.moreShow = moreShow;
        synchronized(this) {
            // Bit 0x2 marks both outputs dirty, because the picture and the title both come from
            // MoreShow.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 23368, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized(this) {
            // Bit 0x1 only reaches the image load: for example, a mask of 0x1 passes 0x7 but fails
            // 0x6, so the title is not rewritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23370, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String moreShowTitle = null;
        java.lang.String moreShowPic = null;
        com.fz.lib.imageloader.LoaderOptions loaderOptions = this.loaderOptions;
        refactor.business.dub.model.bean.MoreShow moreShow = this.moreShow;

        // A null moreShow leaves both the picture and the title null, and they are still passed to
        // the image adapter and the text setter.
        if ((dirtyFlags & 0x7L) != 0) {
                if(moreShow != null) {
                    // read moreShow.pic
                    moreShowPic = moreShow.getPic();
                }
                // The title getter is skipped when only loaderOptions changed, because nothing
                // related to the title is dirty.
                if((dirtyFlags & 0x6L) != 0) {
                        if(moreShow != null) {
                            // read moreShow.title
                            moreShowTitle = moreShow.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The image adapter receives the current loaderOptions field, so a change to either
            // variable reloads the image with the latest options.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.coverImage, moreShowPic, loaderOptions);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, moreShowTitle);
        }
    }
}
