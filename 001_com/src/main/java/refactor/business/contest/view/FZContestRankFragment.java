/*
 * Lists contest rankings and opens the dub screen for a tapped row. onCreateView passes through
 * the analytics aspect, whose closure calls setupEmptyView. That method builds the base view,
 * disables pull-to-refresh and turns the empty view into a transparent 60 dp strip at the top with
 * a no-ranking message. The rank type goes straight to the presenter, and notifyDataChanged
 * redraws every row through the adapter.
 */
package refactor.business.contest.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contest.contract.FZContestRankContract;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.business.contest.view.viewHolder.FZContestRankVH;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

public class FZContestRankFragment extends FZListDataFragment<FZContestRankContract.IPresenter, FZContestRank>
        implements FZContestRankContract.IView {
    /**
     * Static description of onCreateView's execution, created once by the static initializer and
     * reused for each call.
     */
    private static JoinPoint.StaticPart onCreateViewPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZContestRankFragment.java", FZContestRankFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contest.view.FZContestRankFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 30);
    }

    @Override
    protected FZBaseViewHolder<FZContestRank> createViewHolder() {
        return new FZContestRankVH();
    }

    @Override
    protected void onItemClick(View v, int position) {
        // getItem may return null; a null row makes the tap do nothing.
        FZContestRank rank = mAdapter.getItem(position);
        if (null != rank) {
            mActivity.startActivity(FZShowDubActivity.createIntent(rank.id));
        }
    }

    @Override
    public void showSwipeRefresh() {
        super.showSwipeRefresh();
        // Runs after the base method, so the swipe layout is visible whenever a refresh is shown.
        mRefreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setDataVisible(boolean isVisible) {
        super.setDataVisible(isVisible);
    }

    // Body of onCreateView, run inside the analytics aspect: sets up the empty view
    static final View setupEmptyView(FZContestRankFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = fragment.callSuperOnCreateView(inflater, container, savedInstanceState);
        fragment.mRefreshView.setRefreshEnable(false);
        // The cast assumes the empty layout's parent is a RelativeLayout; any other parent would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mRefreshView.getEmptyView().getEmptyLayout().getLayoutParams();
        // 60 dp is converted to pixels for the current screen density, so the strip keeps the same
        // physical height on every device.
        layoutParams.height = FZScreenUtils.dp2px(fragment.mActivity, 60);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Assigning the params back makes the view request a layout pass with the new height and
        // top alignment.
        fragment.mRefreshView.getEmptyView().getEmptyLayout().setLayoutParams(layoutParams);
        fragment.mRefreshView.getEmptyView().setEmptyImage(R.drawable.drawable_transparent);
        // Apart from this message string, the setup matches the news list.
        fragment.mRefreshView.getEmptyView().setEmptyDescription(FZResourceUtils.getString(R.string.no_rank_text));
        fragment.mRefreshView.getEmptyView().setEmptyBackground(R.drawable.drawable_transparent);
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records this fragment and its three arguments; the closure state
            // repeats them and adds the join point, in the order setupEmptyView expects.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewPart, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new FZContestRankFragment$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void notifyDataChanged() {
        // Redraws all rows rather than only the changed ones, whatever the presenter altered.
        mAdapter.notifyDataSetChanged();
    }

    public void setRankType2(int rankType) {
        // Only forwards the type; any reload after a type change is left to the presenter.
        mPresenter.setRankType(rankType);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static setupEmptyView cannot call super, so this private helper exposes the base
     * fragment's onCreateView.
     */
    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
