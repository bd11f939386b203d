/*
 * Abstract binding for a ranked hot-course item. It exposes a cover image and a badge image plus
 * duration, price, rating, subtitle and title text views, and holds three variables: LoaderOptions
 * for images, the HotRankCourse and its Integer rank. The setters are abstract, so a concrete
 * subclass must supply how each value reaches the views. bind attaches to an inflated
 * item_home_hot_rank_course view, and the one-argument form uses the default DataBindingComponent
 * unless a patch redirect returns a result first.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.hotRank.HotRankCourse;

/**
 * This class holds all view bindings, use them to simply access the layout elements.
 */
 public abstract class ItemHomeHotRankCourseBinding extends 
ViewDataBinding {


            public final ImageView coverView;

            public final ImageView badgeView;

            public final TextView durationView;

            public final TextView priceView;

            public final TextView ratingView;

            public final TextView subtitleView;

            public final TextView titleView;

            protected LoaderOptions mOptions;

            protected HotRankCourse mCourse;

            /**
             * A boxed Integer can be null as well as a number, so any code that unboxes it must
             * handle null.
             */
            protected Integer mRank;

    /**
     * Five parameters share the TextView type and two share ImageView, so passing two of them in
     * swapped order still type-checks but stores each view under the wrong field.
     */
    public ItemHomeHotRankCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView, ImageView badgeView, TextView durationView, TextView priceView, TextView ratingView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
            this.coverView = coverView;
            this.badgeView = badgeView;
            this.durationView = durationView;
            this.priceView = priceView;
            this.ratingView = ratingView;
            this.subtitleView = subtitleView;
            this.titleView = titleView;
    }



    public abstract void setOptions(LoaderOptions Options);

    public abstract void setCourse(HotRankCourse Course);

    public abstract void setRank(Integer Rank);

        /**
         * Takes an explicit binding component. bind(View) delegates here with the default
         * component.
         */
        @Deprecated
        public static ItemHomeHotRankCourseBinding bind(View view, Object bindingComponent) {
            return (ItemHomeHotRankCourseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_hot_rank_course);
        }
        public static ItemHomeHotRankCourseBinding bind(View view) {
            // When a patch redirect supports this call, its result is returned instead of the
            // normal bind.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23142, new Class[]{View.class}, ItemHomeHotRankCourseBinding.class);
            if (result.isSupported) {
                return (ItemHomeHotRankCourseBinding) result.result;
            }
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

public static ChangeQuickRedirect changeQuickRedirect;
}
