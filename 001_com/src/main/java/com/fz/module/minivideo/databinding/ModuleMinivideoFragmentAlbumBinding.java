/*
 * Declares the typed view holder for the album fragment layout. The collapsing app bar, toolbar
 * group, cover and background images, action buttons, pull-to-refresh list, and title, subtitle
 * and description texts are all exposed as final fields. Three bindable inputs are held in
 * protected fields and set through abstract setters that the subclass implements: LoaderOptions
 * for image loading, a click listener and a MiniVideoAlbumViewModel. Static inflate methods create
 * the binding, optionally inside a parent view.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.album.MiniVideoAlbumViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoFragmentAlbumBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Group toolbarGroup;
    public final ImageView imgBack;
    public final ImageView imgMore;
    public final ImageView coverImage;
    public final ImageView imgBackground;
    public final ImageView imgShare;
    public final ImageView imgDownload;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout contentLayout;
    public final SwipeRefreshRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descText;
    /**
     * Options handed to the cover image loader; a change makes the cover reload.
     */
    protected LoaderOptions loaderOptions;
    /**
     * A single listener shared by the back, more, share, download and description views.
     */
    protected View.OnClickListener clickListener;
    /**
     * Source of the album and loading-state LiveData read on each rebind.
     */
    protected MiniVideoAlbumViewModel viewModel;

    public ModuleMinivideoFragmentAlbumBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, Group toolbarGroup, ImageView imgBack, ImageView imgMore, ImageView coverImage, ImageView imgBackground, ImageView imgShare, ImageView imgDownload, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, Space spaceCover, SwipeRefreshRecyclerView recyclerView, Toolbar toolbar, TextView titleText, TextView subtitleText, TextView descText, View viewToolbar) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarGroup = toolbarGroup;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.coverImage = coverImage;
        this.imgBackground = imgBackground;
        this.imgShare = imgShare;
        this.imgDownload = imgDownload;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
    }

    /**
     * Passes root and attachToRoot through to inflation; with attachToRoot false, root only
     * supplies layout params. The boolean reaches PatchProxy boxed as a Byte of 1 or 0.
     */
    public static ModuleMinivideoFragmentAlbumBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12977,
                new Class[]{LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE},
                ModuleMinivideoFragmentAlbumBinding.class);
        if (proxy.isSupported) {
            return (ModuleMinivideoFragmentAlbumBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMinivideoFragmentAlbumBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Deprecated variant that takes an explicit binding component instead of the default one.
        return (ModuleMinivideoFragmentAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_fragment_album, root, attachToRoot, component);
    }

    /**
     * Each of the three setters stores its value, sets its own dirty bit and requests a rebind.
     */
    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(MiniVideoAlbumViewModel viewModel);
}
