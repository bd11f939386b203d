/*
 * Shows contest entries in a two-column grid and opens the dub screen for a tapped entry.
 * onCreateView passes through the analytics aspect, which proceeds via the closure into
 * setupEmptyView. That method builds the base view first, then turns off pull-to-refresh and
 * restyles the empty view as a short transparent strip pinned to the top, with a no-entries
 * message.
 */
package refactor.business.contest.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contest.contract.FZContestNewsContract;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.business.contest.view.viewHolder.FZContestNewsVH;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

public class FZContestNewsFragment extends FZListDataFragment<FZContestNewsContract.IPresenter, FZContestNew>
        implements FZContestNewsContract.IView {
    /**
     * Static description of onCreateView's execution, set once in the static initializer before
     * any instance exists.
     */
    private static JoinPoint.StaticPart onCreateViewPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZContestNewsFragment.java", FZContestNewsFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contest.view.FZContestNewsFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 38);
    }

    @Override
    protected FZBaseViewHolder<FZContestNew> createViewHolder() {
        return new FZContestNewsVH();
    }

    @Override
    protected void onItemClick(View v, int position) {
        // getItem may return null; a null entry makes the tap do nothing.
        FZContestNew contestNew = mAdapter.getItem(position);
        if (null != contestNew) {
            mActivity.startActivity(FZShowDubActivity.createIntent(contestNew.id));
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two items per row, each one span wide, since no span size lookup is set.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public void showSwipeRefresh() {
        super.showSwipeRefresh();
        // Runs after the base method, so the swipe layout is visible whenever a refresh is shown.
        mRefreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Body of onCreateView, run inside the analytics aspect: sets up the empty view
    static final View setupEmptyView(FZContestNewsFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = fragment.callSuperOnCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh is turned off for this list; the steps below change only the empty view.
        fragment.mRefreshView.setRefreshEnable(false);
        // The cast assumes the empty layout sits inside a RelativeLayout; params from any other
        // parent would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mRefreshView.getEmptyView().getEmptyLayout().getLayoutParams();
        // 60 dp is converted to pixels for the current screen, so the strip keeps the same
        // physical height across densities.
        layoutParams.height = FZScreenUtils.dp2px(fragment.mActivity, 60);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Setting the params back, rather than only editing them, makes the view request a new
        // layout with the new height and top rule.
        fragment.mRefreshView.getEmptyView().getEmptyLayout().setLayoutParams(layoutParams);
        // The transparent image and background leave only the message text visible.
        fragment.mRefreshView.getEmptyView().setEmptyImage(R.drawable.drawable_transparent);
        fragment.mRefreshView.getEmptyView().setEmptyDescription(FZResourceUtils.getString(R.string.no_join_text));
        fragment.mRefreshView.getEmptyView().setEmptyBackground(R.drawable.drawable_transparent);
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records this fragment and the three arguments; those same arguments
            // plus the join point form the closure state read by setupEmptyView.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewPart, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new FZContestNewsFragment$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static setupEmptyView has no super, so this private helper reaches the base fragment's
     * onCreateView for it.
     */
    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
