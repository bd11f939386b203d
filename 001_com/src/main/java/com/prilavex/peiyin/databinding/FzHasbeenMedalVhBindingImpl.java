/*
 * Implements the medal binding. It loads the medal image from the user medal's pic through
 * ImageViewBindingAdapter.loadImage with the current loader options, and hides the time-limit text
 * unless the medal is time-limited. Each setter stores its value, sets its dirty bit and requests
 * a rebind. executeBindings takes and clears the bits under the lock and updates only what those
 * bits select.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.me.model.bean.FZMedalWallBean;

public class FzHasbeenMedalVhBindingImpl extends FzHasbeenMedalVhBinding {

    /** Robust hot-fix redirect. */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces this value with 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // There is no id table: all three slots (root at 0, image at 1, text at 2) are found by
        // their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FzHasbeenMedalVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FzHasbeenMedalVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.medalImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeLimitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only loaderOptions and userMedal; any other id returns false.
        if (com.prilavex.peiyin.BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        } else if (com.prilavex.peiyin.BR.userMedal == variableId) {
            setUserMedal((FZMedalWallBean.UserMedalsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {

        if (PatchProxy.proxy(new Object[]{loaderOptions}, this, changeQuickRedirect, false, 20922, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = loaderOptions;
        synchronized(this) {
            // Bit 0x1 reloads the image on the next pass but leaves the text's visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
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

    public void invalidateAll() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so field changes
        // never mark anything dirty.
        return false;
    }


    @Override
    public void setUserMedal(FZMedalWallBean.UserMedalsBean UserMedal) {

        if (PatchProxy.proxy(new Object[]{UserMedal}, this, changeQuickRedirect, false, 20923, new Class[]{FZMedalWallBean.UserMedalsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mUserMedal = UserMedal;
        synchronized(this) {
            // Bit 0x2 selects both the image reload and the visibility update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Defaults to 0, which is View.VISIBLE; only the branch for a medal that is not
        // time-limited changes it.
        int timeLimitTextVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.lib.imageloader.LoaderOptions loaderOptions = mLoaderOptions;
        java.lang.String userMedalPic = null;
        refactor.business.me.model.bean.FZMedalWallBean.UserMedalsBean userMedal = mUserMedal;

        // Mask 0x7 matches any of the three bits. The pic is read again from the current medal
        // each time, so a change to loaderOptions alone reloads the same picture. With a null
        // medal the pic stays null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (userMedal != null) {
                userMedalPic = userMedal.pic;
            }
            // Worked case: setUserMedal with a time-limited medal gives flags 0x2, and 0x2 & 0x6
            // is nonzero. isTimeLimit() is true, so the visibility stays 0 and the text shows. A
            // medal that is not time-limited, or a null medal, yields GONE.
            long userMedalDirty = dirtyFlags & 0x6L;
            if (userMedalDirty != 0) {
                boolean isTimeLimitUserMedal;
                if (userMedal != null) {
                    isTimeLimitUserMedal = userMedal.isTimeLimit();
                } else {
                    isTimeLimitUserMedal = false;
                }
                if (userMedalDirty != 0) {
                    dirtyFlags |= isTimeLimitUserMedal ? 0x10L : 0x8L;
                }
                if (!isTimeLimitUserMedal) {
                    timeLimitTextVisibility = View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass with the current pic and options, even when only the options
            // changed.
            ImageViewBindingAdapter.loadImage(this.medalImage, userMedalPic, loaderOptions);
        }
        // Skipped when only loaderOptions changed (0x1 & 0x6 is zero), so the text keeps the
        // visibility it had last.
        if ((dirtyFlags & 0x6L) != 0) {
            this.timeLimitText.setVisibility(timeLimitTextVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loaderOptions
        flag 1 (0x2L): userMedal
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
