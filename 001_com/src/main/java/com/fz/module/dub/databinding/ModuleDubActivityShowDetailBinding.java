/*
 * Holds the views of the show-detail activity layout as public final fields, together with a click
 * listener, an ObservableBoolean flag and a ShowDetail that the layout binds to. The static
 * inflate methods create it from module_dub_activity_show_detail through data binding. The three
 * abstract setters leave storing values and refreshing views to a subclass. Of the three bound
 * variables, only showDetail can be read back.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubActivityShowDetailBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imgCover;

    public final ImageView imgPlay;

    public final ConstraintLayout layoutBottom;

    public final ConstraintLayout layoutContent;

    public final ConstraintLayout layoutTop;

    public final TextView tvCount;

    public final TextView tvDesc;

    public final TextView tvName;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final TextView tvTag;

    public final View lineBottom;

    public final View lineTop;

    public final View viewBg;

    public final View viewDivider;

    protected View.OnClickListener clickListener;

    protected ObservableBoolean observableFlag;

    /**
     * Returned by getShowDetail; null until a subclass assigns it.
     */
    protected ShowDetail showDetail;

    public final ViewPager vpShow;

    /**
     * Parameter order must match what the subclass passes. viewShadow is accepted but not stored,
     * and viewBg comes before viewDivider even though the assignments run in the other order.
     */
    public ModuleDubActivityShowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView imgCover, ImageView imgPlay, ConstraintLayout layoutBottom,
                                              ConstraintLayout layoutContent, ConstraintLayout layoutTop, TextView tvCount, TextView tvDesc,
                                              TextView tvName, TextView tvTime, TextView tvTitle, TextView tvTag, View lineBottom,
                                              View lineTop, View viewBg, View viewDivider, View viewShadow, ViewPager vpShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCover = imgCover;
        this.imgPlay = imgPlay;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutTop = layoutTop;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTag = tvTag;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.viewDivider = viewDivider;
        this.viewBg = viewBg;
        this.vpShow = vpShow;
    }

    public static ModuleDubActivityShowDetailBinding inflate(LayoutInflater inflater) {
        // When a patch reports isSupported, its result is returned as is; otherwise the default
        // binding component is used.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4268, new Class[]{LayoutInflater.class}, ModuleDubActivityShowDetailBinding.class);
        if (result.isSupported) {
            return (ModuleDubActivityShowDetailBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public ShowDetail getShowDetail() {
        return showDetail;
    }

    @Deprecated
    public static ModuleDubActivityShowDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false leaves the root detached, so the caller must
        // attach it.
        return (ModuleDubActivityShowDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_dub_activity_show_detail, null, false,
                component);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setObservableFlag(ObservableBoolean observable);
    /**
     * Subclasses implement these three setters; this class only declares the fields they write.
     */
    public abstract void setShowDetail(ShowDetail showDetail);
}
