/*
 * Binds one audio item layout to an audio bean and image loader options through Android data
 * binding. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later takes the bits under the lock, clears them, and pushes only the affected values into an
 * image view and three text views. Bit 0x1 marks the loader options, 0x2 the bean and 0x4 a full
 * invalidation, so a loader options change reloads only the image, while a bean change refreshes
 * the image and all three texts.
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

import refactor.business.newFm.model.bean.FZNewFmAudio;

public class FzItemNewSingelFmAudioBindingImpl extends FzItemNewSingelFmAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a view found by its ID, not by a binding tag, to slot 5 of the bindings array, which
     * becomes the last view argument passed to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131302307, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FzItemNewSingelFmAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills six slots: 0 is the root layout, 1 to 4
        // are tagged views and 5 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FzItemNewSingelFmAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the slots matters. Slot 2 goes to tvCount, 4 to tvSubtitle and 3 to
        // tvTime, so swapping indices here silently moves the text to the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, then marks everything dirty
        // so the first executeBindings fills every view even if no variable was ever set.
        this.ivImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch proxy reports the call as supported, the method returns without touching
        // the flags; the setters and executeBindings use the same early return.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4, which both masks
            // in executeBindings (0x7 and 0x6) still match.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits left over from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ID 15 goes to the loader options and 13 to the bean. An unknown ID returns false
     * and changes nothing, and an object of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        }
        else if (13 == variableId) {
            setAudioBean((FZNewFmAudio.AudioBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoaderOptions(@Nullable LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 21478, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written outside the lock and only the flag update is synchronized;
        // executeBindings reads the field after it has taken the flags.
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAudioBean(@Nullable FZNewFmAudio.AudioBean AudioBean) {
        if (PatchProxy.proxy(new Object[]{AudioBean}, this, changeQuickRedirect, false, 21479, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mAudioBean = AudioBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so there is no
     * field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs after this point
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions loaderOptions = mLoaderOptions;
        FZNewFmAudio.AudioBean audioBean = mAudioBean;
        String audioBeanPic = null;
        String audioBeanSubTitle = null;
        String audioBeanTitle = null;
        String audioBeanEpsString = null;

        // 0x7 covers the options, the bean and full invalidation, because the image depends on
        // both the picture from the bean and the loader options.
        if ((dirtyFlags & 0x7L) != 0) {

                if (audioBean != null) {
                    // read audioBean.pic
                    audioBeanPic = audioBean.pic;
                }
        }
        // 0x6 leaves out the options bit because the texts depend on the bean alone. Example:
        // after setLoaderOptions alone the flags are 0x1, and 0x1 & 0x6 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                String audioBeanEps = null;

                if (audioBean != null) {
                    // read audioBean.sub_title
                    audioBeanSubTitle = audioBean.sub_title;
                    // read audioBean.title
                    audioBeanTitle = audioBean.title;
                    // read audioBean.eps
                    audioBeanEps = audioBean.eps;
                }

                // Formatting runs even for a null bean, so the format string gets a null argument
                // rather than the call being skipped. Its result goes to tvCount, not to the
                // title field.
                audioBeanEpsString = tvCount.getResources().getString(2131821228, audioBeanEps);
        }
        // A null bean still reaches loadImage, with a null picture value and the current options.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.loadImage(this.ivImage, audioBeanPic, loaderOptions);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvCount, audioBeanEpsString);
            TextViewBindingAdapter.setText(this.tvSubtitle, audioBeanSubTitle);
            // tvTime receives audioBean.title. This is the mapping as written, so check it
            // before renaming anything.
            TextViewBindingAdapter.setText(this.tvTime, audioBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOptions
        flag 1 (0x2L): audioBean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
