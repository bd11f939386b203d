/*
 * Binds one album row of a learning-course list: the bound album entity fills the title, count,
 * length and date texts, a VIP flag shows or hides two views, and the cover loads with the bound
 * loader options. Setters store a variable, set its dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and uses masks to touch only the views that
 * depend on what changed. All flag reads and writes lock on this instance, so setters can run
 * while a binding pass is in progress.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.learningCourses.albumList.AlbumListEntity;

public class ItemLeanringAlbumListBindingImpl extends ItemLeanringAlbumListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each PatchProxy.proxy call in this class reads this static redirect; when a call reports
     * isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids that carry no binding expression to slots 9 and 10 of the 11-slot
        // array that mapBindings fills; the superclass receives them as the last two views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131302821, 9);
        sViewsWithIds.put(2131301164, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemLeanringAlbumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views indexed by slot, and the private
        // constructor then hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLeanringAlbumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Clears the tag each bound view carried so that mapBindings could find it, leaving the
        // tags free for other uses.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.playCountText.setTag(null);
        this.durationText.setTag(null);
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        // Tags the root with this binding, so the same binding can be looked up again from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even when no
        // setter has been called.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the flags with the single 0x10 bit rather than OR-ing it in; 0x10 lies
                // inside both the 0x18 and 0x19 masks, so the next pass rebinds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the generated BR id and returns false for an id this layout does not declare,
    // so a generic caller can tell that the variable was not taken.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.loaderOptions == variableId) {
        setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.albumEntity == variableId) {
        setAlbumEntity((refactor.business.learningCourses.albumList.AlbumListEntity) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit left means a pass is still owed; executeBindings clears them all at
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoaderOptions(@Nullable LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 23177, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            // Bit 0x1 belongs to loaderOptions; it only falls inside the 0x19 mask, so a change
            // here reloads the cover alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setAlbumEntity(@Nullable AlbumListEntity AlbumEntity) {
        if (PatchProxy.proxy(new Object[]{AlbumEntity}, this, changeQuickRedirect, false, 23178, new Class[]{AlbumListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mAlbumEntity = AlbumEntity;
        synchronized(this) {
            // Bit 0x8 belongs to albumEntity and falls inside both masks, so a new entity
            // refreshes the texts, the visibility and the cover.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
	}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // albumEntity.isSimpleVip() ? View.VISIBLE : View.GONE
        int albumEntityIsSimpleVipViewVISIBLEViewGONE = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them under the lock, so a setter that runs during the
            // pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loaderOptions
        LoaderOptions loaderOptions = this.mLoaderOptions;
        // albumEntity
        AlbumListEntity albumEntity = this.mAlbumEntity;
        // albumEntity.getTitle()
        java.lang.String albumEntityTitle = null;
        // albumEntity.getDubCount()
        java.lang.String albumEntityDubCount = null;
        // albumEntity.getLength()
        java.lang.String albumEntityLength = null;
        // albumEntity.getPublishAt()
        java.lang.String albumEntityPublishAt = null;
        // albumEntity.getCover()
        java.lang.String albumEntityCover = null;

        // Example: after setLoaderOptions only 0x1 is set, so 0x1 & 0x19 is nonzero but 0x1 & 0x18
        // is 0; only the cover URL is read and reloaded, and the texts stay as they are.
        if ((dirtyFlags & 0x19L) != 0) {
                if ((dirtyFlags & 0x18L) != 0) {
                    // albumEntity.isSimpleVip()
                    boolean albumEntityIsSimpleVip = false;
                    // A null entity leaves every string null and the VIP flag false, so the texts
                    // are cleared and both flagged views become GONE.
                    if (albumEntity != null) {
                        // read albumEntity.getTitle()
                        albumEntityTitle = albumEntity.getTitle();
                        // read albumEntity.getDubCount()
                        albumEntityDubCount = albumEntity.getDubCount();
                        // read albumEntity.isSimpleVip()
                        albumEntityIsSimpleVip = albumEntity.isSimpleVip();
                        // read albumEntity.getLength()
                        albumEntityLength = albumEntity.getLength();
                        // read albumEntity.getPublishAt()
                        albumEntityPublishAt = albumEntity.getPublishAt();
                    }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(albumEntityIsSimpleVip) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // read albumEntity.isSimpleVip() ? View.VISIBLE : View.GONE
                    if (!albumEntityIsSimpleVip) {
                        albumEntityIsSimpleVipViewVISIBLEViewGONE = android.view.View.GONE;
                    }
                }
                // The cover is read under the wider 0x19 mask, because a loader-options change
                // alone still needs the current URL.
                if (albumEntity != null) {
                    // read albumEntity.getCover()
                    albumEntityCover = albumEntity.getCover();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // rootLayout and mboundView2 always get the same visibility value from the VIP flag.
            this.rootLayout.setVisibility(albumEntityIsSimpleVipViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, albumEntityTitle);
            this.mboundView2.setVisibility(albumEntityIsSimpleVipViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.playCountText, albumEntityDubCount);
            TextViewBindingAdapter.setText(this.durationText, albumEntityLength);
            TextViewBindingAdapter.setText(this.dateText, albumEntityPublishAt);
            TextViewBindingAdapter.setText(this.authorText, albumEntityTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs when either the entity or the loader options changed, passing the current URL
            // and options together.
            ImageViewBindingAdapter.loadImage(this.coverImage, albumEntityCover, loaderOptions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
