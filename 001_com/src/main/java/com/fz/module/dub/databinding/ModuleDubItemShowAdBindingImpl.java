/*
 * Implements the ad item binding by recording changed inputs in a dirty-bit mask and copying
 * ShowAd data into the views on the next executeBindings pass. Each setter stores its value, sets
 * its bit under the object lock and requests a rebind, while invalidateAll marks everything.
 * executeBindings snapshots and clears the mask. It then loads the ad image through
 * ImageViewBindingAdapter with the current LoaderOptions and sets the title text, each only when a
 * relevant bit is set.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bean.AdBean;
import com.fz.module.dub.showDetail.bean.ShowAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleDubItemShowAdBindingImpl extends ModuleDubItemShowAdBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps the tv_ad_tag view id to slot 3 of the array that mapBindings fills. The constructor
     * passes that slot as the base class's unnamed TextView argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ad_tag, 3);
    }
    private final ConstraintLayout mboundView0;

    public ModuleDubItemShowAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views. Slot 0 is the root ConstraintLayout, 1 the image, 2 the
        // title and 3 the id-mapped ad tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleDubItemShowAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks every input dirty, so the first executeBindings fills both views even if no setter
        // has been called.
        invalidateAll();
    }
    // bit 1: showAd, bit 2: loaderOptions, bit 4: invalidateAll
    private long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.showAd == variableId) {
            setShowAd((ShowAd) variable);
        }
        else if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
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
            return false;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces the mask rather than ORing into it. Bit 4 alone passes both the 0x7 image
            // test and the 0x5 title test, so every view is refreshed.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }
    @Override
    public void setShowAd(ShowAd ShowAd) {
        if (PatchProxy.proxy(new Object[]{ShowAd}, this, changeQuickRedirect, false, 4563, new Class[]{ShowAd.class}, Void.TYPE).isSupported) {
            return;
        }
        this.showAd = ShowAd;
        synchronized(this) {
            // Uses the same monitor that executeBindings holds while it copies and zeroes the
            // mask, so a bit set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showAd);
        super.requestRebind();
    }
    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 4564, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdBean showAd = this.showAd;
        String showAdGetTitle = null;
        String showAdPhotoPath1 = null;
        LoaderOptions loaderOptions = this.loaderOptions;

        // 0x7 covers all three bits, so the image reloads after a change to the ad, to the loader
        // options or after invalidateAll. For example, setLoaderOptions alone leaves 0x2, which
        // passes here but fails the 0x5 title test.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null ad both strings stay null, so loadImage receives a null URL and the
                // title is set to null rather than keeping old text.
                if (showAd != null) {
                    // read showAd.photoPath
                    showAdPhotoPath1 = showAd.getImageUrl();
                }
                if ((dirtyFlags & 0x5L) != 0 && showAd != null) {
                    // read showAd.title
                    showAdGetTitle = showAd.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.loadImage(this.imageView, showAdPhotoPath1, loaderOptions);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, showAdGetTitle);
        }
    }
}
