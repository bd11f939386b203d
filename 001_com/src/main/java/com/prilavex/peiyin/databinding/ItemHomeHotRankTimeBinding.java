/*
 * Abstract data-binding base for a hot-rank time row. It keeps the bound views as public fields
 * and the HotRankTime in mRankTime, and leaves setRankTime and the view updates to a subclass.
 * Both bind overloads resolve the binding through ViewDataBinding.bind with this row's layout id;
 * the single-argument one uses the default binding component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.hotRank.HotRankTime;

public abstract class ItemHomeHotRankTimeBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ItemHomeHotRankTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, Group timeGroup, ImageView flagImage, TextView titleText, TextView dateText, View line2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeGroup = timeGroup;
        this.flagImage = flagImage;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    public abstract void setRankTime(HotRankTime rankTime);

    public final Group timeGroup;
    /**
     * Backing field for setRankTime; the subclass reads it when it rewrites the views.
     */
    protected HotRankTime mRankTime;

    public final ImageView flagImage;

    public final TextView titleText;

    public static ItemHomeHotRankTimeBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23155,
                new Class[]{View.class}, ItemHomeHotRankTimeBinding.class);
        if (result.isSupported) {
            return (ItemHomeHotRankTimeBinding) result.result;
        }
        // A PatchProxy result with isSupported returns early; otherwise the default component from
        // DataBindingUtil is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public final TextView dateText;

    @Deprecated
    public static ItemHomeHotRankTimeBinding bind(View view, Object component) {
        return (ItemHomeHotRankTimeBinding) ViewDataBinding.bind(component, view, 2131494020);
    }
}
