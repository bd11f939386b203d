/*
 * Gives typed access to the views of the qqm variant of the course-detail header, built by plain
 * id lookups. The one-argument inflate forwards to the three-argument form, which inflates
 * module_lightlesson_vh_course_detail_header_qqm, attaches it by hand if asked and then calls
 * bind. bind either returns an instance holding every required view or throws, naming the first id
 * it could not find.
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

public final class ModuleLightlessonVhCourseDetailHeaderQqmBinding {
    /**
     * Patch hook: a supported PatchProxy result short-circuits each static factory and is returned
     * in place of its normal work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imgCourseCover;

    public final ImageView imgStar1;

    public final ImageView imgStar2;

    public final ImageView imgStar3;

    /**
     * Root of the inflated header, returned by getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    public final TextView tvCourseTitle;

    public final TextView tvTodayCourse;

    /**
     * Only bind calls this, and only once every lookup has succeeded.
     */
    private ModuleLightlessonVhCourseDetailHeaderQqmBinding(ConstraintLayout rootView, ImageView imgCourseCover, ImageView imgStar1, ImageView imgStar2, ImageView imgStar3, TextView tvCourseTitle, TextView tvTodayCourse, View viewCourseBg, View viewLine) {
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
     * Inflates with a null parent and no attachment, so the root's layout params are not resolved
     * against a container.
     */
    public static ModuleLightlessonVhCourseDetailHeaderQqmBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 8506, new Class[]{LayoutInflater.class}, ModuleLightlessonVhCourseDetailHeaderQqmBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailHeaderQqmBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    public static ModuleLightlessonVhCourseDetailHeaderQqmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8507, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleLightlessonVhCourseDetailHeaderQqmBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailHeaderQqmBinding) result.result;
        }
        // attachToRoot stays false here so that the returned view is the header root bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.module_lightlesson_vh_course_detail_header_qqm, parent, false);
        // A true attachToParent with a null parent makes addView run on null; callers must supply
        // a parent in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleLightlessonVhCourseDetailHeaderQqmBinding bind(View rootView) {
        String missingId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 8508, new Class[]{View.class}, ModuleLightlessonVhCourseDetailHeaderQqmBinding.class);
        if (result.isSupported) {
            return (ModuleLightlessonVhCourseDetailHeaderQqmBinding) result.result;
        }
        // Each lookup runs only after the previous one succeeded: with img_course_cover present
        // but img_star_1 missing, the search stops and the message names imgStar1.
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
                                // viewCourseBg and viewLine are also mandatory, so a layout
                                // without them fails just like one missing a stored view.
                                View viewCourseBg = rootView.findViewById(R.id.view_course_bg);
                                if (viewCourseBg != null) {
                                    View viewLine = rootView.findViewById(R.id.view_line);
                                    if (viewLine != null) {
                                        // The root must be a ConstraintLayout, otherwise this cast
                                        // throws ClassCastException.
                                        return new ModuleLightlessonVhCourseDetailHeaderQqmBinding((ConstraintLayout) rootView, imgCourseCover, imgStar1, imgStar2, imgStar3, tvCourseTitle, tvTodayCourse, viewCourseBg, viewLine);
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
        // Only reachable after a failed lookup; the message joins the fixed prefix and the missing
        // field's name, such as "Missing required view with ID: imgCourseCover".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
