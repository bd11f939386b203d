/*
 * Holds direct references to the views of a course-detail header row, without any binding
 * expressions. inflate(inflater) delegates to the three-argument inflate, which inflates the
 * normal header layout, optionally attaches it to a parent and hands the root to bind. bind looks
 * up every required id in turn and either returns a populated instance or throws, naming the first
 * view it could not find.
 */
package com.fz.module.lightlesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleLightlessonVhCourseDetailHeaderNormalBinding {
    /**
     * Patch hook: when PatchProxy reports support, each static method returns the patch's result
     * instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imgCourseCover;

    public final ImageView imgStar1;

    public final ImageView imgStar2;

    public final ImageView imgStar3;

    /**
     * The inflated root itself, exposed through getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    public final TextView tvCourseTitle;

    public final TextView tvTodayCourse;

    /**
     * Private, so instances come only from bind after every required view has been found.
     */
    private ModuleLightlessonVhCourseDetailHeaderNormalBinding(ConstraintLayout rootView, ImageView imgCourseCover, ImageView imgStar1, ImageView imgStar2, ImageView imgStar3, TextView tvCourseTitle, TextView tvTodayCourse, View viewCourseBg, View viewLine) {
        this.rootLayout = rootView;
        this.imgCourseCover = imgCourseCover;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.tvCourseTitle = tvCourseTitle;
        this.tvTodayCourse = tvTodayCourse;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Passes no parent and no attachment, so layout params declared on the root are not resolved
     * against any container.
     */
    public static ModuleLightlessonVhCourseDetailHeaderNormalBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 8502, new Class[]{LayoutInflater.class}, ModuleLightlessonVhCourseDetailHeaderNormalBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailHeaderNormalBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    public static ModuleLightlessonVhCourseDetailHeaderNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8503, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleLightlessonVhCourseDetailHeaderNormalBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailHeaderNormalBinding) result.result;
        }
        // Always inflates with attachToRoot false, so inflate returns the header root itself,
        // which bind needs, rather than the parent; attaching is then done by hand.
        View root = inflater.inflate(R.layout.module_lightlesson_vh_course_detail_header_normal, parent, false);
        // parent must be non-null when attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleLightlessonVhCourseDetailHeaderNormalBinding bind(View rootView) {
        String missingId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 8504, new Class[]{View.class}, ModuleLightlessonVhCourseDetailHeaderNormalBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailHeaderNormalBinding) result.result;
        }
        // Lookups run in a fixed order and stop at the first null: if img_star_2 is absent, the
        // views after it are never searched and the message names imgStar2.
        ImageView imgCourseCover = (ImageView) rootView.findViewById(R.id.img_course_cover);
        if (imgCourseCover != null) {
            ImageView imgStar1 = (ImageView) rootView.findViewById(R.id.img_star_1);
            if (imgStar1 != null) {
                ImageView imgStar2 = (ImageView) rootView.findViewById(R.id.img_star_2);
                if (imgStar2 != null) {
                    ImageView imgStar3 = (ImageView) rootView.findViewById(R.id.img_star_3);
                    if (imgStar3 != null) {
                        TextView tvCourseTitle = (TextView) rootView.findViewById(R.id.tv_course_title);
                        if (tvCourseTitle != null) {
                            TextView tvTodayCourse = (TextView) rootView.findViewById(R.id.tv_today_course);
                            if (tvTodayCourse != null) {
                                // The background and line views must exist as well, so a layout
                                // lacking either is rejected like any other missing view.
                                View viewCourseBg = rootView.findViewById(R.id.view_course_bg);
                                if (viewCourseBg != null) {
                                    View viewLine = rootView.findViewById(R.id.view_line);
                                    if (viewLine != null) {
                                        // Casting the root throws ClassCastException if the
                                        // layout's root is not a ConstraintLayout.
                                        return new ModuleLightlessonVhCourseDetailHeaderNormalBinding((ConstraintLayout) rootView, imgCourseCover, imgStar1, imgStar2, imgStar3, tvCourseTitle, tvTodayCourse, viewCourseBg, viewLine);
                                    }
                                    missingId = "viewLine";
                                } else {
                                    missingId = "viewCourseBg";
                                }
                            } else {
                                missingId = "tvTodayCourse";
                            }
                        } else {
                            missingId = "tvCourseTitle";
                        }
                    } else {
                        missingId = "imgStar3";
                    }
                } else {
                    missingId = "imgStar2";
                }
            } else {
                missingId = "imgStar1";
            }
        } else {
            missingId = "imgCourseCover";
        }
        // Reached only when a lookup failed; the message is the fixed prefix followed by the field
        // name, e.g. "Missing required view with ID: viewLine".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
