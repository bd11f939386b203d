/*
 * Shows one chat group's details and settings. onCreate binds the views, reads the "Gid" extra,
 * starts a detail load and a member load, and registers a receiver for four group-change
 * broadcasts. Both loads report to onLoadFinished. It sends gtype 1 groups to
 * FZGroupSimpleDetailActivity and closes; for other groups it fills the views through
 * refreshGroupInfo and the member grid through refreshMemberGrid. groupConversation and
 * groupMembers are the shared state that clicks, the disturb switch, the dialogs and the broadcast
 * handlers read and update. Quitting starts GroupMemberDeleteTask, whose result also comes back to
 * onLoadFinished.
 */
package com.prilavex.peiyin.group.groupDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.GroupMemberAdapter;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.peiyin.group.groupEdit.GroupEditActivity;
import com.prilavex.peiyin.group.groupEdit.GroupMemberActivity;
import com.prilavex.peiyin.group.groupEdit.GroupMemberDeleteTask;
import com.prilavex.peiyin.group.groupEdit.GroupMyNickNameChangeActivity;
import com.prilavex.peiyin.group.groupManager.GroupManagerActivity;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.imgroup.GroupCleanUnReadmessage;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.utils.FZListUtils;

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener,
        SlipButton.OnSelectChangeListener,BroadCastReceiverUtil.OnReceiveBroadcast {
	/**
	 * Redirect hook that PatchProxy checks at the start of each method. When PatchProxy reports
	 * the call as supported, the method skips its own body and returns at once.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for the verbose messages written after a quit and after a notification status
     * change.
     */
    private static final String TAG = "GroupDetailActivity";

    @BindView(R.id.iv_header_icon)
	ImageView groupIcon;
	@BindView(R.id.tv_name)
	TextView groupName;
	@BindView(R.id.tv_num)
	TextView groupNum;
	@BindView(R.id.custom_layout)
	AutoNextLineLayout groupTag;
	@BindView(R.id.tv_group_desc)
	 TextView groupDetail;
	@BindView(R.id.tv_group_area)
	 TextView groupArea;
	@BindView(R.id.tv_group_create_time)
	 TextView groupTime;
	@BindView(R.id.tv_group_capacity)
	 TextView groupMaxMenberCount;
	@BindView(R.id.tv_groupmynickname)
	 TextView groupMynickname;
	@BindView(R.id.tv_group_member_count)
	 TextView groupMenberCount;
	@BindView(R.id.gv_group_member)
	 GridView groupMenber;
	@BindView(R.id.my_nick_name_layout)
	 View myNickNameClick;
	@BindView(R.id.report_layout)
	 View reportGroupClick;
	@BindView(R.id.admin_layout)
	 View groupAdminClick;
	@BindView(R.id.group_menber_layout)
	 View groupMenberClick;
    @BindView(R.id.st_disturb_switch)
	 SlipButton groupMessageQuiet;
	@BindView(R.id.clear_history_layout)
	 View groupCleanHistoryClick;
	@BindView(R.id.btn_logout)
	 Button groupQuit;
	@BindView(R.id.tv_group_notice)
	 TextView tvNotice;
	@BindView(R.id.tv_integer)
	TextView tvRank;
	@BindView(R.id.tv_liveness)
    TextView tvLiveness;
	@BindView(R.id.tv_confirm)
	TextView tvAddGroupSetting;
	@BindView(R.id.tv_week_liveness)
    TextView tvWeekLiveness;

    /**
     * Member list from GetGroupMenberTask or from a CHANGE_MEMBER_GROUP_SUCCESS broadcast. It is
     * null until one arrives, and it is handed to the grid adapter and to GroupMemberActivity.
     */
    private ArrayList<GroupMember> groupMembers;
    /**
     * Set from the "Gid" extra in clearObservers. It is passed to both load tasks and to the
     * adapter, and it is used for the gtype 1 redirect.
     */
    private String groupId;
    private GroupMemberAdapter memberAdapter;
    /**
     * Group detail from GetGroupDetailTask or from a CHANGE_GROUP_SUCCESS broadcast, and null
     * until then. Only the member-layout click checks it for null before use.
     */
    private GroupImConversation groupConversation;
    /**
     * Returned by BroadCastReceiverUtil.registerReceiver in initDataHolders and kept so onDestroy
     * can pass it back to unregisterReceiver.
     */
    protected BroadcastReceiver broadcastReceiver;
    /**
     * Both confirmation dialogs are built once in clearObservers and shown again on each click,
     * not rebuilt per click.
     */
    private SimpleAlertDialog clearHistoryDialog;
    private SimpleAlertDialog quitGroupDialog;

	/**
	 * Subscribes this activity, through onReceive, to the four group-change actions. The returned
	 * receiver is stored in a field so it can be unregistered later.
	 */
	private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        broadcastReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.CHANGE_GROUP_SUCCESS", "com.prilavex.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS", "com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS", "com.prilavex.peiyin.intent.action.CHANGE_AVATAR_GROUP_SUCCESS"}, this);
    }

    /**
     * Reads the group id and starts the two loads, whose results arrive in onLoadFinished under
     * the tags "GetGroupDetailTask" and "GetGroupMenberTask". It then builds the clear-history and
     * quit dialogs.
     */
    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the extra is missing, getStringExtra gives null, and that null is still passed to
        // both tasks.
        groupId = getIntent().getStringExtra("Gid");
        new GetGroupDetailTask(this, this, groupId).execute(new Void[0]);
        new GetGroupMenberTask(this, this, groupId, "all").execute(new Void[0]);
        clearHistoryDialog = new SimpleAlertDialog(this, clearHistoryListener, getResources().getString(R.string.tip_clear_all_message));
        quitGroupDialog = new SimpleAlertDialog(this, quitGroupListener, getResources().getString(R.string.tip_quit_group));
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. memberAdapter is assigned
     * only here, so it points at the adapter holding the latest groupMembers list, which onReceive
     * relies on when it calls notifyDataSetChanged.
     */
    private void refreshMemberGrid() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24257, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        memberAdapter = new GroupMemberAdapter(this, groupId);
        memberAdapter.setItems(groupMembers);
        groupMenber.setAdapter(memberAdapter);
    }

    /**
     * Copies the displayed fields of groupConversation into the views and wires the click and
     * switch listeners. It runs again on each CHANGE_GROUP_SUCCESS broadcast, so the listeners are
     * set again each time.
     */
    private void refreshGroupInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same default group drawable is passed for both fallback image arguments.
        ImageLoadHelper.getImageLoader().loadImage(this, groupIcon, groupConversation.getHeadUrl(), R.drawable.ishow_default_group_icon, R.drawable.ishow_default_group_icon);
        groupName.setText(groupConversation.getName());
        groupNum.setText(getString(R.string.group_num, groupConversation.getId()));
        groupTag.setTagsFromText(groupConversation.getTag());
        groupDetail.setText(groupConversation.getInfo());
        groupArea.setText(LocationUtil.getCityNameByCode(groupConversation.area_id));
        groupTime.setText(DateFormatUtil.formatDateOnly(groupConversation.getTime()));
        // Appending "" turns the numeric count into a string, because TextView.setText given an
        // int would look it up as a string resource id.
        groupMaxMenberCount.setText(groupConversation.getMaxNum() + "");
        groupMynickname.setText(groupConversation.getNickName());
        groupMenberCount.setText(groupConversation.getCur_num() + "");
        tvLiveness.setText(String.valueOf(groupConversation.weekliveness));
        tvNotice.setText(groupConversation.group_bbs);

        // A weektop of 0 shows a fixed string resource in grey instead of a rank. Any other value
        // is shown as its number, for example 5 shows "5".
        int weektop = groupConversation.weektop;
        if (weektop == 0) {
            tvRank.setText(R.string.pull_to_refresh_refreshing_label2);
            tvRank.setTextColor(getResources().getColor(R.color.color_888888));
        } else {
            tvRank.setText(String.valueOf(weektop));
        }

        // Level 1 or 2 shows the edit subtitle and routes its click to onClick. Level 0 also hides
        // the quit button. Every level other than 1 or 2 hides both the subtitle and the right
        // button.
        if (groupConversation.getLevel() == 1 || groupConversation.getLevel() == 2) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setOnClickListener(this);
        } else {
            if (groupConversation.getLevel() == 0) {
                groupQuit.setVisibility(View.GONE);
            }
            subtitleView.setVisibility(View.GONE);
            findViewById(R.id.right_button).setVisibility(View.GONE);
        }
        myNickNameClick.setOnClickListener(this);
        reportGroupClick.setOnClickListener(this);
        groupAdminClick.setOnClickListener(this);
        groupMenberClick.setOnClickListener(this);
        groupCleanHistoryClick.setOnClickListener(this);
        groupQuit.setOnClickListener(this);
        groupMessageQuiet.setChangeListener(this);
        // The disturb setting is stored per group id in the "file_setting" cache, with 1 as the
        // default. The switch shows as selected only when the stored value is 0, which matches
        // what onSelectChanged writes when it is turned on.
        groupConversation.setIsTipPush(CacheUtils.getInt(this, "file_setting", groupConversation.getId(), 1));
        groupMessageQuiet.setSelectState(groupConversation.getIsTipPush() == 0);
        tvAddGroupSetting.setOnClickListener(this);
        tvWeekLiveness.setOnClickListener(this);
    }

    private void showTipDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Information-only dialog: it has no listener and shows a single button, so closing it has
        // no effect on the screen.
        SimpleAlertDialog simpleAlertDialog = new SimpleAlertDialog(this, null, getString(R.string.curr_week_liveness_tip));
        simpleAlertDialog.setMessageGravity(3);
        simpleAlertDialog.showSingleButton();
        simpleAlertDialog.show();
    }

    /**
     * The clear-history action runs from onNegativeClick, and onPositiveClick does nothing. It
     * broadcasts CLEAR_CHAT_MESESAGE with the current groupConversation under "key_chat_group",
     * then records an analytics event.
     */
    private OnButtonClick clearHistoryListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPositiveClick() {
        }

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24264, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            BroadCastReceiverUtil.sendBroadcast(GroupDetailActivity.this, "com.prilavex.peiyin.intent.action.CLEAR_CHAT_MESESAGE", "key_chat_group", groupConversation);
            IShowDubbingApplication.getInstance().trackEvent("event_id_group_detail_cleanhistory");
        }
    };
    /**
     * The quit action also runs from onNegativeClick. It starts GroupMemberDeleteTask for the
     * current user's uid with this activity as the load listener, and the "GroupMemberDeleteTask"
     * branch of onLoadFinished handles the result.
     */
    private OnButtonClick quitGroupListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPositiveClick() {
        }

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24265, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            IShowDubbingApplication.getInstance().trackEvent("event_id_group_detail_exit");
            new GroupMemberDeleteTask(GroupDetailActivity.this, GroupDetailActivity.this, groupConversation.getId(), GroupDetailActivity.this.getCurrentUser().uid, 2).execute(new Void[0]);
        }
    };

    /**
     * Dispatches by view id. Every path, including both early returns, ends in
     * SensorsDataAutoTrackHelper.trackViewOnClick, so each click is tracked exactly once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24258, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.group_menber_layout:
                // Returns early if the group detail has not loaded yet, because the member screen
                // is started with both groupMembers and groupConversation.
                if (groupConversation == null) {
                	SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startActivity(GroupMemberActivity.getStartIntent(this, groupMembers, groupConversation));
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "mumber");
                break;
            case R.id.my_nick_name_layout:
                startActivity(GroupMyNickNameChangeActivity.createIntent(this, groupConversation.getId(), groupConversation.getNickName()));
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "team_nickname");
                break;
            case R.id.report_layout:
                // When report_url is null the click does nothing beyond tracking. Otherwise the
                // URL opens in WebViewActivity with the report title.
                String report_url = groupConversation.report_url;
                if (report_url != null) {
                    startActivity(WebViewActivity.createIntent(this, report_url, getString(R.string.mine_group_report)));
                    break;
                }
                break;
            case R.id.admin_layout:
                startActivity(GroupManagerActivity.createIntent(this, groupConversation));
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "groupmanager");
                break;
            case R.id.btn_logout:
                quitGroupDialog.show();
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "deleteandqiut");
                break;
            case R.id.clear_history_layout:
                clearHistoryDialog.show();
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "empeychat");
                break;
            case R.id.tv_right_title:
                startActivity(GroupEditActivity.getStartIntent(this, groupConversation));
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "group_nickname");
                break;
            case R.id.tv_confirm:
                // Passes the group's join_set value so AddSettingActivity opens on the current
                // join setting.
                startActivity(AddSettingActivity.newIntent(this, groupConversation.getId(), groupConversation.join_set));
                YouMengEvent.trackEventWithParam("group_mygroup_groupinformation", "click", "add_settings");
                break;
            case R.id.tv_week_liveness:
                showTipDialog();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * ButterKnife.bind runs before the loads start, so the bound view fields are set before any
     * task result or broadcast reaches refreshGroupInfo or refreshMemberGrid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24253, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        clearObservers();
        initDataHolders();
        // titleView and subtitleView are inherited from BaseActivity. The subtitle text is set
        // here, but refreshGroupInfo decides later whether it is visible.
        titleView.setText(R.string.my_group_information);
        subtitleView.setText(R.string.edit);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The receiver is unregistered before super.onDestroy, so broadcasts stop reaching this
        // activity as it is torn down.
        BroadCastReceiverUtil.unregisterReceiver(this, this.broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Writes the "Gid" extra, which is the only intent value this activity reads.
     */
    public static Intent getStartIntent(Context context, String gid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, gid}, null, changeQuickRedirect, true, 24252, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("Gid", gid);
        return intent;
    }


    /**
     * Routes task results by tag. A null result from any task is ignored, so a failed load leaves
     * the screen as it was.
     */
    @Override
    public void onLoadFinished(String tag, Object result) {
        if (PatchProxy.proxy(new Object[]{tag, result}, this, changeQuickRedirect, false, 24260, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result != null) {
            if ("GetGroupDetailTask".equals(tag)) {
                groupConversation = (GroupImConversation) result;
                if (groupConversation != null) {
                    // gtype 1 groups are shown by FZGroupSimpleDetailActivity instead
                    if (groupConversation.gtype == 1) {
                        // The simple detail screen is opened with the same group id, and finish()
                        // closes this one, so no views are filled for this group type.
                        FZOriginJump createJump = FZGroupSimpleDetailActivity.createJump(this);
                        createJump.setGroupId(groupId);
                        createJump.start();
                        finish();
                    } else {
                        refreshGroupInfo();
                    }
                }
            } else if ("GetGroupMenberTask".equals(tag)) {
                // isDestroyed exists only from API 17. From API 17 a null list or a destroyed
                // activity skips the rebuild; below API 17 the grid is rebuilt even with a null
                // list.
                groupMembers = (ArrayList) result;
                if (Build.VERSION.SDK_INT >= 17) {
                    if(groupMembers != null && !isDestroyed()) {
                        refreshMemberGrid();
                    }
                }else{
                    refreshMemberGrid();
                }
            } else if ("GroupMemberDeleteTask".equals(tag)) {
                // After a successful quit, both GroupCleanUnReadmessage calls clear the group's
                // unread messages. QUIT_GROUP is then broadcast with the group, a toast is shown
                // and the screen closes.
                CLog.logVerbose(TAG, "OnLoadFinished GroupMemberDeleteTask");
                GroupCleanUnReadmessage.clearUnreadMessagesQuietly(groupConversation.getId());
                GroupCleanUnReadmessage.clearUnreadMessages(groupConversation.getId());
                BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.QUIT_GROUP", "key_chat_group", groupConversation);
                ToastUtils.showToast(this, R.string.quit_group_success);
                finish();
            }
        }
    }


    /**
     * Checked means do-not-disturb: it writes 0 to the cache and to groupConversation and sends
     * status 0 through ImManager's local IM. Unchecked writes 1 only locally and makes no
     * ImManager call. Both paths record the same analytics event.
     */
    @Override
    public void onSelectChanged(boolean chaked, View view) {
        if (PatchProxy.proxy(new Object[]{new Byte(chaked ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 24261, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (chaked) {
            CacheUtils.putInt(this, "file_setting", groupConversation.getId(), 0);
            groupConversation.setIsTipPush(0);
            // The callback only logs the returned status, and onError ignores failures, so the
            // local value stays 0 even if the IM call fails.
            ImManager.getImLocal().setNotificationStatus(groupConversation.getId(), 0, new ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24267, new Class[]{Object.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // The Object overload casts the result to Integer and delegates to the Integer
                    // overload, which only logs it.
                    onSuccess((Integer) result);
                }

                public void onSuccess(Integer result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24266, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CLog.logVerbose(TAG, "conversationNotificationStatus == " + result);
                }

                @Override
                public void onError(int code) {
                }
            });
        } else {
            CacheUtils.putInt(this, "file_setting", groupConversation.getId(), 1);
            groupConversation.setIsTipPush(1);
        }
        YouMengEvent.trackEventWithParam("group_Mygroup_groupfile", "click", "message_free_disturb");
    }

    /**
     * Each of the four registered actions updates one piece of state in place: the whole group,
     * the member list, the user's own nickname, or the avatar URL. A null extra leaves everything
     * unchanged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 24263, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_GROUP_SUCCESS")) {
            GroupImConversation groupConversation = (GroupImConversation) intent.getSerializableExtra("ChatGroup");
            if (groupConversation != null) {
                this.groupConversation = groupConversation;
                refreshGroupInfo();
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS")) {
            ArrayList<GroupMember> groupMembers = (ArrayList) intent.getSerializableExtra("GroupMembers");
            if (groupMembers != null) {
                this.groupMembers = groupMembers;
                refreshMemberGrid();
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS")) {
            // The new nickname goes into groupConversation and the label, then into the first
            // member whose uid matches the current user, and the adapter is notified. If no
            // members are loaded, only the label and groupConversation change.
            String nickName = (String) intent.getSerializableExtra("NickName");
            if (nickName != null) {
                groupConversation.setNickName(nickName);
                groupMynickname.setText(nickName);
                if (!FZListUtils.isEmpty(groupMembers)) {
                    for (int i = 0; i < groupMembers.size(); i++) {
                        GroupMember groupMember = groupMembers.get(i);
                        if (groupMember.uid == getCurrentUser().uid) {
                            groupMember.nickname = nickName;
                            groupMembers.set(i, groupMember);
                            memberAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_AVATAR_GROUP_SUCCESS")) {
            // Only the avatar is reloaded, using the same default drawable fallbacks as
            // refreshGroupInfo; the other views are left as they are.
            String stringExtra = intent.getStringExtra("url");
            if (stringExtra != null) {
                groupConversation.setHeadUrl(stringExtra);
                ImageLoadHelper.getImageLoader().loadImage(this, groupIcon, groupConversation.getHeadUrl(), R.drawable.ishow_default_group_icon, R.drawable.ishow_default_group_icon);
            }
        }
    }
}
