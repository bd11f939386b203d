/*
 * Binds a sign-album completion share card. Six setters each store a value, set one bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits, and pushes
 * only the affected values into image loaders and text views. The bits are 0x1 avatarOptions, 0x2
 * coverOptions, 0x4 shareDesc, 0x8 shareTitle, 0x10 completeData and 0x20 qrCodeOptions;
 * invalidateAll sets 0x40 to refresh everything. setVariable routes a BR id to the same setters.
 * Most public methods first offer the call to PatchProxy and return early when its result reports
 * isSupported.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;

public class ViewSignAlbumCompleteShareBindingImpl extends ViewSignAlbumCompleteShareBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray idIndexes;
    static {
        includedLayouts = null;
        // Maps layout view ids to slots 10 through 16 of the bindings array. These views receive
        // no bound value, while slots 0 to 9 hold the views that executeBindings writes and that
        // the constructor untags.
        idIndexes = new SparseIntArray();
        idIndexes.put(2131302685, 10);
        idIndexes.put(2131301017, 11);
        idIndexes.put(2131302638, 12);
        idIndexes.put(2131301102, 13);
        idIndexes.put(2131301006, 14);
        idIndexes.put(2131297493, 15);
        idIndexes.put(2131297468, 16);
    }

    public ViewSignAlbumCompleteShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 17 slots, one more than the highest index 16 used by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, idIndexes));
    }
    private ViewSignAlbumCompleteShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the located views to the base class in its parameter order, which differs from the
        // slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (View) bindings[12]
            , (View) bindings[10]
            );
        // Clears the tags that mapBindings used to locate the ten bound views, from the root down
        // to each image and text view.
        this.imgCover.setTag(null);
        this.imgAvatar.setTag(null);
        this.imgLogo.setTag(null);
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvDays.setTag(null);
        this.tvCount.setTag(null);
        this.tvShareTip.setTag(null);
        setRootTag(root);
        // Every mask tested in executeBindings includes bit 0x40, so the first pass writes every
        // bound view.
        invalidateAll();
    }

    public void invalidateAll() {
        // Assigns rather than ORs the flags; any individual bits dropped here are covered, because
        // 0x40 alone selects every update.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.coverOptions == variableId) {
        setCoverOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.qrCodeOptions == variableId) {
        setQrCodeOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.avatarOptions == variableId) {
        setAvatarOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.completeData == variableId) {
        setCompleteData((refactor.business.sign.main.dialog.SignAlbumCompleteDialog.SignAlbumCompleteData) variable);
    }
    else if (BR.shareTitle == variableId) {
        setShareTitle((String) variable);
    }
    else if (BR.shareDesc == variableId) {
        setShareDesc((String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll ran since the last executeBindings cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding was built with zero local observable fields, so no
        // field change ever needs a rebind.
        return false;
    }

    @Override
    public void setCoverOptions(LoaderOptions CoverOptions) {
        if (PatchProxy.proxy(new Object[]{CoverOptions}, this, changeQuickRedirect, false, 23931, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored before its bit is set, so the pass that sees bit 0x2 reads the new
        // options; it reloads imgCover through mask 0x4a.
        this.coverOptions = CoverOptions;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setShareDesc(String ShareDesc) {
        if (PatchProxy.proxy(new Object[]{ShareDesc}, this, changeQuickRedirect, false, 23932, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x4 appears only in mask 0x44. For example, calling setShareDesc alone makes the
        // next pass rewrite tvSubtitle and nothing else.
        this.shareDesc = ShareDesc;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setQrCodeOptions(LoaderOptions QrCodeOptions) {
        if (PatchProxy.proxy(new Object[]{QrCodeOptions}, this, changeQuickRedirect, false, 23930, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x20 feeds the imgLogo reload under mask 0x70.
        this.qrCodeOptions = QrCodeOptions;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setShareTitle(String ShareTitle) {
        if (PatchProxy.proxy(new Object[]{ShareTitle}, this, changeQuickRedirect, false, 23933, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x8 appears only in mask 0x4a, so a new title reloads imgCover alone.
        this.shareTitle = ShareTitle;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAvatarOptions(LoaderOptions AvatarOptions) {
        if (PatchProxy.proxy(new Object[]{AvatarOptions}, this, changeQuickRedirect, false, 23935, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x1 feeds the imgAvatar reload under mask 0x51.
        this.avatarOptions = AvatarOptions;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setCompleteData(SignAlbumCompleteDialog.SignAlbumCompleteData CompleteData) {
        if (PatchProxy.proxy(new Object[]{CompleteData}, this, changeQuickRedirect, false, 23934, new Class[]{SignAlbumCompleteDialog.SignAlbumCompleteData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x10 lies in masks 0x71, 0x51, 0x70 and 0x50. A new value therefore reloads
        // imgAvatar and imgLogo and rewrites all five text views, but leaves imgCover alone.
        this.completeData = CompleteData;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass marks
        // its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sentenceCountCompleteData = 0;
        int wordCountCompleteData = 0;
        java.lang.String completeDataTitle = null;
        java.lang.String completeDataShareZh = null;
        java.lang.String completeDataShareEn = null;
        java.lang.String completeDataCover = null;
        java.lang.String stringValueOfCompleteDataSentenceCount = null;
        java.lang.String stringValueOfCompleteDataWordCount = null;
        SignAlbumCompleteDialog.SignAlbumCompleteData completeData = this.completeData;
        com.fz.lib.imageloader.LoaderOptions qrCodeOptions = this.qrCodeOptions;
        com.fz.lib.imageloader.LoaderOptions coverOptions = this.coverOptions;
        com.fz.lib.imageloader.LoaderOptions avatarOptions = this.avatarOptions;
        java.lang.String shareTitle = this.shareTitle;
        java.lang.String shareDesc = this.shareDesc;

        // Mask 0x71 covers completeData, qrCodeOptions, avatarOptions and invalidation. The cover
        // string is fetched whenever imgAvatar or imgLogo will reload, even when only their
        // options changed.
        if ((dirtyFlags & 0x71L) != 0) {
            // Text values are derived only when completeData changed or everything was
            // invalidated.
            if ((dirtyFlags & 0x50L) != 0) {
                if (completeData != null) {
                    completeDataTitle = completeData.getTitle();
                    sentenceCountCompleteData = completeData.getSentenceCount();
                    completeDataShareZh = completeData.getShareZh();
                    completeDataShareEn = completeData.getShareEn();
                    wordCountCompleteData = completeData.getWordCount();
                }

                // With null completeData both counts stay 0 and format as "0" while the strings
                // stay null; a sentence count of 12 becomes "12".
                stringValueOfCompleteDataSentenceCount = java.lang.String.valueOf(sentenceCountCompleteData);
                stringValueOfCompleteDataWordCount = java.lang.String.valueOf(wordCountCompleteData);
            }
            if (completeData != null) {
                completeDataCover = completeData.getCover();
            }
        }
        // Mask 0x4a is invalidation, shareTitle and coverOptions.
        if ((dirtyFlags & 0x4aL) != 0) {
            ImageViewBindingAdapter.setImagerLoader(this.imgCover, shareTitle, coverOptions);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageViewBindingAdapter.setImagerLoader(this.imgAvatar, completeDataCover, avatarOptions);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImagerLoader(this.imgLogo, completeDataCover, qrCodeOptions);
        }
        // All five text views share mask 0x50, so they are always rewritten together.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, completeDataShareEn);
            TextViewBindingAdapter.setText(this.tvDate, stringValueOfCompleteDataSentenceCount);
            TextViewBindingAdapter.setText(this.tvDays, completeDataTitle);
            TextViewBindingAdapter.setText(this.tvCount, stringValueOfCompleteDataWordCount);
            TextViewBindingAdapter.setText(this.tvShareTip, completeDataShareZh);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, shareDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
