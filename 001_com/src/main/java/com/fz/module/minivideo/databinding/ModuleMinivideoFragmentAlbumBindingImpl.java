/*
 * Binds the album fragment views to a MiniVideoAlbumViewModel, LoaderOptions and a click listener.
 * The album LiveData drives the cover image and the title, subtitle and description texts, the
 * loadingState LiveData drives the refresh list, and the listener is attached to five views.
 * Setters and LiveData callbacks OR bits into dirtyFlags and request a rebind. executeBindings
 * takes the bits and uses masks so each view is touched only when one of its inputs changed. The
 * bits are 0x1 album value, 0x2 loading state, 0x4 loaderOptions, 0x8 clickListener, 0x10
 * viewModel and 0x20 full invalidation.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.album.MiniVideoAlbum;
import com.fz.module.minivideo.album.MiniVideoAlbumViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoFragmentAlbumBindingImpl extends ModuleMinivideoFragmentAlbumBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ids of layout children found by id to slots 10 to 17; slots 0 to 9 are filled from
     * views carrying binding tags.
     */
    private static final SparseIntArray idToViewIndex = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so the first rebind refreshes every view. It is read and
     * written only inside synchronized(this).
     */
    private long dirtyFlags = -1;

    /**
     * Cached wrapper reused across rebinds, so changing the listener does not allocate a new
     * wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;


    static {
        idToViewIndex.put(R.id.layoutContent, 10);
        idToViewIndex.put(R.id.appbar, 11);
        idToViewIndex.put(R.id.collapsingToolbar, 12);
        idToViewIndex.put(R.id.spaceCover, 13);
        idToViewIndex.put(R.id.imgExpand, 14);
        idToViewIndex.put(R.id.toolbar, 15);
        idToViewIndex.put(R.id.viewToolbar, 16);
        idToViewIndex.put(R.id.groupToolbar, 17);
    }

    public ModuleMinivideoFragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots, for indexes 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, idToViewIndex));
    }

    private ModuleMinivideoFragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the album LiveData and 1 for loadingState.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[13]
                , (com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[16]
        );
        // Clears the tags on slots 0 to 9, exactly the views located through their binding tags.
        this.imgBack.setTag(null);
        this.imgMore.setTag(null);
        this.coverImage.setTag(null);
        this.imgShare.setTag(null);
        this.imgDownload.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 12980,
                new Class[0],
                Void.TYPE).isSupported) {
            synchronized (this) {
                // 0x20 alone falls inside every mask executeBindings tests (0x28, 0x37, 0x35,
                // 0x32, 0x31), so all views are refreshed.
                dirtyFlags = 0x20L;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        Object[] objArr = new Object[]{new Integer(localFieldId), observable,
                new Integer(fieldId)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr,
                this, changeQuickRedirect, false, 12985,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE},
                Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Slot ids match the updateLiveDataRegistration calls in executeBindings; unknown ids
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeAlbum((MutableLiveData<MiniVideoAlbum>) observable, fieldId);
            case 1:
                return onChangeLoadingState((MutableLiveData<LoadingState>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeAlbum(MutableLiveData<MiniVideoAlbum> album, int fieldId) {
        // Only a whole-object notification dirties the binding; returning true asks the caller for
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeLoadingState(MutableLiveData<LoadingState> loadingState, int fieldId) {
        // Same rule as onChangeAlbum, but it dirties only the loading-state bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLoaderOptions(LoaderOptions loaderOptions) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loaderOptions},
                this, changeQuickRedirect, false, 12982,
                new Class[]{LoaderOptions.class},
                Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.loaderOptions = loaderOptions;
        synchronized (this) {
            // 0x4 appears only in mask 0x35, so new options reload the cover image without
            // touching the texts, the refresh state or the listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.fz.module.minivideo.BR.loaderOptions);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clickListener},
                this, changeQuickRedirect, false, 12983,
                new Class[]{View.OnClickListener.class},
                Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x8 appears only in mask 0x28, so just the click listeners are re-attached.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.fz.module.minivideo.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MiniVideoAlbumViewModel viewModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewModel},
                this, changeQuickRedirect, false, 12984,
                new Class[]{MiniVideoAlbumViewModel.class},
                Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 appears in 0x35, 0x32 and 0x31. A new view model therefore has both LiveData
            // re-read and re-registered, and the cover, refresh state and texts refreshed, while
            // the listeners are left as they are.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.fz.module.minivideo.BR.viewModel);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 12986,
                new Class[0],
                Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Swap-and-clear under the lock; changes arriving during this pass set new bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one set of inputs.
        LoaderOptions loaderOptions = this.loaderOptions;
        View.OnClickListener clickListener = this.clickListener;
        MiniVideoAlbumViewModel viewModel = this.viewModel;
        MiniVideoAlbum albumGetValue = null;
        LoadingState loadingStateGetValue = null;
        java.lang.String albumCover = null;
        java.lang.String descText = null;
        LiveData<LoadingState> viewModelLoadingState = null;
        java.lang.String titleText = null;
        LiveData<MiniVideoAlbum> viewModelAlbum = null;
        OnClickListenerImpl clickListenerImpl = null;

        // 0x28 means the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x28L) != 0) {


            // A null listener leaves clickListenerImpl null, which removes the views' listeners
            // below.
            if (clickListener != null) {
                // reuse a single wrapper around clickListener
                clickListenerImpl = this.clickListenerImpl;
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerImpl;
                }


                // wrap replaces the inner listener in place, so views already holding the wrapper
                // call the new listener.
                clickListenerImpl = clickListenerImpl.wrap(clickListener);
            }
        }
        // 0x37 is every bit except the listener's, meaning any input to the LiveData-driven views.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x35 covers album, loaderOptions, viewModel or full invalidation, so the album is
            // re-read whenever the cover must be reloaded.
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    // read viewModel.album
                    viewModelAlbum = viewModel.album;
                }
                // Points observer slot 0 at this view model's album LiveData; null stops
                // observing.
                updateLiveDataRegistration(0, viewModelAlbum);


                if (viewModelAlbum != null) {
                    // read viewModel.album.getValue()
                    albumGetValue = viewModelAlbum.getValue();
                }


                // A null view model, LiveData or value leaves the cover, title and description
                // null.
                if (albumGetValue != null) {
                    albumCover = albumGetValue.getCover();
                }
                // 0x31 omits the loaderOptions bit. Example: when only setLoaderOptions ran (0x4),
                // 0x35 passes and the cover reloads, but 0x31 fails, so the texts are neither read
                // nor set.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (albumGetValue != null) {
                        titleText = albumGetValue.getTitle();
                        descText = albumGetValue.getDescription();
                    }
                }
            }
            // 0x32 covers loadingState, viewModel or full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                // Points observer slot 1 at this view model's loadingState LiveData.
                updateLiveDataRegistration(1, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    loadingStateGetValue = viewModelLoadingState.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {

            // The same wrapper, or null, goes to all five clickable views, so the listener tells
            // them apart by the view passed to onClick.
            this.imgBack.setOnClickListener(clickListenerImpl);
            this.imgMore.setOnClickListener(clickListenerImpl);
            this.imgShare.setOnClickListener(clickListenerImpl);
            this.imgDownload.setOnClickListener(clickListenerImpl);
            this.descText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Hands the cover string and options to the image loader's binding adapter, passing a
            // null cover through as is.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.coverImage, albumCover, loaderOptions);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Applies the current loading state to the refresh list; it is null when there is no
            // view model or no value.
            com.fz.lib.ui.refreshview.RefreshBindingAdapter.applyState(this.recyclerView, loadingStateGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when the album or view model changed (0x31) or on full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descText);
        }
    }


    /**
     * Adapter that lets one OnClickListener instance stay on the views while the wrapped target
     * changes. onClick forwards to the wrapped listener and then reports the click to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so callers clear the views' listeners instead of
         * keeping a wrapper with nothing inside.
         */
        public OnClickListenerImpl wrap(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            if (!PatchProxy.proxy(new Object[]{view},
                    this, changeQuickRedirect, false, 12987,
                    new Class[]{View.class},
                    Void.TYPE).isSupported) {
                // When PatchProxy handles the call the wrapped listener is skipped, but the click
                // is still tracked below.
                this.listener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the loaderOptions, clickListener and viewModel ids; a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((LoaderOptions) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MiniVideoAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
