/*
 * Connects MoreMainCourseFragment's @BindView fields and @OnClick handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor finds each required view by id,
 * throwing when one is missing. It routes clicks from the grade filter and back views to
 * onViewClicked.
 */
package com.fz.module.maincourse.moreMainCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreMainCourseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared by unbind; a null target is how a second unbind is detected.
     */
    private MoreMainCourseFragment target;
    /**
     * The click-source views are kept only so unbind can detach their listeners.
     */
    private View gradeFilter;
    private View back;

    public MoreMainCourseFragment_ViewBinding(final MoreMainCourseFragment target, View source) {
        this.target = target;
        target.mTabLayout = (TabLayout) Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = (ViewPager) Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mLayoutRoot = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.mTvMoreTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_more_title, "field 'mTvMoreTitle'", TextView.class);
        // The grade filter is both a bound field and a click source, so it is found once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_grade_filter, "field 'mTvGradeFilter' and method 'onViewClicked'");
        target.mTvGradeFilter = (TextView) Utils.castView(view, R.id.tv_grade_filter, "field 'mTvGradeFilter'", TextView.class);
        this.gradeFilter = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 12209, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.back = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 12210, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. Otherwise it nulls the bound fields and
     * removes both click listeners, so the views keep no reference back to the fragment.
     */
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12208, new Class[0], void.class).isSupported) {
            return;
        }
        MoreMainCourseFragment view = this.target;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            view.mTabLayout = null;
            view.mViewPager = null;
            view.mLayoutRoot = null;
            view.mTvMoreTitle = null;
            view.mTvGradeFilter = null;
            this.gradeFilter.setOnClickListener(null);
            this.gradeFilter = null;
            this.back.setOnClickListener(null);
            this.back = null;
        }
    }
}
