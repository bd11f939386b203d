/*
 * Fills the multi FM audio row from two variables: the bean's pic is loaded into ivImage with the
 * loader options, and its title is shown in tvTitle. Each setter stores its value, ORs in its own
 * dirty bit (0x1 for options, 0x2 for the bean) and requests a rebind, while invalidateAll sets
 * 0x4. executeBindings takes the bits under the lock and redoes only the work whose mask they hit.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.newFm.model.bean.FZNewFmAudio;

public class FzItemNewMultiFmAudioBindingImpl extends FzItemNewMultiFmAudioBinding  {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 and 4 are found by view ID; slots 0 to 2 come from layout tags and are untagged in
    // the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131302307, 3);
    sViewsWithIds.put(2131301546, 4);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FzItemNewMultiFmAudioBindingImpl( @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FzItemNewMultiFmAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is passed as tvSubtitle and slot 3 as textView3; the base class keeps only textView3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.ivImage.setTag(null);
    // The root ConstraintLayout has no public field, so it is kept here, where its tag is cleared.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21452,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes by BR ID: an ID matching neither variable returns false, and a value of the wrong
    // type throws ClassCastException at the cast.
    if (BR.audioBean == variableId) {
        setAudioBean((refactor.business.newFm.model.bean.FZNewFmAudio.AudioBean) variable);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLoaderOptions(@Nullable LoaderOptions LoaderOptions) {
	    if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 21454,
	        new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
	      return;
	    }
    this.mLoaderOptions = LoaderOptions;
    synchronized(this) {
      // OR keeps bits already pending, so setting options and then the bean before a pass gives
      // 0x3, and both the image and the title are redone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setAudioBean(@Nullable FZNewFmAudio.AudioBean AudioBean) {
	    if (PatchProxy.proxy(new Object[]{AudioBean}, this, changeQuickRedirect, false, 21455,
	        new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
	      return;
	    }
    this.mAudioBean = AudioBean;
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
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21456,
        new Class[0], Void.TYPE).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so that values set during the pass mark bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fz.lib.imageloader.LoaderOptions loaderOptions = mLoaderOptions;
    refactor.business.newFm.model.bean.FZNewFmAudio.AudioBean audioBean = mAudioBean;
    java.lang.String audioBeanValuePicString = null;
    java.lang.String audioBeanValueTitleString = null;

    if ((dirtyFlags & 0x7L) != 0) {

                // The pic is read on any dirty bit because the image depends on both the bean and
                // the options; a null bean leaves it null, and loadImage still runs with null.
                if (audioBean != null) {
                    // read audioBean.pic
                    audioBeanValuePicString = audioBean.pic;
                }

                // The title depends only on the bean: with flags 0x1 (options changed alone), 0x1
                // & 0x6 = 0, so tvTitle keeps its text.
                if ((dirtyFlags & 0x6L) != 0) {

                    if (audioBean != null) {
                        // read audioBean.title
                        audioBeanValueTitleString = audioBean.title;
                    }
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.ivImage, audioBeanValuePicString, loaderOptions);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, audioBeanValueTitleString);
    }
  }
}
