/*
 * Holds the views of the rank-show activity layout as public final fields, together with the click
 * listener and RankViewModel that the layout binds to. Instances come from the static inflate
 * methods, which inflate module_dub_activity_rank_show through data binding and cast the result to
 * this type. The two abstract setters are implemented by ModuleDubActivityRankShowBindingImpl,
 * which stores the values and refreshes the views.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.fz.module.dub.R;
import com.fz.module.dub.rank.RankViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubActivityRankShowBinding extends ViewDataBinding {

    /**
     * Patch redirect consulted by PatchProxy.proxy in inflate; when a patch reports isSupported,
     * its result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ShadowRelativeLayout cvTime;

    public final Group groupContent;

    public final ImageView imgNext;

    public final ImageView imgPrev;

    public final ConstraintLayout layoutRoot;

    /**
     * Written only through setClickListener; protected so the subclass can read it while binding.
     */
    protected View.OnClickListener clickListener;

    /**
     * Written only through setViewModel; the subclass reads its time and rankTimeList LiveData
     * from it.
     */
    protected RankViewModel viewModel;

    public final RecyclerView rvRankTimes;

    public final SlidingTabLayout tabs;

    public final TextView tvTime;

    public final View viewTime;

    public final View viewLine;

    public final ViewPager vpShow;

    /**
     * Argument order must match the Impl constructor's casts from the bindings array; imgArrow,
     * lineTop and tvTitle are accepted but not stored.
     */
    public ModuleDubActivityRankShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ShadowRelativeLayout cvTime, Group groupContent, ImageView imgArrow, ImageView imgNext,
                                            ImageView imgPrev, ConstraintLayout layoutRoot, Guideline lineTop, RecyclerView rvRankTimes,
                                            SlidingTabLayout tabs, TextView tvTime, TextView tvTitle, View viewTime, View viewLine,
                                            ViewPager vpShow) {
        // _localFieldCount is the number of observable slots the subclass tracks;
        // ModuleDubActivityRankShowBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvTime = cvTime;
        this.groupContent = groupContent;
        this.imgNext = imgNext;
        this.imgPrev = imgPrev;
        this.layoutRoot = layoutRoot;
        this.rvRankTimes = rvRankTimes;
        this.tabs = tabs;
        this.tvTime = tvTime;
        this.viewTime = viewTime;
        this.viewLine = viewLine;
        this.vpShow = vpShow;
    }

    public static ModuleDubActivityRankShowBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4258, new Class[]{LayoutInflater.class}, ModuleDubActivityRankShowBinding.class);
        if (result.isSupported) {
            return (ModuleDubActivityRankShowBinding) result.result;
        }
        // Falls back to the default binding component when no patch handles the call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleDubActivityRankShowBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToParent false, so the returned root view is detached
        // and the caller must place it.
        return (ModuleDubActivityRankShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_dub_activity_rank_show, null, false,
                component);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(RankViewModel viewModel);
}
