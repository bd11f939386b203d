/*
 * Abstract data-binding base for a learning album list item. It exposes the root layout, cover
 * image and five text views as public fields, and keeps loader options and the AlbumListEntity in
 * protected fields for a subclass. Three abstract setters cover the click listener, loader options
 * and album entity. bind(View) returns a patched result when one is supported; otherwise it
 * resolves the binding through the default component and this item's layout id.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learningCourses.albumList.AlbumListEntity;

public abstract class ItemLeanringAlbumListBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LinearLayout rootLayout;

    /**
     * Arguments arrive positionally from the subclass, and several neighbours share a type, so
     * reordering them would compile but bind the wrong views.
     */
    public ItemLeanringAlbumListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout rootLayout,
                                           TextView titleText, ImageView coverImage,
                                           TextView playCountText, ImageView videoFlag,
                                           TextView durationText, TextView authorText, TextView dateText,
                                           View texViewGuideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.playCountText = playCountText;
        this.durationText = durationText;
        this.authorText = authorText;
        this.dateText = dateText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);


    public abstract void setLoaderOptions(LoaderOptions options);

    /**
     * Backing field for setLoaderOptions; mAlbumEntity below does the same for setAlbumEntity.
     */
    protected LoaderOptions mLoaderOptions;

    public abstract void setAlbumEntity(AlbumListEntity albumEntity);

    public final TextView titleText;
    protected AlbumListEntity mAlbumEntity;

    public final ImageView coverImage;

    public final TextView playCountText;
    public final TextView durationText;
    public final TextView authorText;
    public final TextView dateText;

    public static ItemLeanringAlbumListBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23174,
                new Class[]{View.class}, ItemLeanringAlbumListBinding.class);
        if (result.isSupported) {
            return (ItemLeanringAlbumListBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one-argument bind delegates here with the default component. The cast assumes the layout
     * id resolves to this binding type.
     */
    @Deprecated
    public static ItemLeanringAlbumListBinding bind(View view, Object component) {
        return (ItemLeanringAlbumListBinding) ViewDataBinding.bind(component, view, 2131494023);
    }
}
