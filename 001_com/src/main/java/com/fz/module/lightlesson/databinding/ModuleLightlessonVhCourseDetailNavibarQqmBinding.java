/*
 * Binds the views of a second navigation bar row layout, with the same shape as the normal
 * variant: a ConstraintLayout root with a back image and a LinearLayout found by the same IDs.
 * inflate without a parent delegates to inflate with a parent, which inflates, optionally attaches
 * and calls bind; bind resolves the children or throws. Each static entry point checks PatchProxy
 * first and returns the patched result when it is supported.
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

public final class ModuleLightlessonVhCourseDetailNavibarQqmBinding {
    /**
     * Shared redirect handle given to every PatchProxy.proxy call here; when the proxy reports a
     * call as unsupported, the method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout lvWorkWall;

    private ModuleLightlessonVhCourseDetailNavibarQqmBinding(@NonNull ConstraintLayout rootView,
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
    public static ModuleLightlessonVhCourseDetailNavibarQqmBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 8514, new Class[]{LayoutInflater.class}, ModuleLightlessonVhCourseDetailNavibarQqmBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailNavibarQqmBinding) result.result;
        }
        // Delegates with no parent and no attaching, so callers get a detached root and must add
        // it to a hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLightlessonVhCourseDetailNavibarQqmBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8515, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleLightlessonVhCourseDetailNavibarQqmBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailNavibarQqmBinding) result.result;
        }
        // Always inflates detached so the returned view is this layout's root; when attachToParent
        // is true the root is then added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.module_lightlesson_vh_course_detail_navibar_qqm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleLightlessonVhCourseDetailNavibarQqmBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 8516, new Class[]{View.class}, ModuleLightlessonVhCourseDetailNavibarQqmBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailNavibarQqmBinding) result.result;
        }
        // The first missing ID stops binding with a NullPointerException carrying that field's
        // name; lvWorkWall is only looked up once imgBack was found.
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

        // rootView is cast to ConstraintLayout, so bind only accepts the root of this layout or
        // another view of that class.
        return new ModuleLightlessonVhCourseDetailNavibarQqmBinding((ConstraintLayout) rootView, imgBack,
                lvWorkWall);
    }
}
