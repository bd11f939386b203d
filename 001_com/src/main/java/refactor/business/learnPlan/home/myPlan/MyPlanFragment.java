/*
 * Shows the user's own learning plans as a single refreshable list without load-more, whose items
 * are held by the presenter. The adapter reads that list, maps each item's class to a view-type
 * number and builds the matching holder. Taps on a joined-plan item open the more-plan screen, and
 * the empty-state add button calls mPresenter.toAllPlan.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;

public class MyPlanFragment extends FZListDataFragment<MyPlanContract.Presenter, Object> implements MyPlanContract.View {

    @Override
    public void initRecyclerView(ViewGroup recyclerView) {
        super.initRecyclerView(recyclerView);
        // Load-more is turned off, so the list is shown in one piece.
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.getSwipeRefreshLayout().setBackgroundResource(R.color.color_common_background);
    }

    @Override
    public void onItemClick(View view, int pos) {
        Object object = mAdapter.getItem(pos);

        if (object instanceof LearnPlanHomeData.JoinPlan) {
            LearnPlanHomeData.JoinPlan joinPlan = (LearnPlanHomeData.JoinPlan) object;

            // The plans are copied into a new ArrayList and passed on with the my_plan title.
            ArrayList plans = new ArrayList<>(joinPlan.plans);
            startActivity(AptIntent.create(FZIntentCreator.class).morePlanActivity(mActivity, plans, getString(R.string.my_plan), true));
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createDefaultViewHolder();
    }

    public FZBaseViewHolder<Object> createDefaultViewHolder() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // The adapter is backed by the presenter's own list, so mPresenter must be set before this
        // runs, and the items in that list decide the rows.
        return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // These numbers must match getItemViewType below. For example, a MyPlanProgress
                // item gets type 3 there and a MyPlanProgressVH here.
                switch (viewType) {
                    case 1:
                        return new MyPlanWrapperVH<>();
                    case 2:
                        return new MyPlanEmptyVH<MyPlanEmpty>(new MyPlanEmptyVH.MyPlanEmptyListener() {
                            @Override
                            public void onAddPlanClick() {
                                mPresenter.toAllPlan();
                            }
                        });
                    case 3:
                        return new MyPlanProgressVH<>();
                    case 4:
                        return (BaseViewHolder) new TodayPlanCourseWrapperVH<>();
                    default:
                        // Type numbers outside 1 to 4 get an error holder.
                        return new FZErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                Object object = getItem(position);
                // The checks run in this order, so an item matching more than one class takes the
                // first type listed.
                if (object instanceof LearnPlanHomeData.JoinPlan) {
                    return 1;
                }
                if (object instanceof MyPlanProgress) {
                    return 3;
                }
                if (object instanceof MyPlanEmpty) {
                    return 2;
                }
                if (object instanceof LearnPlan) {
                    return 4;
                }
                return super.getItemViewType(position);
            }
        };
    }
}
