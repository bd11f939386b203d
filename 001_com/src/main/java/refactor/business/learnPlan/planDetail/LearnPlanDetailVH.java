/*
 * Renders one day of the plan detail list: a title for the day and a horizontal list of that day's
 * courses. bindWrapper fills the title, creates the inner CommonRecyclerAdapter once and reuses it
 * on later binds, and swaps in the day's courses. It also sets a click handler that opens either a
 * finished course's video or the dubbing screen. The isReadOnly flag, fixed at construction,
 * shapes the course holders and blocks dubbing for courses with study_status 0.
 */
package refactor.business.learnPlan.planDetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.model.CourseFrom;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 计划详情
 */
public class LearnPlanDetailVH<D extends LearnPlanDetail.DailyCourseWrapper> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131302369)
    protected TextView mTvTitle;
    @BindView(2131299961)
    RecyclerView mRvCourse;
    /**
     * Created on the first bind and reused for every later day this holder shows.
     */
    private CommonRecyclerAdapter<LearnPlan.DailyCourse> courseAdapter;
    private boolean isReadOnly;
    /**
     * Whether the day being bound has exactly one course. bindWrapper writes it, and the adapter
     * reads it when it creates a holder, not when it binds one.
     */
    private boolean singleCourse;

    public LearnPlanDetailVH(boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    /**
     * 跳转配音
     */
    public void openDub(LearnPlan.DailyCourse dailyCourse) {
        if (PatchProxy.proxy(new Object[]{dailyCourse}, this, changeQuickRedirect, false, 34605, new Class[]{LearnPlan.DailyCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dubbing service is looked up by router path. When no service is registered nothing
        // opens, but the source label below is still set.
        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        if (dubService != null) {
            // The source label goes to openOriginalVideo before openDubShow, which receives the
            // course id and the user's plan id.
            dubService.openOriginalVideo(new OriginalVideoData("学习计划_其他学习计划", null, null, null, null, null));
            dubService.openDubShow(dailyCourse.course_id, dailyCourse.user_plan_id);
        }
        CourseFrom.sourceOne = "学习计划_其他学习计划";
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 34606, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The unchecked cast assumes the list hands this holder only day wrappers of type D.
        bindWrapper((D) obj, i);
    }

    public void bindWrapper(final D d, int i) {
        if (PatchProxy.proxy(new Object[]{d, new Integer(i)}, this, changeQuickRedirect, false, 34602, new Class[]{LearnPlanDetail.DailyCourseWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Today gets a fixed title; any other day gets a string formatted from d.day.
        if (d.isToday()) {
            mTvTitle.setText(2131823256);
        } else {
            mTvTitle.setText(context.getString(2131821057, d.day));
        }
        // Recomputed on every bind, before the adapter is built or given new items.
        singleCourse = d.list.size() == 1;
        if (courseAdapter == null) {
            courseAdapter = new CommonRecyclerAdapter<LearnPlan.DailyCourse>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<LearnPlan.DailyCourse> createItemViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 34608, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    // A day with exactly one course (the day bound now) gets a holder created with
                    // the single-course flag set.
                    boolean z = true;
                    if (!singleCourse) {
                        z = false;
                    }
                    return createCourseHolder(z, isReadOnly);
                }
            };
        }
        // The listener is replaced on each bind and always reads from the adapter's current items.
        // Example: in read-only mode, an incomplete course with study_status 0 does nothing, while
        // one with status 1 opens dubbing. A complete course opens its video in either mode.
        courseAdapter.setOnItemClickListener((view, i2) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(i2)}, this, changeQuickRedirect, false, 34607, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            LearnPlan.DailyCourse item = courseAdapter.getItem(i2);
            if (item != null) {
                if (item.isComplete()) {
                    openCourseVideo(item);
                } else if (!isReadOnly || item.study_status != 0) {
                    openDub(item);
                }
            }
        });
        courseAdapter.setItems(d.list);
        // A new horizontal layout manager is attached on every bind, along with the shared
        // adapter.
        mRvCourse.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvCourse.setAdapter(courseAdapter);
    }

    public FZBaseViewHolder createCourseHolder(boolean z, boolean z2) {
        // The patch proxy receives the two booleans boxed as Byte 1 or 0, with boolean listed as
        // their declared types.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = LearnPlanDetailVH.changeQuickRedirect;
        Class[] clsArr = new Class[2];
        Class cls = Boolean.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 34603, clsArr, FZBaseViewHolder.class);
        // Without a patch, the read-only flag fills both of the last two constructor arguments of
        // LearnPlanCourseVH.
        return proxy.isSupported ? (FZBaseViewHolder) proxy.result : new LearnPlanCourseVH(z, z2, z2);
    }

    public void openCourseVideo(LearnPlan.DailyCourse dailyCourse) {
        if (PatchProxy.proxy(new Object[]{dailyCourse}, this, changeQuickRedirect, false, 34604, new Class[]{LearnPlan.DailyCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The video screen is opened from the course's show_id, with course_id added as an extra.
        Intent newIntent = FZShowDubActivity.newIntent(dailyCourse.show_id);
        newIntent.putExtra("course_id", dailyCourse.course_id);
        context.startActivity(newIntent);
    }

    @Override
    public int getLayoutId() {
        return 2131493556;
    }
}
