/*
 * Shows a group's profile page (icon, name, id, description, notice, creation date, member preview
 * and count) and adapts its controls to the viewer's level in the group. The presenter owns the
 * group and the member list and drives the page through showLoading, showError and
 * showGroupDetail, which redraws every view from the conversation it is given. Clicks lead to the
 * join flow, the member list, the nickname and add-setting screens, or confirmation dialogs that
 * ask the presenter to exit or broadcast a clear-history request. While the view exists, a
 * broadcast receiver keeps the page in step with edits made on other screens, updating presenter
 * state before the affected views. Each method first lets PatchProxy take over the call and skips
 * its own body when it does.
 */
package refactor.business.group.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.ApplyJoinGroupActivity;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.GroupMemberAdapter;
import com.prilavex.peiyin.group.groupDetail.AddSettingActivity;
import com.prilavex.peiyin.group.groupEdit.GroupEditActivity;
import com.prilavex.peiyin.group.groupEdit.GroupMemberActivity;
import com.prilavex.peiyin.group.groupEdit.GroupMyNickNameChangeActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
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

import refactor.business.group.contract.FZGroupSimpleDetailContract;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 简易的群详情页面
 *
 */
public class FZGroupSimpleDetailFragment extends FZBaseFragment<FZGroupSimpleDetailContract.Presenter> implements FZGroupSimpleDetailContract.View, BroadCastReceiverUtil.OnReceiveBroadcast {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; nulling it keeps a second destroy from unregistering twice.
     */
    private BroadcastReceiver groupReceiver;

    /**
     * Builds the fragment with no arguments; the group it shows comes from the presenter.
     */
    public static FZGroupSimpleDetailFragment newInstance() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 32425, new Class[]{}, FZGroupSimpleDetailFragment.class);
        if (result.isSupported) {
            return (FZGroupSimpleDetailFragment) result.result;
        }
        return new FZGroupSimpleDetailFragment();
    }

    @BindView(R.id.ll_group_detail_root)
    ViewGroup mLayoutRootGroupDetail;
    @BindView(R.id.layout_group_create_time)
    ViewGroup mLayoutGroupCreateTime;
    @BindView(R.id.tv_join_day)
    TextView mTvJoinDay;
    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    @BindView(R.id.gv_members)
    GridView gvMembers;
    @BindView(R.id.tv_group_add_setting)
    TextView mTvGroupAddSetting;
    @BindView(R.id.tv_group_id)
    TextView mTvGroupId;
    @BindView(R.id.tv_group_desc)
    TextView mTvGroupDesc;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_nickname)
    TextView mTvGroupNickname;
    @BindView(R.id.tv_group_notice)
    TextView mTvGroupNotice;
    @BindView(R.id.tv_group_create_time)
    TextView mTvGroupCreateTime;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.btn_come_in)
    Button mBtnComeIn;
    @BindView(R.id.tv_member_num)
    TextView mTvMemberNum;
    @BindView(R.id.layout_disturb)
    ViewGroup mLayoutDisturb;
    @BindView(R.id.layout_clean_history)
    ViewGroup mLayoutCleanHistory;
    @BindView(R.id.layout_exit)
    ViewGroup mLayoutExit;
    @BindView(R.id.layout_add_setting)
    ViewGroup mLayoutAddSetting;
    @BindView(R.id.layout_nickname)
    ViewGroup mLayoutNickname;
    @BindView(R.id.slip_disturb)
    SlipButton mSlipDisturb;
    @BindView(R.id.divider_add_setting)
    View mDividerDisturb;
    @BindView(R.id.divider_nickname)
    View mDividerNickname;
    @BindView(R.id.divider_clean_history)
    View mDividerCleanHistory;

    /**
     * Replaced, not refilled, each time a non-empty member list arrives, and null until then; the
     * nickname branch of onReceive notifies whichever adapter is current.
     */
    private GroupMemberAdapter memberAdapter;
    /**
     * Created in onCreateView, so the loading and error methods must only run once the view
     * exists.
     */
    private FZIEmptyView emptyView;


    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32429, new Class[]{}, Void.TYPE).isSupported)
            return;
        emptyView.showLoading();
    }

    @Override
    public void showEmpty() {
        // Only hides the loading overlay and leaves the page content as it is; no separate empty
        // state is drawn.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32430, new Class[]{}, Void.TYPE).isSupported)
            return;
        emptyView.hideLoading();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32431, new Class[]{}, Void.TYPE).isSupported)
            return;
        emptyView.showNetworkError();
    }

    @Override
    public void onExitGroupSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32433, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Runs after the presenter's exitGroup succeeds; it logs, shows the success toast and
        // closes the hosting screen.
        FZLog.logInfo(TAG, "成功退出小组");
        ToastUtils.show(getContext(), R.string.group_exit_success_msg);
        finish();
    }

    /**
     * 显示清空聊天记录对话框
     */
    private void showClearHistoryDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32437, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Only the negative-button callback acts; it broadcasts the clear action with the
        // presenter's group, so the clearing is done by whichever receiver handles that action,
        // not by this page.
        new SimpleAlertDialog(getContext(), new OnButtonClick() {

            @Override
            public void onNegativeClick() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32444, new Class[]{}, Void.TYPE).isSupported)
                    return;
                BroadCastReceiverUtil.sendBroadcast(getContext(), "com.prilavex.peiyin.intent.action.CLEAR_CHAT_MESESAGE", "key_chat_group",
                        mPresenter.getGroup());
            }

            @Override
            public void onPositiveClick() {

            }
        }, getResources().getString(R.string.group_clean_history_msg)).showDialog();
    }

    /**
     * 显示退出群对话框
     */
    private void showExitGroupDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32438, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Again the negative button does the work: it records an analytics event and asks the
        // presenter to exit, and the outcome comes back through onExitGroupSuccess.
        new SimpleAlertDialog(getContext(), new OnButtonClick() {
            @Override
            public void onNegativeClick() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32445, new Class[]{}, Void.TYPE).isSupported)
                    return;
                IShowDubbingApplication.getInstance().trackEvent("event_id_group_detail_exit");
                mPresenter.exitGroup();
            }

            @Override
            public void onPositiveClick() {

            }
        }, getResources().getString(R.string.group_exit_msg)).showDialog();
    }

    /**
     * 显示加群toast
     */
    private void showJoinGroupToast() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32439, new Class[]{}, Void.TYPE).isSupported)
            return;
        new ToastDialog(mActivity, "加群").show();
    }

    @OnClick({R.id.btn_come_in, R.id.btn_apply, 2131299040, R.id.layout_nickname, R.id.layout_member, R.id.layout_clean_history, R.id.layout_add_setting, R.id.layout_exit})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every way out of this method, including the PatchProxy branch and each early return,
        // reports the click to SensorsData exactly once, so any new early return must call
        // trackViewOnClick as well.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32434, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.group_add:
                // Guests cannot open the group chat; for them the click is only tracked.
                if (!FZLoginManager.getInstance().isGuest()) {
                    startActivity(
                            GroupChatWrapperActivity.createIntent(getContext(), mPresenter.getGroup()));
                }
                break;
            case R.id.btn_apply:
                if (FZLoginManager.getInstance().isGuest()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The level is the community level the opener passed (0 when none); at 0 only
                // the join toast shows, as in FZGroupVH and GroupSimpleDetailAcitity.
                if (mPresenter.getLevel() == 0) {
                    showJoinGroupToast();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reached only by a logged-in user whose level is nonzero; it opens the
                // join-request screen with the group's id and type, and does nothing while the
                // group is not yet loaded.
                if (mPresenter.getGroup() != null && !FZLoginManager.getInstance().isGuest()) {
                    FZOriginJump jump = ApplyJoinGroupActivity.newIntent(getContext());
                    jump.setGroupId(mPresenter.getGroup().getId());
                    jump.setGroupType(mPresenter.getGroup().gtype);
                    jump.start();
                }
                break;
            case R.id.ll_clean_history:
                showClearHistoryDialog();
                break;
            case R.id.ll_exit:
                showExitGroupDialog();
                break;
            case R.id.ll_add_setting:
                // Unlike the member case, this case and the nickname case dereference getGroup()
                // without a check, so they expect showGroupDetail to have run first.
                startActivity(AddSettingActivity.newIntent(getContext(), mPresenter.getGroupId(), mPresenter.getGroup().join_set));
                break;
            case R.id.layout_member:
                if (mPresenter.getGroup() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startActivity(GroupMemberActivity.getStartIntent(getContext(), mPresenter.getMembers(), mPresenter.getGroup()));
                break;
            case R.id.ll_nickname_detail:
                startActivity(GroupMyNickNameChangeActivity.createIntent(getContext(), mPresenter.getGroupId(), mPresenter.getGroup().getNickName()));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32426, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Views are bound before the empty view is attached to the root, which must be a
        // ViewGroup; hiding the loading state at once leaves the content visible until the
        // presenter calls showLoading.
        View rootView = inflater.inflate(R.layout.fz_fragment_group_simple_detail, container, false);
        ButterKnife.bind(this, rootView);
        emptyView = new FZEmptyView(getContext());
        emptyView.attachToContainer((ViewGroup) rootView);
        emptyView.hideLoading();
        // Registers for four group-change actions with this fragment as the callback, so onReceive
        // handles each of them; the receiver is released in onDestroyView.
        groupReceiver = BroadCastReceiverUtil.registerReceiver(getContext(), new String[]{"com.prilavex.peiyin.intent.action.CHANGE_GROUP_SUCCESS", "com.prilavex.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS", "com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS", "com.prilavex.peiyin.intent.action.CHANGE_AVATAR_GROUP_SUCCESS"}, this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32427, new Class[]{}, Void.TYPE).isSupported)
            return;
        super.onDestroyView();
        if (groupReceiver != null) {
            BroadCastReceiverUtil.unregisterReceiver(getContext(), groupReceiver);
            groupReceiver = null;
        }
    }

    /**
     * Members see the creation time, nickname, do-not-disturb, clear-history and exit rows and
     * lose the apply button; non-members see the apply button instead. The come-in button is
     * always hidden. The add-setting row follows isManager alone and the clear-history divider
     * needs both flags, so a plain member, (true, false), gets every member row but neither of
     * those two.
     */
    private void updateButtonVisibility(boolean inGroup, boolean isManager) {
        if (PatchProxy.proxy(new Object[]{inGroup ? (byte) 1 : (byte) 0, isManager ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32436, new Class[]{boolean.class, boolean.class}, Void.TYPE).isSupported)
            return;
        mLayoutGroupCreateTime.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mLayoutNickname.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mDividerNickname.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mLayoutDisturb.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mLayoutCleanHistory.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mDividerDisturb.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mLayoutExit.setVisibility(inGroup ? View.VISIBLE : View.GONE);
        mBtnApply.setVisibility(inGroup ? View.GONE : View.VISIBLE);
        mBtnComeIn.setVisibility(View.GONE);
        mLayoutAddSetting.setVisibility(isManager ? View.VISIBLE : View.GONE);
        mDividerCleanHistory.setVisibility(isManager && inGroup ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGroupDetail(final GroupImConversation conversation, ArrayList<GroupMember> mMembers) {
        // Redraws the whole page from the conversation on every call, which is why onReceive
        // reuses it after a group change; the conversation must be non-null because its level is
        // read first.
        if (PatchProxy.proxy(new Object[]{conversation, mMembers}, this, changeQuickRedirect, false, 32432, new Class[]{GroupImConversation.class, ArrayList.class}, Void.TYPE).isSupported)
            return;
        emptyView.hideLoading();
        //显示按钮和退出管理
        updateButtonVisibility(conversation.getLevel() != 0,
                conversation.getLevel() == 1 || conversation.getLevel() == 2);
        // Level 0 counts as outside the group and levels 1 and 2 as managers. Level 2, for
        // example, gives (true, true) and turns the activity's back image into an entry to
        // GroupEditActivity for this conversation. Level 3 gives (true, false) and hides that
        // image.
        if (conversation.getLevel() == 1 || conversation.getLevel() == 2) {
            getBaseActivity().backImageView.setVisibility(View.VISIBLE);
            getBaseActivity().backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32440, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    startActivity(
                            GroupEditActivity.getStartIntent(getContext(),
                                    conversation));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            getBaseActivity().backImageView.setVisibility(View.GONE);
        }
        // Loads the icon with 12 dp rounded corners and shows the default group icon until it
        // arrives.
        FZImageLoadHelper.create().setPlaceholder(R.drawable.im_group_default_icon).loadRoundImage(getContext(), mImageIcon, conversation.headUrl, FZUtils.dpToPx(getContext(), 12));
        mTvGroupName.setText(conversation.name);
        mTvGroupId.setText(getString(R.string.group_chat_id, conversation.getId()));
        // The join-days label is only ever made visible here, and only for members.
        if (conversation.getLevel() != 0) {
            mTvJoinDay.setVisibility(View.VISIBLE);
            mTvJoinDay.setText(getString(R.string.identity_time, conversation.join_days));
        }
        mTvGroupDesc.setText(conversation.getInfo());
        mTvGroupNotice.setText(conversation.group_bbs);
        mTvGroupCreateTime.setText(DateFormatUtil.formatDateOnly(conversation.getTime()));
        mTvGroupNickname.setText(conversation.getNickName());
        // The switch is selected exactly when isTipPush is 0, and the listener below writes the
        // same mapping back.
        mSlipDisturb.setSelectState(conversation.getIsTipPush() != 0 ? false : true);
        mSlipDisturb.setChangeListener(new SlipButton.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean selectState, View view) {
                if (PatchProxy.proxy(new Object[]{selectState ? (byte) 1 : (byte) 0, view}, this, changeQuickRedirect, false, 32441, new Class[]{boolean.class, View.class}, Void.TYPE).isSupported)
                    return;
                // Selecting stores 0 in the "file_setting" cache under the group id, updates the
                // group object and sends status 0 to the IM layer, whose result is only logged and
                // whose errors are ignored. Deselecting stores 1 in the cache and the group but
                // makes no IM call.
                if (selectState) {
                    CacheUtils.putInt(getContext(), "file_setting", mPresenter.getGroupId(), 0);
                    mPresenter.getGroup().setIsTipPush(0);
                    ImManager.getImLocal().setNotificationStatus(mPresenter.getGroupId(), 0, new ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer conversationNotificationStatus) {
                            if (PatchProxy.proxy(new Object[]{conversationNotificationStatus}, this, changeQuickRedirect, false, 32443, new Class[]{Object.class}, Void.TYPE).isSupported)
                                return;
                            logNotificationStatus(conversationNotificationStatus);
                        }

                        public void logNotificationStatus(Integer conversationNotificationStatus) {
                            if (PatchProxy.proxy(new Object[]{conversationNotificationStatus}, this, changeQuickRedirect, false, 32442, new Class[]{Integer.class}, Void.TYPE).isSupported)
                                return;
                            CLog.logVerbose(TAG, "conversationNotificationStatus == " + conversationNotificationStatus);
                        }

                        @Override
                        public void onError(int errorCode) {
                        }
                    });
                } else {
                    CacheUtils.putInt(getContext(), "file_setting", mPresenter.getGroupId(), 1);
                    mPresenter.getGroup().setIsTipPush(1);
                }
            }
        });
        // Shows the current count over the limit, e.g. 12 members of 50 as "12/50".
        mTvMemberNum.setText(conversation.cur_num + "/" + conversation.limit_num);
        // With an empty member list the method stops here, so the grid keeps the adapter it had
        // before.
        if (FZListUtils.isEmpty(mMembers))
            return;
        memberAdapter = new GroupMemberAdapter(getContext(), mPresenter.getGroupId());
        gvMembers.setAdapter(memberAdapter);
        // Only the first five members are previewed: eight members give entries 0 through 4, while
        // the full list stays with the presenter for the member screen.
        if (mMembers.size() > 5) {
            memberAdapter.addAll(mMembers.subList(0, 5));
        } else {
            memberAdapter.addAll(mMembers);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 32435, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported)
            return;
        // Each action updates the presenter first and then only the views it touches; getAction()
        // has to be non-null because equals is called on it.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_GROUP_SUCCESS")) {
            GroupImConversation group = (GroupImConversation) intent.getSerializableExtra("ChatGroup");
            if (group != null) {
                // The received group replaces the presenter's, and the page is redrawn with the
                // members the presenter already holds.
                mPresenter.setGroup(group);
                showGroupDetail(mPresenter.getGroup(), mPresenter.getMembers());
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS")) {
            ArrayList<GroupMember> heads = (ArrayList<GroupMember>) intent.getSerializableExtra("GroupMembers");
            if (heads != null) {
                mPresenter.setMembers(heads);
                // Builds a new adapter from the new list, showing at most the first five members.
                memberAdapter = new GroupMemberAdapter(getContext(), mPresenter.getGroupId());
                gvMembers.setAdapter(memberAdapter);
                memberAdapter.addAll(heads.size() > 5 ? heads.subList(0, 5) : heads);
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS")) {
            // The nickname arrives as a serializable extra cast to String. The group's nickname
            // and label are updated first, then the first member whose uid matches the logged-in
            // user takes the new name and the grid is refreshed; if nobody matches, the members
            // stay unchanged.
            String nickName = (String) intent.getSerializableExtra("NickName");
            if (nickName != null) {
                mPresenter.getGroup().setNickName(nickName);
                mTvGroupNickname.setText(nickName);
                if (FZListUtils.isEmpty(mPresenter.getMembers()))
                    return;
                for (int i = 0; i < mPresenter.getMembers().size(); i++) {
                    GroupMember member = mPresenter.getMembers().get(i);
                    if (member.uid == getUser().uid) {
                        member.nickname = nickName;
                        mPresenter.getMembers().set(i, member);
                        memberAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_AVATAR_GROUP_SUCCESS")) {
            String url = intent.getStringExtra("url");
            if (url != null) {
                // Changes the current group's headUrl in place, stores the group back in the
                // presenter, then reloads only the icon with the same placeholder and 12 dp
                // corners.
                GroupImConversation group = mPresenter.getGroup();
                group.headUrl = url;
                mPresenter.setGroup(group);
                FZImageLoadHelper.create().setPlaceholder(R.drawable.im_group_default_icon).loadRoundImage(getContext(), mImageIcon, group.headUrl, FZUtils.dpToPx(getContext(), 12));
            }
        }
    }
}
