/*
 * Shows one day of a learning plan as a row holding a title and a horizontal list of that day's
 * courses. bindData sets the title, then reuses one CommonRecyclerAdapter per holder across
 * rebinds and feeds it the day's course list. The adapter builds LearnPlanCourseVH items from the
 * studyEnabled flag given at construction and from singleCourse, which bindData refreshes before
 * setting the items. Item clicks do nothing for a missing or completed course, or when study is
 * disabled.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LearnPlanDetailVH<D extends LearnPlanDetail.DailyCourseWrapper> extends BaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;

    private boolean studyEnabled;

    /**
     * Created lazily on the first bind and kept, so rebinding the holder to another day swaps its
     * items rather than its adapter.
     */
    private CommonRecyclerAdapter<LearnPlan.DailyCourse> adapter;

    /**
     * State shared with the adapter below; bindData assigns it before setItems so holders created
     * for the new items see the current day's value.
     */
    private boolean singleCourse;

    LearnPlanDetailVH(boolean studyEnabled) {
        this.studyEnabled = studyEnabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_detail;
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7281, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(D wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 7282, new Class[]{LearnPlanDetail.DailyCourseWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Today's entry shows a fixed label; any other day formats its day number into the day
        // string resource.
        if (wrapper.isToday()) {
            mTvTitle.setText(R.string.module_learn_today);
        } else {
            mTvTitle.setText(context.getString(R.string.module_learn_day_d, wrapper.day));
        }

        // An empty list counts as not single; a list with exactly one course switches the items to
        // the single layout.
        singleCourse = wrapper.list.size() == 1;
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<LearnPlan.DailyCourse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<LearnPlan.DailyCourse> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 7284, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // The single-item layout is decided from the currently bound day's list size.
                    return new LearnPlanCourseVH(singleCourse, studyEnabled, studyEnabled);
                }
            };
        }

        // A new listener replaces the previous one on every bind; it looks items up through the
        // adapter field, so positions resolve against the list set below.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 7285, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                LearnPlan.DailyCourse course = adapter.getItem(position);
                // Leaves the click unhandled for a null item, a completed course, or a holder
                // built with study disabled.
                if (course == null || course.isComplete() || !studyEnabled) {
                    return;
                }

                int studyStatus = course.study_status;
            }
        });


        adapter.setItems(wrapper.list);

        // A new horizontal, non-reversed LinearLayoutManager is attached on every bind, together
        // with the reused adapter.
        mRvCourse.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRvCourse.setAdapter(adapter);
    }
}
