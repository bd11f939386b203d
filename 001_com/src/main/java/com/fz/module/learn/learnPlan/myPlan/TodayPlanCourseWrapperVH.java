/*
 * Shows one learn plan as a list row: the plan title, a two-column grid of today's courses and a
 * detail link that opens the plan's detail screen. The list adapter calls initView once, which
 * binds the three views through ButterKnife, and then bindData for each position, which casts the
 * item and hands it to bindPlan. The course grid's adapter is kept on the holder and reused across
 * binds. The click listeners and item list are replaced on every bind.
 */
package com.fz.module.learn.learnPlan.myPlan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class TodayPlanCourseWrapperVH<D extends LearnPlan> extends BaseViewHolder {
    /**
     * When this holds a non-null redirect, PatchProxy.proxy can hand a call to a replacement
     * implementation. Each method checks it first and returns early when the result reports
     * isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_course)
    RecyclerView mRvCourse;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    /**
     * Created on the first bindPlan and kept for the life of this holder, so a recycled holder
     * reuses one adapter and only swaps its items.
     */
    private CommonRecyclerAdapter<LearnPlan.DailyCourse> mAdapter;

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 7225, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills mTvTitle, mRvCourse and mTvDetail through the generated binding, so it must run
        // before bindPlan touches any of them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_course_wrapper;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 7227, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to LearnPlan, so an item of any other type fails here with a
        // ClassCastException.
        bindPlan((D) o, position);
    }

    public void bindPlan(D plan, int position) {
        if (PatchProxy.proxy(new Object[]{plan, new Integer(position)}, this, changeQuickRedirect, false, 7226, new Class[]{LearnPlan.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(plan.title);

        // Only the first bind builds the adapter; later binds fall through and reuse it.
        if (mAdapter == null) {
            mAdapter = new CommonRecyclerAdapter<LearnPlan.DailyCourse>() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<LearnPlan.DailyCourse> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 7228, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every course cell in the grid is a TodayPlanCourseVH built with the same two
                    // flags.
                    return new TodayPlanCourseVH(false, true);
                }
            };
        }

        // A fresh listener replaces the previous one on each bind.
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7229, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                LearnPlan.DailyCourse item = mAdapter.getItem(position);
            }
        });
        // Replaces the grid's contents with this plan's courses, so a recycled holder shows no
        // courses from the plan it held before.
        mAdapter.setItems(plan.today_courses);

        // Two columns, so four courses fill two rows.
        mRvCourse.setLayoutManager(new GridLayoutManager(context, 2));
        mRvCourse.setAdapter(mAdapter);

        mTvDetail.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7230, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The tracking call runs on both the redirected and normal paths, so the click
                    // is recorded either way.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The listener captures the plan passed to this bind, and each bind installs a new
                // listener, so a click always opens the plan currently shown.
                Router.getInstance().openLearnPlanDetail(plan.title, plan.user_plan_id, "", true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
