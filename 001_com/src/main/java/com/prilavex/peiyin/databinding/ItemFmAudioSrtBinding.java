/*
 * Declares the abstract binding for one subtitle line of an audio item: the item variable plus a
 * title text, a gap space and a subtitle text. A subclass implements setItem and performs the
 * binding. The static helpers resolve a binding for an existing view through ViewDataBinding.bind
 * with this layout's id.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.view.viewholder.FmAudioSrtVH;

public abstract class ItemFmAudioSrtBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by executeBindings in ItemFmAudioSrtBindingImpl for its title, translation and
     * selection state.
     */
    protected FmAudioSrtVH.FmAudioSrt item;

    public final TextView textTitle;

    public final Space spaceGap;

    public final TextView textSubtitle;

    public ItemFmAudioSrtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle
        , Space spaceGap
        , TextView textSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.spaceGap = spaceGap;
        this.textSubtitle = textSubtitle;
    }

    public abstract void setItem(FmAudioSrtVH.FmAudioSrt item);

    @Deprecated
    public static ItemFmAudioSrtBinding bind(View root, Object component) {
        return (ItemFmAudioSrtBinding) ViewDataBinding.bind(component, root, 2131494010);
    }

    public static ItemFmAudioSrtBinding inflate(View root) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 23092,
                new Class[] {View.class}, ItemFmAudioSrtBinding.class);
        if (result.isSupported) {
            return (ItemFmAudioSrtBinding) result.result;
        }
        // Uses the default binding component unless PatchProxy returns a result first.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
