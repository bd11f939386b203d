/*
 * Declares the binding contract for a dialog layout with a back image, two role images, two GIF
 * views and several text views. Static inflate methods build the concrete binding through the
 * data-binding runtime. The subclass's setClickListener fills the protected listener field, which
 * is read during the binding pass rather than when the setter runs.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogNewChooseRoleBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written by the subclass's setClickListener and read in its executeBindings.
     */
    protected View.OnClickListener clickListener;

    public final ImageView backImage;

    public final ImageView roleImage1;

    public final ImageView roleImage2;

    public final GifImageView roleGif1;

    public final GifImageView roleGif2;

    public final TextView nameText1;

    public final TextView nameText2;

    public final TextView nameText3;

    public final TextView nameText4;

    /**
     * Receives fifteen views in slot order; of the ten TextView parameters, only four are kept as
     * fields.
     */
    public DialogNewChooseRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView roleImage1, ImageView roleImage2, GifImageView roleGif1, GifImageView roleGif2, TextView nameText1, TextView nameText2, TextView textView3, TextView textView4, TextView textView5, TextView nameText3, TextView nameText4, TextView textView8, TextView textView9, TextView textView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.roleImage1 = roleImage1;
        this.roleImage2 = roleImage2;
        this.roleGif1 = roleGif1;
        this.roleGif2 = roleGif2;
        this.nameText1 = nameText1;
        this.nameText2 = nameText2;
        this.nameText3 = nameText3;
        this.nameText4 = nameText4;
    }

    public static DialogNewChooseRoleBinding inflate(LayoutInflater inflater) {
        // When a patch redirect reports support, its result replaces normal inflation.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19533, new Class[]{LayoutInflater.class}, DialogNewChooseRoleBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogNewChooseRoleBinding) patchProxyResult.result;
        }
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNewChooseRoleBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view to the
        // dialog.
        return (DialogNewChooseRoleBinding) ViewDataBinding.inflateInternal(inflater, 2131493122, null, false, component);
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);
}
