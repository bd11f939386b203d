/*
 * Abstract binding for a hot-course item. It exposes the cover image and five text views as public
 * fields and holds two variables: the LoaderOptions for image loading and the HomeHotCourse to
 * show. setOptions and setCourse are abstract, so a concrete subclass must turn them into view
 * updates. The bind methods attach the binding to an inflated item_home_hot_course view, and the
 * one-argument form uses the default DataBindingComponent unless a patch redirect returns a result
 * first.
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

import refactor.business.main.home.hot.HomeHotCourse;

/**
 * This class holds all view bindings, use them to simply access the layout elements.
 */
 public abstract class ItemHomeHotCourseBinding extends 
ViewDataBinding {


            public final ImageView coverView;

            public final TextView subtitleView;

            public final TextView titleView;

            public final TextView ratingView;

            public final TextView durationView;

            public final TextView rightHalf;

            /**
             * Passed to the image loader together with the course's cover URL.
             */
            protected LoaderOptions options;

            /**
             * The source for the cover, title, subtitle and duration.
             */
            protected HomeHotCourse course;

    /**
     * Each view is stored under the field with the same name. Five of the six arguments share the
     * TextView type, so a caller that swaps two of them still type-checks and binds the wrong
     * view.
     */
    public ItemHomeHotCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView, TextView subtitleView, TextView titleView, TextView ratingView, TextView durationView, TextView rightHalf) {
        super(_bindingComponent, _root, _localFieldCount);
            this.coverView = coverView;
            this.subtitleView = subtitleView;
            this.titleView = titleView;
            this.ratingView = ratingView;
            this.durationView = durationView;
            this.rightHalf = rightHalf;
    }



    public abstract void setOptions(LoaderOptions Options);

    public abstract void setCourse(HomeHotCourse Course);

        @Deprecated
        public static ItemHomeHotCourseBinding bind(View view, Object bindingComponent) {
            return (ItemHomeHotCourseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_home_hot_course);
        }
        public static ItemHomeHotCourseBinding bind(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23122, new Class[]{View.class}, ItemHomeHotCourseBinding.class);
            if (result.isSupported) {
                return (ItemHomeHotCourseBinding) result.result;
            }
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

public static ChangeQuickRedirect changeQuickRedirect;
}
