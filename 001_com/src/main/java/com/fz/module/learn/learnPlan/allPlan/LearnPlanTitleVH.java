/*
 * Holder for a group heading row: it shows the wrapper's title and, when the group has more than
 * four plans, a see-more link that asks the Router to open the whole list.
 */
package com.fz.module.learn.learnPlan.allPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.learn.learnPlan.morePlan.MorePlanExtra;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;

public class LearnPlanTitleVH<D extends LearnPlanTitle> extends BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_item_learn_plan_title;
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Object object, int position) {
        // Unchecked cast: the adapter must pass a LearnPlanTitle or subtype, or a
        // ClassCastException is raised here.
        D item = (D) object;
        bindTitle(item, position);
    }

    public void bindTitle(D item, int position) {
        mTvTitle.setText(item.wrapper.title);

        // For example, 5 plans show the link and 4 hide it.
        if (item.wrapper.plans.size() > 4) {
            mTvSeeMore.setVisibility(View.VISIBLE);
        } else {
            mTvSeeMore.setVisibility(View.GONE);
        }

        mTvSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every bind, but a GONE view takes no clicks; the plans
                // are copied into a new ArrayList at click time, so the extra carries its own
                // list.
                ArrayList<LearnPlan> plans = new ArrayList<>(item.wrapper.plans);
                MorePlanExtra morePlanExtra = new MorePlanExtra(plans, item.wrapper.title, false);
                Router.getInstance().openMoreLearnPlan(morePlanExtra);
            }
        });
    }

}
