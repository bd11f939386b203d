/*
 * Binds the views of a navigation bar row layout whose root is a ConstraintLayout holding a back
 * image and a LinearLayout. The one-argument inflate calls the three-argument one. That one
 * inflates the layout, optionally attaches it, and hands the root to bind, which looks up both
 * child views and builds the binding. Every static entry point first passes its arguments to
 * PatchProxy.proxy; when the result reports isSupported, it returns the patched result instead of
 * running its own body.
 */
package com.fz.module.lightlesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonVhCourseDetailNavibarNormalBinding {
    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class; each entry point
     * runs its own code whenever the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout lvWorkWall;

    private ModuleLightlessonVhCourseDetailNavibarNormalBinding(@NonNull ConstraintLayout rootView,
                                                                @NonNull ImageView imgBack, @NonNull LinearLayout lvWorkWall) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.lvWorkWall = lvWorkWall;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLightlessonVhCourseDetailNavibarNormalBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 8510, new Class[]{LayoutInflater.class}, ModuleLightlessonVhCourseDetailNavibarNormalBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailNavibarNormalBinding) result.result;
        }
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // params generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLightlessonVhCourseDetailNavibarNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8511, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleLightlessonVhCourseDetailNavibarNormalBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailNavibarNormalBinding) result.result;
        }
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which is what bind expects; attaching is then done by addView, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.module_lightlesson_vh_course_detail_navibar_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleLightlessonVhCourseDetailNavibarNormalBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 8512, new Class[]{View.class}, ModuleLightlessonVhCourseDetailNavibarNormalBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailNavibarNormalBinding) result.result;
        }
        // Required views are checked in field order, so when both IDs are absent the exception
        // names imgBack, not lvWorkWall.
        ImageView imgBack = (ImageView) rootView.findViewById(R.id.img_back);
        if (imgBack == null) {
            String missingId = "imgBack";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LinearLayout lvWorkWall = (LinearLayout) rootView.findViewById(R.id.lv_work_wall);
        if (lvWorkWall == null) {
            String missingId = "lvWorkWall";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the inflated root is a ConstraintLayout; binding a view of another
        // class fails here with ClassCastException.
        return new ModuleLightlessonVhCourseDetailNavibarNormalBinding((ConstraintLayout) rootView, imgBack,
                lvWorkWall);
    }
}
