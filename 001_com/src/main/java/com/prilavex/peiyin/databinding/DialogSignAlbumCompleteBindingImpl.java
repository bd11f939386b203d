/*
 * Binds a sign-album completion dialog layout to three variables: album data, a click listener and
 * image loader options. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears all dirty bits under the object lock, then updates only
 * the views whose inputs changed. The album's cover goes into albumImage, and its title and
 * formatted sentence and word counts go to three text views. The close image and the action text
 * share one cached click wrapper. Most methods ask PatchProxy first and return early when it
 * reports the call as supported.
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

import com.sylanix.library.R;
import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;

public class DialogSignAlbumCompleteBindingImpl extends DialogSignAlbumCompleteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view that has an id but no binding expression to its slot in the bindings array.
        // tvTitle lands in slot 7, which the private constructor passes on as the fifth TextView
        // argument.
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // listeners
    private OnClickListenerImpl mListenerImpl;

    // General
    // dirty bits: 0x1 loaderOptions, 0x2 clickListener, 0x4 albumData, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Collects the layout's eight views into one array, with the root in slot 0, using their
     * binding tags and sViewsWithIds, then hands the array to the private constructor.
     */
    public DialogSignAlbumCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the slot order mapBindings fills. Slots 1 to 6 are views with binding
     * expressions and slot 7 is the id-only title view, so a layout change must keep these
     * positions in line.
     */
    private DialogSignAlbumCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each tagged view has its binding tag cleared once the array is built, and setRootTag
        // then registers this binding on the root view.
        this.closeImage.setTag(null);
        this.albumImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sentenceCountText.setTag(null);
        this.actionText.setTag(null);
        this.titleText.setTag(null);
        this.wordCountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even if no
        // variable is ever set.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id this layout does not declare, so a caller can tell the
    // value was ignored.
    boolean variableSet = true;
    if (BR.albumData == variableId) {
        setAlbumData((refactor.business.sign.main.dialog.SignAlbumCompleteDialog.SignAlbumCompleteData) variable);
    }
    else if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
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
            // Any set bit counts as pending, including the initial -1 that is present before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigns rather than ORs. 0x8 alone stands for a full rebind, and the masks 0xd, 0xc
            // and 0xa in executeBindings all include it, so every group of views is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 19595, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the dirty bit is guarded by the lock; executeBindings reads this field after it has
        // taken the bits.
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19596, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAlbumData(SignAlbumCompleteDialog.SignAlbumCompleteData AlbumData) {
        if (PatchProxy.proxy(new Object[]{AlbumData}, this, changeQuickRedirect, false, 19597, new Class[]{SignAlbumCompleteDialog.SignAlbumCompleteData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mAlbumData = AlbumData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and reset together under the lock. A setter that runs while the
            // views are being updated therefore sets a fresh bit and gets its own later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoaderOptions loaderOptions = mLoaderOptions;
        View.OnClickListener clickListener = mClickListener;
        SignAlbumCompleteDialog.SignAlbumCompleteData albumData = mAlbumData;
        // 0xd covers loaderOptions, albumData and full rebind, because the cover depends on both
        // the album and the load options. Example: after setLoaderOptions alone, dirtyFlags is 0x1
        // and coverFlags is 0x1. The text block is skipped because 0x1 & 0xc is 0, and only the
        // image reloads.
        long coverFlags = dirtyFlags & 0xdL;
        String albumDataTitle;
        String sentenceCountString;
        String wordCountString;
        String albumDataCover;

        if (coverFlags != 0) {
            // The texts depend only on albumData (0x4) or a full rebind (0x8). On a
            // loader-options-only pass these strings stay null, and the final block does not apply
            // them.
            if ((dirtyFlags & 0xcL) != 0) {
                int albumDataSentenceCount;
                int albumDataWordCount;
                if (albumData != null) {
                    albumDataTitle = albumData.getTitle();
                    albumDataSentenceCount = albumData.getSentenceCount();
                    albumDataWordCount = albumData.getWordCount();
                } else {
                    albumDataTitle = null;
                    albumDataSentenceCount = 0;
                    albumDataWordCount = 0;
                }
                // Each count is passed as a format argument to a string resource, looked up
                // through the target view's own resources.
                sentenceCountString = sentenceCountText.getResources().getString(2131823432, albumDataSentenceCount);
                wordCountString = wordCountText.getResources().getString(2131823436, albumDataWordCount);
            } else {
                wordCountString = null;
                sentenceCountString = null;
                albumDataTitle = null;
            }
            // The cover is read whenever coverFlags is set, even on a loader-options-only pass,
            // because loadImage needs both values.
            albumDataCover = albumData != null ? albumData.getCover() : null;
        } else {
            wordCountString = null;
            sentenceCountString = null;
            albumDataCover = null;
            albumDataTitle = null;
        }
        // 0xa covers clickListener and full rebind. Example: after setAlbumData alone, 0x4 & 0xa
        // is 0, so the click listeners on the views are left as they were.
        long listenerFlags = dirtyFlags & 0xaL;
        OnClickListenerImpl listenerImpl;
        // One wrapper is created the first time it is needed and reused on later passes; only its
        // delegate is swapped.
        if (listenerFlags != 0 && clickListener != null) {
            OnClickListenerImpl cachedImpl = this.mListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                this.mListenerImpl = cachedImpl;
            }
            listenerImpl = cachedImpl.setListener(clickListener);
        } else {
            // With no listener, null is set below, which removes click handling from both the
            // close image and the action text.
            listenerImpl = null;
        }
        if (listenerFlags != 0) {
            this.closeImage.setOnClickListener(listenerImpl);
            this.actionText.setOnClickListener(listenerImpl);
        }
        if (coverFlags != 0) {
            // A null album passes a null cover together with the current options.
            ImageViewBindingAdapter.loadImage(this.albumImage, albumDataCover, loaderOptions);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.sentenceCountText, sentenceCountString);
            TextViewBindingAdapter.setText(this.titleText, albumDataTitle);
            TextViewBindingAdapter.setText(this.wordCountText, wordCountString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;

        /**
         * Returns null instead of itself for a null delegate, so a view is never given a wrapper
         * that would call through null.
         */
        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The click is recorded with SensorsDataAutoTrackHelper on both paths, whether
            // PatchProxy handles the call or the delegate does.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19599, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The delegate runs first and the click is recorded after it returns.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
