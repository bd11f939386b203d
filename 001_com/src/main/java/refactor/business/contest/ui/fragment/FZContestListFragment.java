/*
 * Shows a list of contests from the presenter's data list, and handles item taps and the empty
 * state. The presenter's type decides behaviour in two places. For type 1, a tapped contest opens
 * its url in a web view and the empty state keeps the inherited defaults. Any other type opens the
 * detail screen for a result and gets its own empty message and action button. Each method first
 * asks PatchProxy whether a replacement is registered and, if one is, returns that result instead
 * of running its own body.
 */
package refactor.business.contest.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.contest.contract.FZContestListContract;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.contest.ui.FZContestHomeActivity;
import refactor.business.contest.view.viewHolder.FZContestVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZContestListFragment extends FZListDataFragment<FZContestListContract.IPresenter,FZContest> implements FZContestListContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses which analytics event onItemClick sends: true sends the home event, false the
     * me-page event.
     */
    private boolean isFromHome;
    /**
     * Adapter hook that delegates to createViewHolder, so both entry points produce the same
     * FZContestVH rows.
     */
    public BaseViewHolder newViewHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 29987, new Class[0], BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 29987, new Class[0], BaseViewHolder.class);
        }
        return createViewHolder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29984, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 29984, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base class builds the refresh view first, so mRefreshView and its empty view exist
        // before they are customised below.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Type 1 keeps the inherited empty state; every other type gets a message and an action
        // button whose target depends on where the screen was opened from.
        if (mPresenter.getType()!=1){
            mRefreshView.getEmptyView().setEmptyDescription("你还没有创建和参加大赛");
            // Opened from an activity, the button browses the contest home; otherwise it offers
            // contest creation through the presenter.
            if (mPresenter.isFromActivity()){
                mRefreshView.getEmptyView().setRetryButton(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 29988, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 29988, new Class[]{View.class}, Void.TYPE);
                            // The click is reported to Sensors tracking on both the patched and
                            // the normal path, so each tap is recorded once either way.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        startActivity(new Intent(mActivity, FZContestHomeActivity.class));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                },"去看看");
            }else {
                mRefreshView.getEmptyView().setRetryButton(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 29989, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 29989, new Class[]{View.class}, Void.TYPE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Delegates to the presenter instead of starting an activity, leaving the
                        // presenter to decide how creation is reached.
                        mPresenter.notifyHomeView();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                },"去创建");
            }
        }
        return root;
    }

    public FZBaseViewHolder createViewHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 29985, new Class[0], FZBaseViewHolder.class)) {
            return (FZBaseViewHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 29985, new Class[0], FZBaseViewHolder.class);
        }
        return new FZContestVH();
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 29986, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 29986, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Reads from the presenter's list, so position must be a valid index into that list; an
        // out-of-range position throws.
        FZContest contest = mPresenter.getDataList().get(position);
        if (mPresenter.getType()==1){
            startActivity(WebViewActivity.createIntent(mActivity,contest.url,contest.title));
        }else {
            // The numeric id is turned into a String by concatenating it with an empty string, and
            // request code 100 tags the result that comes back from the detail screen.
            startActivityForResult(FZContestDetailActivity.newIntent(mActivity,contest.id+""),100);
        }
        // Tracking runs after navigation for either type; the flag only chooses the event name.
        if (isFromHome){
            YouMengEvent.trackSimpleEvent("home_activities_my_competition_click");
        }else {
            YouMengEvent.trackSimpleEvent("me_competition_click_details");
        }
    }
}
