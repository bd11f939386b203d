/*
 * Shows a group chat's task list with pull-to-refresh, a countdown for the newest task, a
 * remind-everyone button and a link to task history, and reloads the list whenever a task
 * broadcast, a timer finish or a resume asks for it. The pager's loadPage fetches one GroupTask
 * per page, rebuilds groupWorks on the UI thread and hands a copy to the list helper, which calls
 * back onDataUpdated to switch between the content and empty views. The fragment keeps groupTask
 * as shared state, and the remind dialog, the organize banner and the completion event all read
 * it. Every method first asks PatchProxy whether the call is handled elsewhere and returns early
 * if so.
 */
package com.prilavex.peiyin.group.wrapper;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylanix.library.R;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.NetworkUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.MessageCreator;
import com.prilavex.peiyin.im.view.imgroup.GroupHistoryTaskActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.AppCountDownTimer;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.FZApplicationGlobalData;
import refactor.business.group.view.FZTaskDetailFragment;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.event.FZEventCreateClass;
import refactor.business.schoolClass.event.FZEventIdentity;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

/**
 * ValidFragment is suppressed because newInstance passes the conversation through a constructor
 * instead of arguments, and onCreateView reads it back from saved state when the no-arg
 * constructor was used.
 */
@SuppressLint("ValidFragment")
public class GroupWorkFragment extends BaseFragment implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast, OnButtonClick, PullToRefreshListViewLayoutHelper2.HaveDate {
    /**
     * Static redirect handle that every PatchProxy.proxy call in this class and its inner
     * callbacks receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback that onSuccess of a remind send calls, whether or not sendFailed is set, so the
     * host can react once a send finishes.
     */
    public interface ChatTabListner {
        public void onChatTabShown();
    }

    private LinearLayout historyButton;
    private TextView countdownText;
    private Button remindButton;
    private ImageView organizeImage;
    private SwipeRefreshLayout refreshLayout;
    private View contentView;
    private View emptyView;
    private View headerView;

    /**
     * Created in initViews with a page size of 10 and pageHelper as its loader; onViewCreated,
     * onResume, onReceive and the refresh and timer callbacks all rely on it.
     */
    private PullToRefreshListViewLayoutHelper2<GroupWork> listHelper;
    private GroupWorkAdapter adapter;
    private BroadcastReceiver receiver;
    private RelativeLayout historyLayout;
    private AppCountDownTimer countDownTimer;
    private TextView actionText;
    /**
     * True from a swipe refresh until onDataUpdated gets a non-null list, which then stops the
     * spinner and enables swiping again.
     */
    private boolean isRefreshing;
    /**
     * Set by a class-created event and consumed by the next onResume, which shows the create-class
     * dialog once and then clears it.
     */
    private boolean classCreated;

    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private FZSchoolClassModel schoolClassModel = new FZSchoolClassModel();

    /**
     * Requests the teacher auth status through schoolClassModel and keeps the subscription in
     * subscriptions, so onDestroy cancels it; loadPage and every swipe refresh call this.
     */
    private void loadTeacherAuthStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(
                schoolClassModel.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>()  {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZTeacherAuthStatus> fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 24694, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(fzResponse);

                        // Only status 1 updates the adapter, copies data.status into the logged-in
                        // user's dv_status, saves the user and posts FZEventIdentity(true); any
                        // other status leaves everything unchanged.
                        if (fzResponse.status == 1) {
                            adapter.setAuthStatus(fzResponse.data);

                            FZUser user = FZLoginManager.getInstance().getUser();
                            user.dv_status = fzResponse.data.status;
                            FZLoginManager.getInstance().setUser(user);
                            EventBus.getDefault().post(new FZEventIdentity(true));
                        }

                    }

                    @Override
                    public void showToast(String err_msg) {
                        if (PatchProxy.proxy(new Object[]{err_msg}, this, changeQuickRedirect, false, 24695, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(err_msg);
                    }

            }));
    }

    /**
     * Posts a Boolean on EventBus that is true when groupTask.is_complete is 0; it posts nothing
     * before the first page has loaded a task.
     */
    private void postCompleteEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (groupTask != null) {
            EventBus.getDefault().post(groupTask.is_complete == 0);
        }
    }

    /**
     * Positive button of remindDialog: shows the count_down_tip toast and sends nothing.
     */
    @Override
    public void onPositiveClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(getActivity(), getString(R.string.count_down_tip));
    }

    /**
     * Negative button of remindDialog: stores the current time under "file_temp" for this
     * conversation, which the one-hour check in onClick reads, then sends the remind message
     * naming groupTask.nickname.
     */
    @Override
    public void onNegativeClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (groupTask != null) {
            CacheUtils.putLong(getActivity(), "file_temp", conversation.getId(), System.currentTimeMillis());
            sendGroupMessage(groupTask.nickname, groupTask.uid);
        }
    }

    private SimpleAlertDialog remindDialog;
    private GroupTask groupTask;
    private ChatTabListner tabListener;

    /**
     * Stops and drops the running timer so a new one can take its place; any exception from cancel
     * is swallowed, and calling it with no timer does nothing.
     */
    public void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Passes the conversation through the constructor, not through a Bundle; onSaveInstanceState
     * stores it so a recreated fragment can restore it.
     */
    public static GroupWorkFragment newInstance(GroupImConversation conversation) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversation}, null, changeQuickRedirect, true, 24660, new Class[]{GroupImConversation.class}, GroupWorkFragment.class);
        if (proxy.isSupported) {
            return (GroupWorkFragment) proxy.result;
        }
        return new GroupWorkFragment(conversation);
    }

    public void setTabListener(ChatTabListner listner) {
        this.tabListener = listner;
    }

    /**
     * Null after the no-arg constructor until onCreateView reads "key_chat_group" from saved
     * state; initViews and most click handlers dereference it.
     */
    private GroupImConversation conversation;
    public GroupWorkFragment() {
    }

    /**
     * Cleared when a send starts or the fragment becomes visible with network, set by onError, and
     * read by onSuccess to choose the message status.
     */
    private boolean sendFailed;

    public GroupWorkFragment(GroupImConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24670, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_chat_task_footer_history:
            case R.id.rl_history_task:
                if (conversation != null) {
                    startActivity(GroupHistoryTaskActivity.createIntent(getActivity(), conversation));
                    YouMengEvent.trackEventWithParam("group_mygroup_task", "click", "see_history");
                }
                break;
            case R.id.tv_remind_all:
                // Reads when the last remind was sent for this group, 0 if never, so the first tap
                // always gets past the check.
                long last_time = CacheUtils.getLong(getActivity(), "file_temp", conversation.getId(), 0);
                // 3600000 ms is one hour: a tap 30 minutes after the last remind only shows the
                // one_group_remind_all toast, and after 61 minutes the dialog opens, if a task has
                // loaded.
                if (System.currentTimeMillis() - last_time <= 3600000) {
                    FZToast.show(getActivity(), R.string.one_group_remind_all);
                } else {
                    if (groupTask != null) {
                        // The dialog is built once with the nickname known at that moment and then
                        // reused, so later taps show the same text.
                        if (remindDialog == null) {
                            remindDialog = new SimpleAlertDialog(getActivity(), this, getString(R.string.one_group_remind_all_task_confirm, groupTask.nickname), getString(R.string.ok), getString(R.string.cancel));
                        }
                        remindDialog.show();
                    }
                }
                break;
            case R.id.new_work:
                // Writes the group id into a static field and resets the global task data before
                // setting task type 1, so the course list screen starts from a clean state for
                // this group.
                FZTaskDetailFragment.groupId = conversation.getId();
                FZApplicationGlobalData.getInstance().reset();
                FZApplicationGlobalData.getInstance().setTaskType(1);
                startActivity(AddGroupTaskCourseListActivity.newIntent(getActivity()));
                // Tracking failures are swallowed so they never block opening the course list.
                try {
                    FZSensorsTrack.trackEventWithPairs(
                            "group_other",
                            "group_behavior",
                            "\u5c0f\u7ec4\u53d1\u5e03\u4efb\u52a1",
                            "group_id", conversation.getId(),
                            "group_name", conversation.getTitle() + "");
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24661, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // All three actions registered here make onReceive reload the list.
        receiver = BroadCastReceiverUtil.registerReceiver(getActivity(), new String[]{"com.prilavex.peiyin.intent.action.CHAT_TASKCLICK", "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS", "com.prilavex.peiyin.intent.action.GROUP_TASK_SUCCESS"}, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24663, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Registered per view and unregistered in onDestroyView, so events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);

        // With no conversation and no saved state this line throws, because savedInstanceState is
        // then null.
        if (conversation == null) {
            conversation = (GroupImConversation) savedInstanceState.getSerializable("key_chat_group");
        }
        inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.chat_task_hall, container, false);
        initViews(inflater, layout);
        return layout;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24673, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        cancelCountDown();
        // The receiver is registered in onCreate and released here, so a view recreated within the
        // same fragment still gets the task broadcasts.
        BroadCastReceiverUtil.unregisterReceiver(getActivity(), receiver);
        subscriptions.unsubscribe();
    }

    /**
     * Unregisters from EventBus, the counterpart of the register call in onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Clears the adapter right away and defers the dialog to onResume through classCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceive(FZEventCreateClass eventCreateClass) {
        if (PatchProxy.proxy(new Object[]{eventCreateClass}, this, changeQuickRedirect, false, 24682, new Class[]{FZEventCreateClass.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.clear();
        }
        classCreated = true;
    }
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reloads on every resume, so tasks added in another screen appear on return.
        if (listHelper != null) {
            listHelper.reload();
        }

        // The flag is cleared before the dialog is built, so it shows once per event; "iknow"
        // finishes the host activity and cancel only closes the dialog.
        if (classCreated) {
            classCreated = false;
            MainDialog.Builder builder = new MainDialog.Builder(activity);
            builder.setContentResId(R.string.create_class_hit);
            builder.setShowButtons(true);
            builder.setLeftButton(R.string.iknow, view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24683, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            builder.setRightButton(R.string.cancel, null);
            MainDialog dialog = builder.build();
            dialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 24662, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Saved only when present; the key matches the one onCreateView reads.
        if (conversation != null)
            outState.putSerializable("key_chat_group", conversation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24668, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // listHelper already exists here because onCreateView ran initViews before this callback.
        listHelper.loadIfNeeded();
    }

    /**
     * Runs with each result of the list helper: a non-null list ends a swipe refresh, and a
     * non-empty list shows the content view with an optional countdown, otherwise the empty view.
     */
    @Override
    public void onDataUpdated(List<GroupWork> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 24676, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (datas != null && isRefreshing) {
            isRefreshing = false;
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            CLog.logDebug("onRefresh", "getData");
        }

        if (datas != null && datas.size() != 0) {
            // Only the first item decides the countdown.
            GroupWork data = datas.get(0);
            // The timer runs only when 0 < left_time ≤ 86400 seconds (24 hours); 90000 seconds
            // hides the countdown text, and 0 does too.
            if (data.left_time > 0 && data.left_time <= 24 * 60 * 60) {
                countdownText.setVisibility(View.VISIBLE);
                // Cancels any earlier timer before starting a new one, so two timers never write
                // to countdownText; at the maximum, 86400 seconds becomes 86,400,000 ms.
                cancelCountDown();
                countDownTimer = new AppCountDownTimer(data.left_time * 1000, 1000, new AppCountDownTimer.CountDownTimerListener() {
                    @Override
                    public void onCountdownTick(long leftTime) {
                        if (PatchProxy.proxy(new Object[]{new Long(leftTime)}, this, changeQuickRedirect, false, 24696, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // leftTime is in milliseconds and formatCountdown takes seconds, hence the
                        // division.
                        countdownText.setText(formatCountdown(leftTime / 1000));
                        // getResources needs the fragment attached, so the color is set only while
                        // isAdded is true; the text is updated either way.
                        if (isAdded()) {
                            countdownText.setTextColor(getResources().getColor(2131099735));
                        }
                    }

                    @Override
                    public void onCountdownFinish() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24697, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // On finish the list is reloaded, which fetches a fresh left_time and may
                        // start a new timer.
                        if (listHelper != null) {
                            listHelper.reload();
                        }
                    }
                });
                countDownTimer.start();
            } else {
                countdownText.setVisibility(View.GONE);
            }
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24671, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible with network, clears sendFailed so a failure from an earlier send
        // does not mark the next one.
        if (isVisibleToUser) {
            if (NetworkUtils.isNetworkAvailable(getActivity(), true))
                sendFailed = false;
        }
    }

    /**
     * 小组发消息
     */
    private void sendGroupMessage(String groupName, String userId) {
        if (PatchProxy.proxy(new Object[]{groupName, userId}, this, changeQuickRedirect, false, 24679, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds a text message to this conversation from the remind string with the nickname,
        // stamps the current time and marks the send as not failed before handing it to the IM
        // manager.
        String value = getString(R.string.one_group_task_remind_all, groupName);
        GroupMsg msg = new GroupMsg();
        MessageCreator.setTextMessage(msg, value, conversation, getUser(), userId);
        msg.msgTime = System.currentTimeMillis();
        sendFailed = false;

        ImManager.getIm().sendMessage(msg, new ResultCallback<ImMessage>() {
            @Override
            public void onSuccess(ImMessage message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 24698, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
                    return;
                }
                // sendFailed is cleared at the start of each send and set by onError, so it only
                // reflects the current send.
                if (sendFailed == false) {
                    // Status 1 marks success and 2 failure; either way the message goes out on
                    // EventBus and tabListener is notified.
                    message.status = 1;
                    EventBus.getDefault().post(message);

                    FZToast.show(getActivity(), R.string.send_ok);
                    if (tabListener != null) {
                        tabListener.onChatTabShown();
                    }
                } else {
                    message.status = 2;
                    EventBus.getDefault().post(message);
                    FZToast.show(getActivity(), R.string.send_failed);
                    if (tabListener != null) {
                        tabListener.onChatTabShown();
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 24699, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Sets sendFailed only while attached; the isNetworkAvailable result is discarded.
                if (getActivity() != null) {
                    NetworkUtils.isNetworkAvailable(getActivity(), true);
                    sendFailed = true;
                }
            }

        });

    }

    /**
     * Finds the remind button, history layout and tip text inside the given view, which initViews
     * passes as the empty view, and makes this fragment their click listener.
     */
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24667, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        remindButton = (Button) view.findViewById(R.id.tv_remind_all);
        historyLayout = (RelativeLayout) view.findViewById(R.id.rl_history_task);
        actionText = (TextView) view.findViewById(R.id.tip_text);

        remindButton.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
    }

    /**
     * Builds the whole view tree: banner, adapter, list helper, empty view, header and footer,
     * refresh layout, then the level-dependent buttons. The order matters, because the adapter
     * needs conversation, the helper needs the adapter, and bindViews must fill actionText and
     * remindButton before the level check uses them.
     */
    private void initViews(LayoutInflater inflater, View layout) {
        if (PatchProxy.proxy(new Object[]{inflater, layout}, this, changeQuickRedirect, false, 24664, new Class[]{LayoutInflater.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        organizeImage = layout.findViewById(R.id.organize_banner);
        ViewGroup.LayoutParams params = organizeImage.getLayoutParams();
        // The banner height scales with screen width: 50/375 of it, e.g. 750 px gives 100 px.
        params.height = 50 * FZUtils.getScreenWidth(activity) / 375;
        organizeImage.setLayoutParams(params);
        organizeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24691, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens organize_url from the last loaded groupTask.
                FZWebViewActivity.intentForUrl(activity, groupTask.organize_url).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        LinearLayout listParent = (LinearLayout) layout.findViewById(R.id.listview);
        LinearLayout newWork = (LinearLayout) layout.findViewById(R.id.new_work);

        adapter = new GroupWorkAdapter(activity, conversation.getId(), conversation);

        // pageHelper is a field initialised inline, so it already exists here; 10 is the page size
        // that loadPage receives as limit.
        listHelper = new PullToRefreshListViewLayoutHelper2<>(getActivity(), adapter, pageHelper, 10);
        listHelper.setDataCallback(this);
        listHelper.getListView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        // On each successful load, posts the completion state of the current groupTask.
        listHelper.setSuccessCallback(new IResuleSuccess() {
            @Override
            public void onSuccess(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24692, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                postCompleteEvent();
            }
        });
        // Both views start hidden, and onDataUpdated decides which one to show once data arrives.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_empty_layout, null);
        View header = inflater.inflate(R.layout.chat_group_task_title, null, false);
        // Despite its name, headerView holds the footer layout with the history button; it stays
        // hidden until loadPage finds tasks.
        headerView = inflater.inflate(R.layout.chat_group_task_footer, null);
        headerView.setVisibility(View.GONE);
        contentView = listHelper.getRootView();

        listHelper.hideNoMoreView();
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        historyButton = (LinearLayout) headerView.findViewById(R.id.ll_chat_task_footer_history);
        countdownText = (TextView) header.findViewById(R.id.count_down);
        listHelper.addFooter(headerView);
        historyButton.setOnClickListener(this);

        // The title header holds countdownText, which onDataUpdated drives.
        listHelper.addHeader(header, AppUtils.dpToPx(600));
        // The swipe refresh lives inside the empty view, so pulling to refresh is available only
        // while the list is empty.
        refreshLayout = (SwipeRefreshLayout) emptyView.findViewById(R.id.swipe_refresh_layout);
        //SwipeRefreshLayout设置加载的颜色主题
        refreshLayout.setColorSchemeResources(R.color.color_common_theme);
        //第一个参数表示是否缩小到起点位置，第二个参数是起始位置，第三个参数是结束位置
        refreshLayout.setProgressViewOffset(true, 0, 100);
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24693, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Swiping is disabled until onDataUpdated gets data, so a second pull cannot start
                // a parallel reload.
                isRefreshing = true;
                refreshLayout.setRefreshing(true);//显示刷新对话框
                refreshLayout.setEnabled(false);//设置进度条不能手动刷新
                listHelper.reload();
                loadTeacherAuthStatus();
            }
        });

        listParent.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bindViews(emptyView);

        listParent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Level 1 shows the new-task button with the chat_pulish_task text and hides remind; level
        // 2 shows both buttons; any other level hides new-task and shows remind.
        if (conversation.getLevel() != 1 && conversation.getLevel() != 2) {
            actionText.setText(R.string.one_group_task_pulish);
            newWork.setVisibility(View.GONE);
            remindButton.setVisibility(View.VISIBLE);
        } else {
            newWork.setVisibility(View.VISIBLE);
            newWork.setOnClickListener(this);
            if (conversation.getLevel() == 1) {
                actionText.setText(R.string.chat_pulish_task);
                remindButton.setVisibility(View.GONE);
            } else {
                actionText.setText(R.string.one_group_task_pulish);
                remindButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Loader behind listHelper: loadPage runs the network call and posts the UI work to the
     * activity, and getCursor always returns 0 through getItemIndex.
     */
    private PullToRefreshListViewLayoutHelper2.IHepler<GroupWork> pageHelper = new PullToRefreshListViewLayoutHelper2.IHepler<GroupWork>() {

        @Override
        public List<GroupWork> loadPage(int skip, int offset, int limit) throws Exception {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(skip), new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, 24687, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            // Every page load also refreshes the teacher auth status.
            loadTeacherAuthStatus();
            // The offset is skip * limit, so with limit 10 the third page (skip 2) starts at item
            // 20.
            groupTask = NetInterface.getInstance().getGroupTask(conversation.getId(), 0, skip * limit, limit);
            // The adapter gets the task before the null check, so a null result is passed to it as
            // well.
            adapter.setTask(groupTask);
            activity.runOnUiThread(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24690, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
            });
            // A null task yields an empty list, which makes onDataUpdated show the empty view.
            if (groupTask != null) {
                activity.runOnUiThread(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24689, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Only level 1 shows the organize banner or adds a placeholder entry; the
                    // placeholder is added only when the banner is off and isTrasformClass is
                    // false.
                    if (conversation.getLevel() == 1) {
                        if (groupTask.isShowOrganize()) {
                            organizeImage.setVisibility(View.VISIBLE);
                            ImageLoader loader = ImageLoader.getInstance();
                            LoaderOptions options = new LoaderOptions();
                            options.setUrl(groupTask.organize_pic);
                            loader.load(organizeImage, options);
                        } else if (!groupTask.isTrasformClass()) {
                            // The placeholder carries the user's avatar and nickname and this
                            // group's id and name, and it is flagged isTransClass so the next loop
                            // puts it first.
                            GroupWork late = new GroupWork();
                            late.img = getUser().avatar;
                            late.nickname = getUser().nickname;
                            late.group_id = conversation.id;
                            late.groupName = conversation.name;
                            late.isTransClass = true;
                            groupTask.task_list.add(0, late);
                        }
                    }
                    // Rebuilds groupWorks from task_list: entries with a non-empty course_list
                    // keep their order and isTransClass entries go to the front. For example,
                    // [placeholder, A with courses, B without] becomes [placeholder, A].
                    groupWorks.clear();
                    for (GroupWork work : groupTask.task_list) {
                        if (work.course_list != null && work.course_list.size() > 0) {
                            groupWorks.add(work);
                        }
                        if (work.isTransClass) {
                            groupWorks.add(0, work);
                        }
                    }
                    // The history footer appears once any task exists, even if every task was
                    // filtered out of groupWorks.
                    if (!groupTask.task_list.isEmpty()) {
                        headerView.setVisibility(View.VISIBLE);
                    }
                });
                // Waits until the posted runnable has rebuilt groupWorks on the UI thread, then
                // returns a copy of it.
                final CountDownLatch latch = new CountDownLatch(1);
                activity.runOnUiThread(latch::countDown);
                latch.await();
                return new ArrayList<>(groupWorks);
            } else {
                return new ArrayList<>();
            }
        }

        // Every item reports cursor 0.
        @Override
        public int getCursor(GroupWork work) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{work}, this, changeQuickRedirect, false, 24688, new Class[]{Object.class}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return getItemIndex(work);
        }

        public int getItemIndex(GroupWork work) {
            return 0;
        }
    };

    /**
     * Filled only on the UI thread by loadPage's runnable; loadPage returns a copy, so the helper
     * never holds this list.
     */
    public List<GroupWork> groupWorks = new ArrayList<>();

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives hour 1, 125 left, minute 2 and
     * second 5, each passed through OtherUtils.formatTwoDigits after the time_remaining prefix.
     */
    private String formatCountdown(long seconds) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(seconds)}, this, changeQuickRedirect, false, 24677, new Class[]{Long.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        long hour = seconds / 3600;
        long res = seconds - hour * 60 * 60;
        long minute = res / 60;
        res -= minute * 60;
        return IShowDubbingApplication.getInstance().getAppContext().getResources().getString(R.string.time_remaining)
                + OtherUtils.formatTwoDigits(hour) + ":"
                + OtherUtils.formatTwoDigits(minute) + ":"
                + OtherUtils.formatTwoDigits(res);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 24672, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intent.getAction();
        // All three actions trigger the same reload, and any other action is ignored.
        if (action.equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS") || action.equals("com.prilavex.peiyin.intent.action.GROUP_TASK_SUCCESS") || action.equals("com.prilavex.peiyin.intent.action.CHAT_TASKCLICK")) {
            if (listHelper != null) {
                listHelper.reload();
            }
        }
    }
}
