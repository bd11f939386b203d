/*
 * Binds a single FM list item to a wrapper object and image loader options through Android data
 * binding. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * then takes the bits under the lock, clears them and updates only the views those bits affect:
 * the picture view for any change, and the episode, subtitle and title texts for wrapper changes
 * or a full invalidation. Bits 0x1, 0x2 and 0x4 stand for options, wrapper and invalidate all.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.newFm.model.bean.FZSingleFmWrapper;

public class FzItemNewSingelMoreFmBindingImpl extends FzItemNewSingelMoreFmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this ID is not located by a binding tag, so it lands in slot 5 and is
        // passed up as extraText; executeBindings does not write to it.
        sViewsWithIds.put(2131302307, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FzItemNewSingelMoreFmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FzItemNewSingelMoreFmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view gets which value: slot 2 becomes episodeText, 4
        // subtitleText, 3 titleText and 5 extraText, so reordering these casts moves text between
        // views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings relied on, then forces a full first bind through
        // invalidateAll.
        this.picture.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.episodeText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Overwrites pending bits with 0x4. Bit 2 lies inside both executeBindings masks, so
            // every bound view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    /**
     * ID 15 routes to setOptions and 13 to setWrapper; any other ID returns false, and an object
     * of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setOptions((LoaderOptions) variable);
        }
        else if (13 == variableId) {
            setWrapper((FZSingleFmWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOptions(@Nullable LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 21486, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 15 as changed, then requests a rebind; setWrapper does the same for
        // property 13 with bit 0x2.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setWrapper(@Nullable FZSingleFmWrapper Wrapper) {
        if (PatchProxy.proxy(new Object[]{Wrapper}, this, changeQuickRedirect, false, 21487, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        this.wrapper = Wrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs after this
            // point gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions options = this.options;
        FZSingleFmWrapper wrapper = this.wrapper;
        String wrapperPic = null;
        String wrapperSubTitle = null;
        String wrapperTitle = null;
        String wrapperEpsString = null;

        // Example: after setOptions alone the flags are 0x1. 0x1 & 0x7 is nonzero, so the picture
        // reloads, while 0x1 & 0x6 is 0, so the texts keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {

                if (wrapper != null) {
                    // read wrapper.pic
                    wrapperPic = wrapper.pic;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                String wrapperEps = null;

                if (wrapper != null) {
                    // read wrapper.sub_title
                    wrapperSubTitle = wrapper.sub_title;
                    // read wrapper.title
                    wrapperTitle = wrapper.title;
                    // read wrapper.eps
                    wrapperEps = wrapper.eps;
                }

                // The format call runs even when the wrapper is null and then receives a null eps
                // value. The resources come from episodeText, which is also the view that gets the
                // result.
                wrapperEpsString = episodeText.getResources().getString(2131821228, wrapperEps);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null wrapper gives a null picture value, which is still handed to the loader
            // together with the current options.
            ImageViewBindingAdapter.loadImage(this.picture, wrapperPic, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.episodeText, wrapperEpsString);
            TextViewBindingAdapter.setText(this.subtitleText, wrapperSubTitle);
            TextViewBindingAdapter.setText(this.titleText, wrapperTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): wrapper
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
