/*
 * Abstract data binding for layout module_dub_fragment_rank_show. It exposes the
 * MySwipeRefreshRecyclerView and a RankShowData variable, leaves setRankShowData to
 * ModuleDubFragmentRankShowBindingImpl, and inflates the layout through inflateInternal.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import com.fz.module.dub.rank.RankShowData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubFragmentRankShowBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MySwipeRefreshRecyclerView recyclerView;
    /**
     * Written by the subclass setter and read at the start of each executeBindings pass.
     */
    protected RankShowData rankShowData;

    public abstract void setRankShowData(RankShowData rankShowData);

    public ModuleDubFragmentRankShowBinding(Object obj, View view, int i, MySwipeRefreshRecyclerView mySwipeRefreshRecyclerView) {
        super(obj, view, i);
        this.recyclerView = mySwipeRefreshRecyclerView;
    }

    /**
     * Unless PatchProxy supplies a result, delegates to the four-argument overload with
     * DataBindingUtil's default component.
     */
    public static ModuleDubFragmentRankShowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4378, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleDubFragmentRankShowBinding.class);
        if (proxy.isSupported) {
            return (ModuleDubFragmentRankShowBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleDubFragmentRankShowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast succeeds only if inflating this layout produces a binding of this class.
        return (ModuleDubFragmentRankShowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_dub_fragment_rank_show, viewGroup, z, obj);
    }
}
