/*
 * Shows the community tab as a pull-to-refresh list whose rows come from the presenter created in
 * onCreate. showTabs replaces the list, and the adapter picks a view holder for each row by its
 * module or type. A reload is triggered by a pull-down, by a tap on the empty view after an error,
 * by a topic-created EventBus string, by the quit-group broadcast, and by login or logout, where
 * the last two reset the presenter first. onCreateView binds the views, registers with EventBus
 * and registers the broadcast receiver, and onDestroyView undoes all three, so the two must run as
 * a pair. Each time the tab becomes visible, the presenter loads a recommended group, which may
 * come back as a one-time dialog.
 */
package refactor.business.circle.main.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdInterface;
import refactor.business.circle.main.bean.FZCircleRecommendGroup;
import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.circle.main.contract.FZCommunityRecyclerContract;
import refactor.business.circle.main.presenter.FZTabCirclePresenter;
import refactor.business.circle.main.vh.FZCircleGroupVH;
import refactor.business.circle.main.vh.FZCircleRankVH;
import refactor.business.circle.main.vh.FZHotTopicVH;
import refactor.business.circle.main.vh.FZMyGroupVH;
import refactor.business.circle.main.vh.FZQuitRecommendGroupVH;
import refactor.business.circle.main.vh.FZRecommendGroupVH;
import refactor.business.circle.main.vh.FZSquareVH;
import refactor.business.circle.main.vh.FZUndefineVH;
import refactor.business.event.FZEventSubcribeNews;
import refactor.business.main.model.bean.FZHomeNotifyADWrapper;
import refactor.common.base.FZLazyFetchFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.utils.FZListUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.vh.FZNotifyADVH;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 圈子 Tab
 */

public class FZTabCircleFragment extends FZLazyFetchFragment<FZCommunityRecyclerContract.IPresenter>
        implements FZCommunityRecyclerContract.IView, BroadCastReceiverUtil.OnReceiveBroadcast {
    /**
     * Robust redirect slot. Every method here first passes its arguments to PatchProxy along with
     * this field and a method id. When isSupported is true, the method returns early or returns
     * the supplied result, so its own body runs only when no redirect is installed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; it is null before the
     * view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_view)
    FZSwipeRefreshRecyclerView refreshView;
    @BindView(R.id.tv_search_group)
    TextView tvSearchGroup;
    @BindView(R.id.iv_title_back)
    ImageView mBackImage;

    /**
     * Built once per view in initAdapter. Its count and view-type methods read the field items, so
     * showTabs must also hand the new list to setItems to keep the two in step.
     */
    private CommonRecyclerAdapter adapter;
    /**
     * Rows in display order, mixing FZCircleTabInfo modules and FZHomeNotifyADWrapper ads;
     * showTabs replaces this reference with the presenter's list.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Non-null only between onCreateView and onDestroyView, which sets it back to null so a second
     * unregister is skipped.
     */
    private BroadcastReceiver receiver;

    /**
     * Needs a live view, since refreshView is bound only between onCreateView and onDestroyView.
     */
    public void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28173, new Class[0], Void.TYPE).isSupported)
            return;
        refreshView.getRecyclerView().smoothScrollToPosition(0);
    }

    @Override
    public void showError(String erroMsg) {
        if (PatchProxy.proxy(new Object[]{erroMsg}, this, changeQuickRedirect, false, 28185, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // The message is ignored; only the list's error pane is shown, and a tap on it retries
        // through the empty-view listener.
        refreshView.showError();
    }

    @Override
    public void showRecommendGroup(FZCircleRecommendGroup recommendGroup) {
        if (PatchProxy.proxy(new Object[]{recommendGroup}, this, changeQuickRedirect, false, 28186, new Class[]{FZCircleRecommendGroup.class}, Void.TYPE).isSupported)
            return;

        // 展示推荐小组
        if (FZPreferenceHelper.getInstance().isNoobCampDialogShown()) {
            FZPreferenceHelper.getInstance().setNoobCampDialogShown(false);
            showRecommendGroupDialog(recommendGroup);
        }
    }

    @Override
    public void showQuitTip(String info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 28187, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // 告知退组原因
        showQuitRecommendDialog(info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28171, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;

        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, because the adapter and the listeners set
        // up there call mPresenter.
        setPresenter(new FZTabCirclePresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 28172, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported)
            return (View) result.result;

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fz_fragment_tab_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView; registering the same subscriber twice
        // without it makes EventBus throw.
        EventBus.getDefault().register(this);
        // The quit-group receiver is paired the same way with the unregister in onDestroyView.
        receiver = BroadCastReceiverUtil.registerReceiver(getContext(), new String[]{
                "com.prilavex.peiyin.intent.action.QUIT_GROUP"
        }, this);
        // Must run before setAdapter below, which would otherwise receive a null adapter.
        initAdapter();

        refreshView.getSwipeRefreshLayout().setColorSchemeResources(R.color.CR15);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load more stays off because the whole list arrives in a single showTabs call.
        refreshView.setLoadMoreEnable(false);
        refreshView.setAdapter(adapter);
        // Start with the loading pane until the tabs come; showError swaps in the no-network pane,
        // and the empty view click below shows the loading pane again.
        refreshView.showLoading();

        // Tapping the empty view after an error shows the loading pane and retries the load.
        refreshView.getEmptyView().getView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28192, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The tracking call runs on both paths, so a redirected click is still
                    // recorded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                refreshView.showLoading();
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 下拉刷新
        refreshView.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28193, new Class[0], Void.TYPE).isSupported)
                    return;
                // Unlike login and logout, this does not call resetData, so the presenter keeps
                // its state and just fetches again.
                mPresenter.loadData();
            }
        });

        tvSearchGroup.setText(R.string.group_search);
        mBackImage.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28175, new Class[0], Void.TYPE).isSupported)
            return;

        super.onDestroyView();
        // Unbinding nulls refreshView and the other bound views, so nothing may touch them from
        // here until onCreateView runs again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // getContext is still available here because the view is destroyed before the fragment
        // detaches.
        if (receiver != null) {
            BroadCastReceiverUtil.unregisterReceiver(getContext(), receiver);
            receiver = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBusAction(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 28178, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        // Compares the exact action string; any other String event posted to the bus is received
        // but ignored.
        if (action.equals("com.prilavex.peiyin.ACTION_TOPIC_CREATE_SUC")) {
            Log.d(TAG, "onGetEventBusAction .. in .. ");
            mPresenter.loadData();
        }
    }

    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28176, new Class[0], Void.TYPE).isSupported)
            return;

        super.onLogOutSuccess();
        // The reset comes before the load, so the reload starts from cleared presenter state after
        // the login state changes.
        mPresenter.resetData();
        mPresenter.loadData();
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28177, new Class[0], Void.TYPE).isSupported)
            return;

        super.onLoginSuccess();
        mPresenter.resetData();
        mPresenter.loadData();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28181, new Class[0], Void.TYPE).isSupported)
            return;

        super.onResume();
    }

    @Override
    public void showTabs(List<Object> o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 28184, new Class[]{List.class}, Void.TYPE).isSupported)
            return;

        // A null or empty list leaves the current rows and adapter untouched, so an empty reload
        // keeps the previous content on screen.
        if (!FZListUtils.isEmpty(o)) {
            items = o;
            // After this, the adapter and the field items refer to the same list, which
            // getItemCount and getItemViewType read.
            adapter.setItems(items);
            refreshView.setLoadMoreEnabled(false);
        }
    }

    @OnClick(R.id.ll_search_group)
    public void onSearchClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28183, new Class[0], Void.TYPE).isSupported) return;
        // Opens the group search screen through the generated intent creator.
        startActivity(AptIntent.create(FZIntentCreator.class).fzCircleSearchActivity(getContext()));
    }

    /**
     * 接收小组未读通知
     *
     * @param event 接收小组未读通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(FZEventSubcribeNews event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 28179, new Class[]{FZEventSubcribeNews.class}, Void.TYPE).isSupported)
            return;
        // The event's content is never read. The red dot depends only on the manager's overall
        // unread total, so a total of 3 shows it and a total of 0 hides it.
        if (event != null) {
            showRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 28191, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported)
            return;

        String action = intent.getAction();
        // Broadcasts without an action are dropped here, because a switch on a null string would
        // throw.
        if (TextUtils.isEmpty(action)) return;

        switch (action) {
            // This is the only action registered in onCreateView, so it is the case that arrives.
            // It reloads without resetting the presenter.
            case "com.prilavex.peiyin.intent.action.QUIT_GROUP":
                mPresenter.loadData();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28174, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) return;
        super.onViewCreated(view, savedInstanceState);
        // Sets the initial red-dot state from the unread total once the view exists, before any
        // FZEventSubcribeNews arrives.
        showRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
    }

    public void showRedPoint(boolean visible) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is handed to PatchProxy as byte 1 or 0, with Boolean.TYPE as its declared
        // class.
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 28182, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips this work when the hint arrives before onCreate has set the
        // presenter. Each later switch to visible asks for the recommended group again.
        if (isVisibleToUser && mPresenter != null) {
            showRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
            mPresenter.loadRecommendGroup();
        }
    }

    /**
     * 展示推荐小组对话框
     *
     * @param recommendGroup 推荐小组
     */
    private void showRecommendGroupDialog(FZCircleRecommendGroup recommendGroup) {
        if (PatchProxy.proxy(new Object[]{recommendGroup}, this, changeQuickRedirect, false, 28189, new Class[]{FZCircleRecommendGroup.class}, Void.TYPE).isSupported)
            return;
        CustomDialogHelper dialogHelper = new CustomDialogHelper(getActivity(), 2131886979, 1);
        // The width is fixed at 260 dp, which is 780 px at density 3, and the height follows the
        // content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FZScreenUtils.dp2px(getContext(), 260), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        FZRecommendGroupVH vh = new FZRecommendGroupVH();
        // The holder is used outside any RecyclerView: its layout is inflated with no parent and
        // attached by hand, so lp supplies the layout params.
        vh.attach(LayoutInflater.from(getContext()).inflate(vh.getLayoutId(), null));
        // Position 0 is passed because the holder stands alone in the dialog.
        vh.bindGroup(recommendGroup, 0);
        vh.setListener(new FZRecommendGroupVH.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDetailClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28201, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // Both callbacks only close the dialog; this fragment does nothing else on either
                // click.
                dialogHelper.dismiss();
            }

            @Override
            public void onJoinClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28200, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                dialogHelper.dismiss();
            }
        });
        dialogHelper.setContent(vh.getItemView(), lp);
        dialogHelper.show();
        // Tracking errors are caught and dropped, so a failure while reading the group's name or
        // level or while sending the exposure event cannot break out of a dialog that is already
        // shown.
        try {
            FZSensorsTrack.trackEventWithPairs("Notice_JoinFreshGroup", "BeSeen", "曝光", "GroupName", recommendGroup.name, "GroupStage", recommendGroup.getGlevel());
        } catch (Exception e) {
        }
    }

    /**
     * 告知退出的原因
     */
    private void showQuitRecommendDialog(String desc) {
        if (PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 28190, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        FZQuitRecommendGroupVH vh = new FZQuitRecommendGroupVH();
        vh.attach(LayoutInflater.from(getContext()).inflate(vh.getLayoutId(), null));
        // Position 0 is passed because the holder stands alone in the dialog.
        vh.setDesc(desc, 0);
        // Uses the same helper arguments and the same 260 dp centred width as the
        // recommended-group dialog.
        CustomDialogHelper dialog = new CustomDialogHelper(getActivity(), 2131886979, 1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FZScreenUtils.dp2px(getContext(), 260), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        vh.setListener(new FZQuitRecommendGroupVH.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28202, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                // The dialog is built from scratch on each showQuitRecommendDialog call, so
                // dismissing it here leaves nothing to reuse.
                dialog.dismiss();
            }
        });
        dialog.setContent(vh.getItemView(), lp);
        dialog.show();
    }

    /**
     * getItemViewType maps each row to a number and createItemViewHolder maps that number to a
     * holder, so the two switch tables must agree.
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28180, new Class[0], Void.TYPE).isSupported)
            return;

        adapter = new CommonRecyclerAdapter<Object>(items) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 28195, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported)
                    return (BaseViewHolder) result.result;
                switch (viewType) {
                    case 1:
                        // The community level is read from the presenter when the holder is
                        // created.
                        return new FZMyGroupVH(mPresenter.getCommunityLevel());
                    case 2:
                        return new FZHotTopicVH();
                    case 3:
                        return new FZCircleRankVH();
                    case 4:
                        return new FZSquareVH();
                    case 5:
                        return new FZCircleGroupVH(mPresenter.getCommunityLevel());
                    case 6:
                        // 10 dp is converted with the activity, giving 30 px at density 3.
                        FZNotifyADVH adVH = new FZNotifyADVH(FZUtils.dpToPx(mActivity, 10), 0);
                        // The listener only reports the click for tracking, with pos as the index
                        // of the clicked ad that the holder hands in; opening the ad is left to the
                        // holder.
                        adVH.setAdListener((data, pos) -> {
                            // The lambda is static, so PatchProxy receives null as the instance
                            // and true as the static flag.
                            if (PatchProxy.proxy(new Object[]{data, pos}, null, changeQuickRedirect, true, 28197, new Class[]{FZAdInterface.class, Integer.TYPE}, Void.TYPE).isSupported) return;
                            AdTrack.trackAdClick("圈子通知栏", data.getTitle(), data.getId(), pos);
                        });
                        return adVH;
                    default:
                        // Rows of type -1, such as unknown modules or other object types, land
                        // here and render as FZUndefineVH.
                        return new FZUndefineVH();
                }
            }

            @Override
            public int getItemCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28194, new Class[0], Integer.TYPE);
                if (result.isSupported)
                    return (Integer) result.result;
                // Returns 0 for a null or empty list, so nothing is shown before the first
                // non-empty showTabs.
                return FZListUtils.isEmpty(items) ? 0 : items.size();
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28196, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported)
                    return (Integer) result.result;
                // The four named modules are checked first and isGroupList only after them, so a
                // tab with module "hot_topic" is type 2 even when isGroupList is true.
                Object obj = items.get(position);
                if (obj instanceof FZCircleTabInfo) {
                    FZCircleTabInfo tabInfo = (FZCircleTabInfo) obj;
                    if (tabInfo.module.equals("my_group")) {
                        return 1;
                    }
                    if (tabInfo.module.equals("hot_topic")) {
                        return 2;
                    }
                    if (tabInfo.module.equals("toplist_group")) {
                        return 3;
                    }
                    if (tabInfo.module.equals("group_square")) {
                        return 4;
                    }
                    if (tabInfo.isGroupList) {
                        return 5;
                    }
                } else if (obj instanceof FZHomeNotifyADWrapper) {
                    // Ad wrappers get type 6, which createItemViewHolder turns into the notify-ad
                    // holder.
                    return 6;
                }
                return -1;
            }
        };
    }
}
