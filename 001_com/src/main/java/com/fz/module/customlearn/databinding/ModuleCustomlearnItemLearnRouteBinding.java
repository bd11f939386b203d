/*
 * Abstract data-binding class for the module_customlearn_item_learn_route layout. As final fields
 * it exposes the cover and icon images, the title, subtitle, description, learner-count and
 * knowledge-count text views, a line view, two school-age text views and a divider. It also holds
 * LearnRouteItem and LoaderOptions variables whose abstract setters a concrete subclass
 * implements. The constructor takes the views in a fixed positional order that the subclass must
 * match. The bind methods attach the binding to an inflated view, and the one-argument form uses
 * the default DataBindingComponent.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnroute.LearnRouteItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnItemLearnRouteBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivCover;

    public final ImageView ivIcon;

    protected LearnRouteItem learnRouteItem;

    protected LoaderOptions loaderOptions;

    public final TextView tvDescription;

    public final TextView tvLearnNum;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    public final TextView tvKnowledgeNum;

    public final View viewLine;

    /**
     * The school-age views and the divider are written with fully qualified names but are the same
     * android.widget.TextView and android.view.View types as the other fields.
     */
    public final android.widget.TextView tvSchoolAgeFirst;
    public final android.widget.TextView tvSchoolAgeSecond;
    public final android.view.View viewDivider;

    public ModuleCustomlearnItemLearnRouteBinding(Object obj, View view, int i, ImageView ivCover, ImageView ivIcon, TextView tvChoose, TextView tvLearnNum, TextView tvTitle, TextView tvSubtitle, TextView tvDescription, TextView tvKnowledgeNum, View viewLine, android.widget.TextView tvSchoolAgeFirst, android.widget.TextView tvSchoolAgeSecond, android.view.View viewDivider) {
        super(obj, view, i);
        this.tvSchoolAgeFirst = tvSchoolAgeFirst;
        this.tvSchoolAgeSecond = tvSchoolAgeSecond;
        this.viewDivider = viewDivider;
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.tvLearnNum = tvLearnNum;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        this.tvKnowledgeNum = tvKnowledgeNum;
        this.viewLine = viewLine;
    }

    public abstract void setLearnRouteItem(LearnRouteItem learnRouteItem);

    public abstract void setLoaderOptions(LoaderOptions loaderOptions);

    @Deprecated
    public static ModuleCustomlearnItemLearnRouteBinding bind(View view, Object obj) {
        return (ModuleCustomlearnItemLearnRouteBinding) bind(obj, view, (int) R.layout.module_customlearn_item_learn_route);
    }

    public static ModuleCustomlearnItemLearnRouteBinding bind(View view) {
        // An installed Robust patch that supports this static call returns the binding in place of
        // the default path.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 3110, new Class[]{View.class}, ModuleCustomlearnItemLearnRouteBinding.class);
        if (proxy.isSupported) {
            return (ModuleCustomlearnItemLearnRouteBinding) proxy.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
