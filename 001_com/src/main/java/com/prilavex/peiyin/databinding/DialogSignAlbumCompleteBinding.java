/*
 * Declares the binding contract for a dialog layout with close and album images and four text
 * views. inflate builds the concrete binding through the data-binding runtime. Three abstract
 * setters, implemented by a subclass, accept album data, a click listener and image loader
 * options, and three protected fields hold values of the same three types.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;

public abstract class DialogSignAlbumCompleteBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Protected state for subclasses; nothing in this class assigns these three fields.
     */
    protected View.OnClickListener mClickListener;

    protected LoaderOptions mLoaderOptions;

    protected SignAlbumCompleteDialog.SignAlbumCompleteData mAlbumData;

    public final ImageView closeImage;

    public final ImageView albumImage;

    public final TextView titleText;

    public final TextView wordCountText;

    public final TextView sentenceCountText;

    public final TextView actionText;

    /**
     * Seven views arrive in slot order, but only six are stored: wordCountText takes messageText,
     * sentenceCountText takes countText, and messageText2 is not kept.
     */
    public DialogSignAlbumCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, ImageView albumImage, TextView titleText, TextView messageText, TextView messageText2, TextView countText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.albumImage = albumImage;
        this.titleText = titleText;
        this.wordCountText = messageText;
        this.sentenceCountText = countText;
        this.actionText = actionText;
    }

    public static DialogSignAlbumCompleteBinding inflate(LayoutInflater inflater) {
        // A patch redirect that reports support supplies the binding instead.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19591, new Class[]{LayoutInflater.class}, DialogSignAlbumCompleteBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogSignAlbumCompleteBinding) patchProxyResult.result;
        }
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSignAlbumCompleteBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching; the caller must attach the root view.
        return (DialogSignAlbumCompleteBinding) ViewDataBinding.inflateInternal(inflater, 2131493134, null, false, component);
    }

    public abstract void setAlbumData(SignAlbumCompleteDialog.SignAlbumCompleteData signAlbumCompleteData);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);
}
