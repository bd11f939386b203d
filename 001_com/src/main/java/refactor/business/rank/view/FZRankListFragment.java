/*
 * Shows one leaderboard as a list whose row type follows the presenter's rank type: type 0 and any
 * unknown type use support rows, 1 uses score rows, 2 sign rows and 3 school rows. The presenter
 * supplies the type, the filter and the data. This view builds the rows and uses the same type to
 * send item clicks to the show, user or school screen. Support taps from rows come back through
 * onSupport to the presenter. Pull-to-refresh is off, and a top-info update posts a refresh event
 * for rank types 0 to 3.
 */
package refactor.business.rank.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.event.FZEventRefreshMyRank;
import refactor.business.rank.contract.FZRankListContract;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.rank.view.viewHolder.FZRankSchoolItemVH;
import refactor.business.rank.view.viewHolder.FZRankScoreItemVH;
import refactor.business.rank.view.viewHolder.FZRankSignItemVH;
import refactor.business.rank.view.viewHolder.FZRankSupportItemVH;
import refactor.business.school.activity.FZSchoolShowsActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Implements the support listener itself, so the support rows built in createViewHolder report
 * taps straight to onSupport.
 */
public class FZRankListFragment extends FZListDataFragment<FZRankListContract.IPresenter, FZRank.RankInfo> implements FZRankListContract.IView, FZRankSupportItemVH.RankSupportListener {
    /**
     * Every method first calls PatchProxy with this field. When the returned result has
     * isSupported set, the method returns early with the proxy's result instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        // Runs after the base handling, so the swipe-refresh container ends up visible whatever
        // the base call left it as. showError below does the same.
        this.mRefreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showError();
        this.mRefreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the same holder as createViewHolder, cast to the adapter library's BaseViewHolder
     * type.
     */
    public BaseViewHolder createItemViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43525, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return (BaseViewHolder) createViewHolder();
    }

    public void requestRank(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 43521, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A filter request that arrives while mRefreshView is still null is dropped, not queued,
        // so the presenter never sees it.
        if (this.mRefreshView != null) {
            this.mPresenter.setFilter(i, i2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 43516, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Pull-to-refresh is turned off, so reloads here come from the retry listener below or
        // from requestRank.
        this.mRefreshView.setRefreshEnable(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mRefreshView.getEmptyView().getView().getLayoutParams();
        // The empty view is fixed at 200dp tall and pinned to the top of its parent (rule 10 is
        // RelativeLayout.ALIGN_PARENT_TOP). The cast assumes the parent is a RelativeLayout and
        // throws ClassCastException otherwise.
        layoutParams.height = FZScreenUtils.dp2px(this.mActivity, 200);
        layoutParams.addRule(10);
        this.mRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
        this.mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 43526, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                    return;
                }
                // Shows the loading state before asking the presenter to load again. The analytics
                // click is recorded on both the patched path and the normal path.
                FZRankListFragment.this.showLoading();
                FZRankListFragment.this.mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
            }
        });
        this.mRefreshView.getEmptyView().getView().setBackgroundResource(2131100167);
        // A blank description, so the empty state shows no text.
        this.mRefreshView.getEmptyView().setEmptyDescription("");
        this.mRefreshView.getEmptyView().getView().setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View touchedView, MotionEvent motionEvent) {
                PatchProxyResult touchResult = PatchProxy.proxy(new Object[]{touchedView, motionEvent}, this, changeQuickRedirect, false, 43527, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (touchResult.isSupported) {
                    return ((Boolean) touchResult.result).booleanValue();
                }
                // Hand touches on the empty view to the list so it can still be scrolled.
                FZRankListFragment.this.mRefreshView.getRecyclerView().onTouchEvent(motionEvent);
                // Returning false leaves the event unconsumed by the empty view after it has been
                // forwarded.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 43517, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
    }

    @Override
    public void showTopInfo(FZRank.TopInfo topInfo) {
        if (PatchProxy.proxy(new Object[]{topInfo}, this, changeQuickRedirect, false, 43520, new Class[]{FZRank.TopInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posts an FZEventRefreshMyRank that carries the current rank type, for types 0 to 3 only.
        // Any other type posts nothing.
        int rankType = this.mPresenter.getRankType();
        if (rankType == 0) {
            EventBus.getDefault().post(new FZEventRefreshMyRank(0));
        } else if (rankType == 1) {
            EventBus.getDefault().post(new FZEventRefreshMyRank(1));
        } else if (rankType == 2) {
            EventBus.getDefault().post(new FZEventRefreshMyRank(2));
        } else if (rankType == 3) {
            EventBus.getDefault().post(new FZEventRefreshMyRank(3));
        }
    }

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 43518, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item ends the click with no navigation.
        FZRank.RankInfo rankInfo = this.mAdapter.getItem(i);
        if (rankInfo == null) {
            return;
        }
        // Routing by rank type: 0 and 1 open the show by show_id and set the analytics source. 2
        // opens the user's home page by uid. 3 opens the school's show list with the presenter's
        // time type. Other types do nothing. Ids become strings by concatenation, so uid 1024
        // becomes "1024".
        int rankType = this.mPresenter.getRankType();
        if (rankType != 0 && rankType != 1) {
            if (rankType != 2) {
                if (rankType != 3) {
                    return;
                }
                Activity activity = this.mActivity;
                activity.startActivity(FZSchoolShowsActivity.createIntent(activity, "" + rankInfo.school_id, rankInfo.school_name, this.mPresenter.getTimeType()));
                return;
            }
            this.mActivity.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.mActivity, "" + rankInfo.uid));
            return;
        }
        this.mActivity.startActivity(FZShowDubActivity.createIntent(rankInfo.show_id, "top_show"));
        // Set after startActivity, and only on the show path.
        FZSensorsTrack.setTrackSource("排行榜");
    }

    public FZBaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43519, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        int rankType = this.mPresenter.getRankType();
        // Tracing the nested ternary: type 0 gives a support row wired to this listener, 1 a score
        // row, 2 a sign row and 3 a school row. Anything else, such as -1 or 4, falls back to a
        // support row. The type is read when each holder is created.
        return rankType != 0 ? rankType != 1 ? rankType != 2 ? rankType != 3 ? new FZRankSupportItemVH(this) : new FZRankSchoolItemVH() : new FZRankSignItemVH() : new FZRankScoreItemVH() : new FZRankSupportItemVH(this);
    }

    @Override
    public void onSupport(int i, int i2, int i3) {
        // Guests stop here and nothing is sent. A logged-in user's tap is passed on as
        // loadShowRank(i, i2, i3); the header row calls it with (show_id, uid, 1).
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, 43524, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || FZLoginManager.getInstance().isGuest()) {
            return;
        }
        this.mPresenter.loadShowRank(i, i2, i3);
    }
}
