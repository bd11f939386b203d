/*
 * Declares the binding for this layout: it holds final references to eight of the inflated views,
 * plus a view model variable and a click listener variable whose setters a subclass implements.
 * Callers get an instance through inflate, which hands the layout to the data binding runtime. The
 * runtime builds the concrete subclass, and that subclass's constructor fills the view fields.
 * After the variables are set, the subclass pushes view model data into these views on each
 * rebind.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.myCenter.MyCenterViewModel;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public abstract class FragmentMyCenterBinding extends ViewDataBinding {
    public final ImageView avatarButton;
    public final View headerView;
    public final ImageView msgCountIcon;
    public final TextView msgCountText;
    public final ImageView talentStatusIcon;
    public final ImageView bannerImage;
    public final TextView subtitleText;
    public final MySwipeRefreshRecyclerView refreshRecyclerView;
    /**
     * Static hook read by the PatchProxy.proxy call in inflate. When the proxy result reports
     * isSupported, that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through the subclass's setViewModel, which also marks it dirty. Assigning the field
     * directly would not trigger a rebind.
     */
    protected MyCenterViewModel viewModel;
    protected View.OnClickListener clickListener;

    /**
     * The boolean is boxed as a Byte (1 or 0) in the argument array handed to PatchProxy. If the
     * proxy does not take over, inflation goes through inflateWithBinder with the default binding
     * component, and b decides whether the root is attached to viewGroup.
     */
    public static FragmentMyCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf((byte)(b ? 1 : 0))}, (Object)null, changeQuickRedirect, true, 19814, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentMyCenterBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentMyCenterBinding)patchProxyResult.result;
        } else {
            return inflateWithBinder(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static FragmentMyCenterBinding inflateWithBinder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object dataBindingComponent) {
        // The integer is the layout resource inflated by the data binding runtime. The cast holds
        // because the runtime returns the binding class generated for that layout.
        return (FragmentMyCenterBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493189, viewGroup, b, dataBindingComponent);
    }

    public abstract void setViewModel(MyCenterViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener listener);

    /**
     * The parameter order differs from the field order, and the subclass passes views by their
     * slot in its bindings array, so reordering either side would put views into the wrong fields.
     * localFieldCount sizes the runtime's table of observed LiveData slots.
     */
    public FragmentMyCenterBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView avatarButton, ImageView msgCountIcon, ImageView talentStatusIcon, ImageView bannerImage, MySwipeRefreshRecyclerView refreshRecyclerView, TextView msgCountText, TextView subtitleText, View headerView) {
        super(dataBindingComponent, root, localFieldCount);
        this.talentStatusIcon = talentStatusIcon;
        this.avatarButton = avatarButton;
        this.msgCountIcon = msgCountIcon;
        this.bannerImage = bannerImage;
        this.refreshRecyclerView = refreshRecyclerView;
        this.msgCountText = msgCountText;
        this.subtitleText = subtitleText;
        this.headerView = headerView;
    }
}
