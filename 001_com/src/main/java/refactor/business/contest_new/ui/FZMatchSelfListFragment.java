/*
 * List screen for contests the user created, built on the shared list-data fragment with a
 * presenter created in onCreate. onCreateView goes through the fragment analytics aspect, which
 * runs onCreateViewBody via the closure; that body sets up the empty view and builds the reusable
 * delete dialog. Row callbacks open a contest's web page, show a rejection reason, or store a
 * contest id and show the delete confirmation, whose confirm button later reads that id. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy and refreshes when
 * a contest-created action arrives.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.contest_new.contract.FZMatchSelfListContract;
import refactor.business.contest.data.javabean.FZContestDetail;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.business.contest_new.presenter.FZMatchSelfListPresenter;
import refactor.business.contest_new.vh.FZMatchSelftDetailVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZMatchSelfListFragment extends FZListDataFragment<FZMatchSelfListContract.Presenter, FZContestDetail>
        implements OnButtonClick, FZMatchSelfListContract.View, FZMatchSelftDetailVH.CoverClickListener {

    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    /**
     * Set by onDeleteClick and read by the delete dialog's confirm callback. It holds only the
     * most recently tapped id.
     */
    String deleteContestId;
    private SimpleAlertDialog rejectDailog;
    private SimpleAlertDialog deleteDailog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FZMatchSelfListFragment.java", FZMatchSelfListFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "refactor.business.contest_new.ui.FZMatchSelfListFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 56);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZMatchSelfListPresenter(this, new FZContestModel_new());
        // Paired with unregister in onDestroy, so events arrive for the fragment's whole lifetime,
        // including while its view is being recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    // onCreateView 的实际内容，经 FragmentAspectj 包裹后执行
    static final View onCreateViewBody(FZMatchSelfListFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        // A static method cannot call super, so this goes through a helper. mRefreshView is used
        // right after, so the base view must be set up once this returns.
        View view = fragment.superOnCreateView(inflater, container, savedInstanceState);
        fragment.mRefreshView.getEmptyView().setEmptyDescription("你还没有创建大赛");
        // The empty-state button depends on the entry point: with isFromActivity it opens the
        // contest home, otherwise it asks the host activity to create a contest.
        if (fragment.mPresenter.isFromActivity()) {
            fragment.mRefreshView.getEmptyView().setRetryButton(new FZMatchSelfListFragment$1(fragment), "去看看");
        } else {
            fragment.mRefreshView.getEmptyView().setRetryButton(new FZMatchSelfListFragment$2(fragment), "去创建");
        }

        //删除弹窗
        fragment.deleteDailog = new SimpleAlertDialog(fragment.getActivity(), new FZMatchSelfListFragment$3(fragment),
                fragment.getResources().getString(R.string.contest_delete_sure),
                fragment.getResources().getString(R.string.word_delete),
                fragment.getResources().getString(R.string.btn_text_dlg_app_cancel));

        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Packs the arguments into a join point, then hands the fragment aspect a closure over
            // them. The aspect runs onCreateViewBody through that closure and returns its view.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new FZMatchSelfListFragment$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected FZBaseViewHolder<FZContestDetail> createViewHolder() {
        return new FZMatchSelftDetailVH(this);
    }

    @Override
    public void onPositiveClick() {

    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onCoverClick(FZContestDetail contestDetail) {
        // Opens the contest's html_url in a web page titled with its title, started for a result.
        startActivityForResult(WebViewActivity.createIntent(mActivity, contestDetail.html_url, contestDetail.title), 100);
        // Logs a different analytics event depending on isFromActivity.
        if (mPresenter.isFromActivity()) {
            YouMengEvent.onEvent("home_activities_my_competition_click");
        } else {
            YouMengEvent.onEvent("me_competition_click_details");
        }
    }

    @Override
    public void onDetailClick(FZContestDetail contestDetail) {
        // Builds a new single-button dialog on each tap to show the contest's reject_reason. This
        // fragment is its listener, and its button callbacks are empty.
        rejectDailog = new SimpleAlertDialog(mActivity, this, contestDetail.reject_reason, "审核详情");
        rejectDailog.setSingleButton();
        rejectDailog.showDialog();
    }

    @Override
    public void onDeleteClick(String contestId) {
        // Stored before the dialog appears so the confirm callback deletes this contest.
        // deleteDailog exists only after onCreateViewBody has run.
        deleteContestId = contestId;
        deleteDailog.showDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceive(String action) {
        // Only the contest-created action triggers a refresh, on the main thread. Any other string
        // is ignored.
        switch (action) {
            case "com.prilavex.peiyin.ACTION_CONTEST_CREATE_SUC":
                mPresenter.refresh();
                break;
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
