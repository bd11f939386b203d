/*
 * Binds LearnPlanReportShowVH's view fields to an item layout and routes one view's clicks to
 * onViewClicked; unbind clears both. The constructor throws when an id is missing or a view has
 * the wrong type, and unbind throws if it is called twice.
 */
package refactor.business.learnPlan.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnPlanReportShowVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LearnPlanReportShowVH target;
    /**
     * The clicked view has no field on the holder, so it is kept here only for unbind to detach
     * its listener.
     */
    private View clickView;

    public LearnPlanReportShowVH_ViewBinding(final LearnPlanReportShowVH target, View source) {
        this.target = target;
        target.mImgCover = Utils.findRequiredViewAsType(source, 2131297614, "field 'mImgCover'", ImageView.class);
        target.mLayoutOpenVip = Utils.findRequiredViewAsType(source, 2131298589, "field 'mLayoutOpenVip'", LinearLayout.class);
        // mViewMask is declared as a plain View, so no type check is made for it.
        target.mViewMask = Utils.findRequiredView(source, 2131302821, "field 'mViewMask'");
        target.mTvPlayCount = Utils.findRequiredViewAsType(source, 2131301991, "field 'mTvPlayCount'", TextView.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, 2131301395, "field 'mTvCourseTitle'", TextView.class);
        target.mTvCourseSubtitle = Utils.findRequiredViewAsType(source, 2131301394, "field 'mTvCourseSubtitle'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, 2131302369, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, 2131301931, "method 'onViewClicked'");
        clickView = view;
        // DebouncingOnClickListener ignores further clicks until a task posted by the first click
        // re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // A supported PatchProxy result means the redirected code has handled the click,
                // so onViewClicked is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 34812, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnPlanReportShowVH learnPlanReportShowVH = this.target;
        // unbind can run only once; target is nulled next, so a repeat call fails here.
        if (learnPlanReportShowVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        learnPlanReportShowVH.mImgCover = null;
        learnPlanReportShowVH.mLayoutOpenVip = null;
        learnPlanReportShowVH.mViewMask = null;
        learnPlanReportShowVH.mTvPlayCount = null;
        learnPlanReportShowVH.mTvCourseTitle = null;
        learnPlanReportShowVH.mTvCourseSubtitle = null;
        learnPlanReportShowVH.mTvTitle = null;
        // Clearing the listener drops its captured reference to the holder before the stored view
        // is released.
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
