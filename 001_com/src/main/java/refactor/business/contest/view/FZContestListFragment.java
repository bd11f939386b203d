/*
 * Lists contests and opens the matching screen when one is tapped. onCreateView goes through the
 * analytics aspect: its arguments are packed into a closure, the aspect proceeds into
 * setupEmptyView, and that builds the base view before adjusting the empty view. The presenter's
 * type drives both steps. Type 1 keeps the base empty view and opens items as web pages; any other
 * type gets a custom empty message with a retry button and opens the contest detail screen.
 */
package refactor.business.contest.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.contract.FZContestListContract;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.view.viewHolder.FZContestVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestListFragment extends FZListDataFragment<FZContestListContract.IPresenter, FZContest> implements FZContestListContract.IView {
    private static JoinPoint.StaticPart onCreateViewPart = null;
    /**
     * Read only in onItemClick, where it picks which analytics event name is sent.
     */
    private boolean isFromHome;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZContestListFragment.java", FZContestListFragment.class);
        onCreateViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contest.view.FZContestListFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 33);
    }

    // Body of onCreateView, run inside the analytics aspect: sets up the empty view
    static final View setupEmptyView(FZContestListFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = fragment.callSuperOnCreateView(inflater, container, savedInstanceState);
        // Type 1 leaves the base empty view untouched; any other type shows text saying the user
        // has not yet created or joined a contest.
        if (fragment.mPresenter.getType() != 1) {
            fragment.mRefreshView.getEmptyView().setEmptyDescription("你还没有创建和参加大赛");
            // When opened from an activity, the button reads "go take a look" and opens the
            // contest home screen; otherwise it reads "go create" and calls the presenter's
            // notifyHomeView.
            if (fragment.mPresenter.isFromActivity()) {
                fragment.mRefreshView.getEmptyView().setRetryButton(new FZContestListFragment$1(fragment), "去看看");
            } else {
                fragment.mRefreshView.getEmptyView().setRetryButton(new FZContestListFragment$2(fragment), "去创建");
            }
        }
        return view;
    }

    @Override
    protected FZBaseViewHolder createViewHolder() {
        return new FZContestVH();
    }

    @Override
    protected void onItemClick(View v, int position) {
        // position indexes the presenter's data list directly, so it must be below that list's
        // size.
        FZContest contest = mPresenter.getDataList().get(position);
        if (mPresenter.getType() == 1) {
            startActivity(WebViewActivity.createIntent(mActivity, contest.url, contest.title));
        } else {
            // The id is converted to a String for newIntent; request code 100 tags the result that
            // comes back to this fragment.
            startActivityForResult(FZContestDetailActivity.newIntent(mActivity, contest.id + ""), 100);
        }

        // 友盟统计
        if (isFromHome) {
            YouMengEvent.onEvent("home_activities_my_competition_click");
        } else {
            YouMengEvent.onEvent("me_competition_click_details");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The join point records this fragment and the three arguments; those same arguments
            // plus the join point form the closure state that setupEmptyView unpacks.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewPart, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new FZContestListFragment$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static setupEmptyView cannot use super, so this private instance helper gives it the
     * base fragment's onCreateView.
     */
    private View callSuperOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
