/*
 * Abstract data-binding base for a must-rank course row. Public final fields expose the image and
 * five text views, protected fields keep the loader options and HotRankCourse, and abstract
 * setters leave the view updates to a subclass. bind(View) returns a patched result when one is
 * supported; otherwise it resolves the binding through the default component and this row's layout
 * id.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.hotRank.HotRankCourse;

public abstract class ItemHomeMustRankCourseBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView coverImage;

    /**
     * Parameter order must match the order the subclass passes from its bindings array. Every
     * argument after the image is a TextView, so a swap would still compile but bind the wrong
     * views.
     */
    public ItemHomeMustRankCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView coverImage,
                                            TextView descriptionText, TextView playCountText, TextView statusText,
                                            TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.playCountText = playCountText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public abstract void setLoaderOptions(LoaderOptions options);

    /**
     * Backing fields for the two abstract setters, read by the subclass when it writes the views.
     */
    protected LoaderOptions mLoaderOptions;

    public final TextView descriptionText;
    protected HotRankCourse mCourse;

    public final TextView playCountText;

    public final TextView statusText;

    public static ItemHomeMustRankCourseBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23162,
                new Class[]{View.class}, ItemHomeMustRankCourseBinding.class);
        if (result.isSupported) {
            return (ItemHomeMustRankCourseBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMustRankCourseBinding bind(View view, Object component) {
        return (ItemHomeMustRankCourseBinding) ViewDataBinding.bind(component, view, 2131494021);
    }

    public final TextView timeText;
    public final TextView titleText;
    public abstract void setCourse(HotRankCourse course);

}
