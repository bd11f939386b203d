/*
 * Binds one MoreShow item and a set of image-loading options onto a card made of an avatar, an
 * icon image and four text views. A dirty-flag long records which inputs have changed. Bit 0 is
 * the options, bit 1 is the MoreShow and bit 2 is a full invalidation. Each setter stores its
 * value, raises its bit and requests a rebind. executeBindings then takes a snapshot of the bits,
 * clears them, and refreshes only the views that depend on those bits. hasPendingBindings and
 * executeBindings read the flags under the same lock the setters use.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.MoreShow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleDubItemMoreShowBindingImpl extends ModuleDubItemMoreShowBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The view_mask view has no binding tag, so it is found by id and placed in slot 7 of the
        // eight-slot array. Slots 0 to 6 come from the tagged views in the layout.
        viewIdMap.put(R.id.view_mask, 7);
    }
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty Flag
    private long mDirtyFlags = -1L;
    public ModuleDubItemMoreShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills an array of 8 views. The private
        // constructor then casts each slot to a field, so the slot numbers here must match the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ModuleDubItemMoreShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.fz.lib.ui.widget.AvatarView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.avatarView.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, with every bit set, and invalidateAll then sets it to 4.
        // Either value falls inside both masks in executeBindings, so the first pass fills every
        // view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Values reach this binding only through setLoaderOptions and
        // setMoreShow.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as a pending rebind, whichever input set it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the body below is skipped. The same guard
        // opens each setter and executeBindings.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs. Bit 2 alone lies inside both masks, 0x7 and 0x6, so it
            // forces the texts, the avatar and the icon to be rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setLoaderOptions(@Nullable com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 4461, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the flag is raised. executeBindings reads the field only
        // after taking the flags, so it sees the new options.
        this.mLoaderOptions = LoaderOptions;
        synchronized (this) {
            // Bit 0 is only in the 0x7 mask. New options therefore reload the icon image and leave
            // the texts and the avatar untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setMoreShow(@Nullable com.fz.module.dub.showDetail.bean.MoreShow MoreShow) {
        if (PatchProxy.proxy(new Object[]{MoreShow}, this, changeQuickRedirect, false, 4462, new Class[]{MoreShow.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mMoreShow = MoreShow;
        synchronized (this) {
            // Bit 1 is in both masks, so a new MoreShow refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moreShow);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one synchronized step. A setter that runs after
            // this point raises a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fz.lib.imageloader.LoaderOptions loaderOptions = this.mLoaderOptions;
        com.fz.module.dub.showDetail.bean.MoreShow moreShow = this.mMoreShow;
        // moreShow.getAvatarFrame()
        java.lang.String moreShowGetAvatarFrame = null;
        // moreShow.getNickname()
        java.lang.String moreShowGetNickname = null;
        // moreShow.getCount()
        int moreShowGetCount = 0;
        // com.fz.module.dub.utils.DubUtils.formatCount(moreShow.getViews())
        java.lang.String duBModuleDubUtilsDubUtilsFormatCountMoreShowGetViews = null;
        // moreShow.getAvatar()
        java.lang.String moreShowGetAvatar = null;
        // moreShow.getPic()
        java.lang.String moreShowGetPic = null;
        // moreShow.getTitle()
        java.lang.String moreShowGetTitle = null;
        // moreShow.getViews()
        int moreShowGetViews = 0;
        // com.fz.module.dub.utils.DubUtils.getPlaceholderTime(moreShow.getCount())
        java.lang.String duBModuleDubUtilsDubUtilsGetPlaceholderTimeMoreShowGetCount = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null MoreShow the picture URL stays null, and loadImage is still called with
            // that null.
            if (moreShow != null) {
                moreShowGetPic = moreShow.getPic();
            }
            // Example: after only setLoaderOptions the flags are 0x1. Since 0x1 & 0x6 is 0, this
            // block and the text updates are skipped.
            if ((dirtyFlags & 0x6L) != 0) {
                if (moreShow != null) {
                    moreShowGetNickname = moreShow.getNickname();
                    moreShowGetAvatar = moreShow.getAvatar();
                    moreShowGetAvatarFrame = moreShow.getAvatarFrame();
                    moreShowGetViews = moreShow.getViews();
                    moreShowGetCount = moreShow.getCount();
                    moreShowGetTitle = moreShow.getTitle();
                }
                // Both formatting calls also run when moreShow is null, in which case they receive
                // a views value and a count of 0.
                duBModuleDubUtilsDubUtilsFormatCountMoreShowGetViews = com.fz.module.dub.utils.DubUtils.formatCount(moreShowGetViews);
                duBModuleDubUtilsDubUtilsGetPlaceholderTimeMoreShowGetCount = com.fz.module.dub.utils.DubUtils.getPlaceholderTime(moreShowGetCount);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // titleView receives the nickname, tvName the text built from the count, tvDesc
                // the formatted views and tvSubtitle the title.
                com.fz.module.dub.common.bindingAdapter.AvatarViewBindingAdapter.bindAvatar(this.avatarView, moreShowGetAvatar, moreShowGetAvatarFrame);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, moreShowGetNickname);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, duBModuleDubUtilsDubUtilsGetPlaceholderTimeMoreShowGetCount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, duBModuleDubUtilsDubUtilsFormatCountMoreShowGetViews);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, moreShowGetTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // The icon is reloaded whenever either input or a full invalidation is pending,
                // pairing the latest picture URL with the latest options.
                com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivIcon, moreShowGetPic, loaderOptions);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loaderOptions
        flag 1 (0x2L): moreShow
        flag 2 (0x4L): null
    flag mapping end*/
}
