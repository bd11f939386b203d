/*
 * Lists the contests the user created, with cover, delete and review-detail actions on each row
 * that call back into this fragment. Presenter creation and EventBus registration happen in
 * onCreate and unregistration in onDestroy, so between them a contest-created broadcast refreshes
 * the list. onCreateView sets up the empty view, whose button depends on the presenter's
 * isFromActivity flag, and builds the delete confirmation dialog. onDeleteClick stores the chosen
 * url in applyUrl before showing that dialog, and its negative button hands the url to the
 * presenter's deleteContest. The cooperation path asks FZHtml5UrlRequest for page urls and opens
 * the returned application page in onResult.
 */
package refactor.business.contest.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.contest_new.contract.FZMatchSelfListContract;
import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZMatchSelfListPresenter;
import refactor.business.contest.ui.FZContestCreateActivity;
import refactor.business.contest.ui.FZContestHomeActivity;
import refactor.business.contest.ui.FZCreateContestDialog;
import refactor.business.contest.ui.vh.FZMatchSelftDetailVH;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZResourceUtils;

public class FZMatchSelfListFragment extends FZListDataFragment<FZMatchSelfListContract.Presenter, FZContestDetail> implements FZMatchSelfListContract.View, FZMatchSelftDetailVH.CoverClickListener, OnButtonClick, FZHtml5UrlRequest.Html5UrlRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in onCreateView and reused for every delete, so onDeleteClick depends on
     * onCreateView having run.
     */
    private SimpleAlertDialog confirmDialog;
    /**
     * Rebuilt on each review-detail tap, so it holds only the latest bean's reject reason.
     */
    private SimpleAlertDialog detailDialog;
    /**
     * Holds the url of the contest awaiting delete confirmation; onDeleteClick writes it and the
     * dialog's negative button reads it.
     */
    private String applyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30045, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // The presenter object is not stored here; the later callbacks use mPresenter.
            new FZMatchSelfListPresenter(this, new FZContestModel());
            // Registered here and unregistered in onDestroy, so events arrive for the whole span
            // between the two, including while the view is destroyed.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, viewGroup, bundle}, this, changeQuickRedirect, false, 30047, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            View view = super.onCreateView(inflater, viewGroup, bundle);
            // The text says the user has not created a contest yet.
            this.mRefreshView.getEmptyView().setEmptyDescription("你还没有创建大赛");
            // The empty view's button depends on whether the list is shown from the contest home: then it
            // goes to the contest home, otherwise it offers to create a contest.
            if (this.mPresenter.isFromActivity()) {
                this.mRefreshView.getEmptyView().setRetryButton(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30056, new Class[]{View.class}, Void.TYPE).isSupported) {
                            Intent intent = new Intent(FZMatchSelfListFragment.this.mActivity, FZContestHomeActivity.class);
                            FZMatchSelfListFragment.this.startActivity(intent);
                        }
                        // Click tracking runs after the handler body, even when the proxy took
                        // over the method.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }, "去看看");
            } else {
                this.mRefreshView.getEmptyView().setRetryButton(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30057, new Class[]{View.class}, Void.TYPE).isSupported) {
                            (new FZCreateContestDialog(FZMatchSelfListFragment.this.mActivity, new FZCreateContestDialog.onCreateContestClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSelfClicked() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30058, new Class[0], Void.TYPE).isSupported) {
                                        FZContestCreateActivity.createJump(FZMatchSelfListFragment.this.mActivity).startForResult(FZMatchSelfListFragment.this.mActivity, 8080);
                                        YouMengEvent.trackSimpleEvent("me_competition_create_selfestablished");
                                    }
                                }

                                @Override
                                public void onCooperationClicked() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30059, new Class[0], Void.TYPE).isSupported) {
                                        // The answer comes back to onResult on this fragment,
                                        // which opens the application page or shows the error.
                                        FZHtml5UrlRequest.getInstance().requestUrls(FZMatchSelfListFragment.this);
                                        YouMengEvent.trackSimpleEvent("me_competition_create_offcial");
                                    }
                                }
                            })).show();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, "去创建");
            }

            // The delete action sits on the negative button and the positive button does nothing;
            // the three strings are resource texts for the dialog.
            this.confirmDialog = new SimpleAlertDialog(this.getActivity(), new OnButtonClick() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30060, new Class[0], Void.TYPE).isSupported) {
                        // applyUrl comes from the latest onDeleteClick, so each press uses the url
                        // stored just before that dialog was shown.
                        FZMatchSelfListFragment.this.mPresenter.deleteContest(FZMatchSelfListFragment.this.applyUrl);
                    }
                }
            }, this.getResources().getString(2131820928), this.getResources().getString(2131824328), this.getResources().getString(2131820722));
            return view;
        }
    }

    /**
     * Loading is shown as a blocking waiting dialog, not the list's own indicator; the list's
     * answer (FZBaseRecyclerFragment.showList, showEmpty, showError) dismisses it.
     */
    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30053, new Class[0], Void.TYPE).isSupported) {
            this.showWaitingDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30046, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Unregistering pairs with the registration in onCreate; leaving it out would keep
            // this fragment reachable from EventBus after destruction.
            EventBus.getDefault().unregister(this);
        }
    }

    // Reloads the list once a contest has been created.
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventBusReceive(String event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 30052, new Class[]{String.class}, Void.TYPE).isSupported) {
            // eventType maps the event string to a case: -1 for unknown and 0 for the
            // contest-created action.
            byte eventType = -1;
            switch (event.hashCode()) {
                // The hash case narrows the match and equals confirms it, so another string with
                // the same hash keeps eventType at -1. With no break, control falls into default,
                // where the inner switch acts on eventType.
                case 1246647266:
                    if (event.equals("com.prilavex.peiyin.ACTION_CONTEST_CREATE_SUC")) {
                        eventType = 0;
                    }
                default:
                    switch (eventType) {
                        case 0:
                            // Only the contest-created action reaches this refresh; any other
                            // String posted to EventBus is ignored.
                            this.mPresenter.refresh();
                        default:
                    }
            }
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30055, new Class[0], BaseViewHolder.class);
        return (BaseViewHolder)(result.isSupported ? (BaseViewHolder)result.result : this.createDetailViewHolder());
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onDeleteClick(String url) {
        if (!PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 30051, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The url is stored before the dialog is shown because the dialog's callback has no
            // argument to carry it.
            this.applyUrl = url;
            this.confirmDialog.showDialog();
        }
    }

    @Override
    public void onDetailClick(FZContestDetail bean) {
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 30050, new Class[]{FZContestDetail.class}, Void.TYPE).isSupported) {
            // The message is the contest's reject_reason and the title reads "review details";
            // this fragment is the dialog's button listener.
            this.detailDialog = new SimpleAlertDialog(this.mActivity, this, bean.reject_reason, "审核详情");
            this.detailDialog.setSingleButton();
            this.detailDialog.showDialog();
        }
    }

    @Override
    public void onCoverClick(FZContestDetail detail) {
        if (!PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 30049, new Class[]{FZContestDetail.class}, Void.TYPE).isSupported) {
            FZWebViewActivity.intentForUrlAndTitle(this.mActivity, detail.html_url, detail.title).startForResult(100);
            // The analytics event differs by that flag, in the same way as the empty view's
            // button.
            if (this.mPresenter.isFromActivity()) {
                YouMengEvent.trackSimpleEvent("home_activities_my_competition_click");
            } else {
                YouMengEvent.trackSimpleEvent("me_competition_click_details");
            }

        }
    }

    /**
     * Both OnButtonClick methods are empty, so pressing a button on the review-detail dialog
     * triggers no action in this fragment.
     */
    @Override
    public void onPositiveClick() {
    }

    @Override
    public void onNegativeClick() {
    }

    public FZBaseViewHolder<FZContestDetail> createDetailViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30048, new Class[0], FZBaseViewHolder.class);
        // Each holder receives this fragment, whose CoverClickListener methods handle that row's
        // taps.
        return (FZBaseViewHolder)(result.isSupported ? (FZBaseViewHolder)result.result : new FZMatchSelftDetailVH(this));
    }

    @Override
    public void onResult(FZHtml5UrlBean url, String errMsg) {
        if (!PatchProxy.proxy(new Object[]{url, errMsg}, this, changeQuickRedirect, false, 30054, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
            // The waiting dialog is cancelled on either outcome.
            this.cancelWaitingDialog();
            if (url != null) {
                // A non-null bean means success; its match_apply url opens in a web view titled
                // from a string resource.
                this.startActivity(WebViewActivity.createIntent(this.mActivity, url.match_apply, FZResourceUtils.getString(2131820921)));
            } else {
                // Appending an empty string turns a null errMsg into the text "null" instead of
                // passing a null reference to the toast.
                FZToast.show(this.mActivity, errMsg + "");
            }

        }
    }
}
