/*
 * Shows a read-only summary of one chat group (name, number, avatar, tags, description, area,
 * member count, weekly liveness and rank, and the first five members), and lets the user join,
 * open the group chat, report it, or answer a pending invitation. The launch intent decides the
 * mode: initParams takes a whole group, a bare group id, or an invitation record, and onCreate
 * finishes at once if none is present. After views are bound, clearObservers draws whatever is
 * already known, and initDataHolders registers LiveData observers on the view model. Each observer
 * stores its data and calls clearObservers again. Agree and refuse run AsyncTasks that report back
 * through onLoadFinished, which updates the invitation record, broadcasts it, and returns it to
 * the caller.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.fz.lib.logger.FZLogger;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.peiyin.group.groupCreating.GroupTag;
import com.prilavex.peiyin.group.groupEdit.GroupMemberActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.util.OkHttpAndVolley;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.dialog.ToastDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Acts as the click listener for every button it binds, and as the OnLoadFinishListener that the
 * invitation tasks report to.
 */
public class GroupSimpleDetailAcitity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener {
    public static boolean sFlag = false;
    /**
     * Hot-patch hook. Every method opens with the same guard: when this is non-null and
     * PatchProxy.isSupport accepts the method, the call is forwarded through
     * PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.nv_group_pic)
    ImageView nvPic;
    @BindView(R.id.tv_live_ness)
    TextView tvLiveness;
    @BindView(R.id.tv_group_detail)
    TextView tvGroupDetail;
    @BindView(R.id.tv_group_area)
    TextView tvGroupArea;

    @BindView(R.id.tv_group_members)
    TextView tvGroupMembers;

    @BindView(R.id.ll_notice)
    ViewGroup layoutNotice;

    @BindView(R.id.grid_view)
    GridView gvMembers;

    @BindView(R.id.btn_agree)
    Button btnAgree;

    @BindView(R.id.btn_refuse)
    Button btnRefuse;

    @BindView(R.id.tv_week)
    TextView tvWeekLiveness;

    @BindView(R.id.auto_layout)
    AutoNextLineLayout autoNextLineLayout;

    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.btn_group_chat)
    Button gotoGroup;
    @BindView(R.id.more_click)
    View reporGroupClick;

    private Context context;

    /**
     * Set from the intent, or later from the detail response when launched by id or invitation.
     * Until then it is null, and clearObservers skips the group fields.
     */
    private GroupImConversation group;
    /**
     * The full member list from the last member response. The grid shows at most five of them, but
     * the whole list is passed to GroupMemberActivity.
     */
    private List<GroupMember> members;
    /**
     * Non-null only in invitation mode. It switches the title to the invite title, shows
     * agree/refuse, and is the object whose status and result are written back before finishing.
     */
    private UnprogressedMatter matter;
    /**
     * Always resolved by initParams as a string: the id extra, the group's own id, or the
     * invitation's numeric group_id concatenated with "".
     */
    private String groupId;
    private ReadUnprogressMatter readMatterTask;
    /**
     * One slot shared by agree and refuse, so while either task is still running, neither button
     * can start another one.
     */
    private AsyncTask<?, ?, ?> invitationTask;
    private GroupMemberAdapter memberAdapter;
    /**
     * Disposed in onDestroy if it was set.
     */
    private Disposable disposable;

    private GroupSimpleDetailViewModel viewModel;

    /**
     * Must run after viewModel is created, because every branch below registers observers on it or
     * calls it.
     */
    private void initDataHolders() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24146, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24146, new Class[0], Void.TYPE);
            return;
        }else if (this.matter != null) {
            readMatterTask = new ReadUnprogressMatter(this.context, this.matter);
            readMatterTask.execute();
        }
        // A detail fetch is needed only when no group arrived in the intent, meaning the screen
        // was launched by id or by invitation.
        if (this.group == null) {
            viewModel.groupDetailLiveData.observe(this, new Observer<FZResponse<GroupImConversation>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(FZResponse<GroupImConversation> response) {
                    if (changeQuickRedirect != null) {
                        Class[] clsArr = new Class[]{FZResponse.class};
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 24156, clsArr, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 24156, new Class[]{FZResponse.class}, Void.TYPE);
                            return;
                        }
                    }
                    // Status 1 is treated as success. Any other status shows the server message
                    // and closes the screen, because there is nothing to display without the
                    // group.
                    if (response.status != 1) {
                        ToastUtils.show(response.msg);
                        GroupSimpleDetailAcitity.this.finish();
                    } else {
                        group = response.data;
                        // Re-renders the header now that group is set. Without this call, the
                        // title and fields stay as drawn by the first call in onCreate, when group
                        // was null.
                        clearObservers();
                    }
                }
            });
            viewModel.fetchGroupDetail(groupId);
        }
        viewModel.memberListLiveData.observe(this, new Observer<FZResponse<ArrayList<GroupMember>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(FZResponse<ArrayList<GroupMember>> response) {
                if (changeQuickRedirect != null) {
                    Class[] clsArr = new Class[]{FZResponse.class};
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 24158, clsArr, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 24158, new Class[]{FZResponse.class}, Void.TYPE);
                        return;
                    }
                }
                // The settings icon only becomes clickable once a member list has arrived, so the
                // iv_set_group click always has members to copy.
                findViewById(R.id.iv_set_group).setOnClickListener(GroupSimpleDetailAcitity.this);
                // A fresh adapter is built on each emission, so a repeated emission replaces the
                // grid contents rather than appending to them.
                memberAdapter = new GroupMemberAdapter(context, groupId);
                gvMembers.setAdapter(memberAdapter);
                members = response.data;
                // Caps the grid at five entries. For example, 8 members give subList(0, 5), the
                // first five, while members still holds all 8.
                if (members.size() > 5) {
                    memberAdapter.addAll(members.subList(0, 5));
                } else {
                    memberAdapter.addAll(members);
                }
                clearObservers();
                // Membership is decided by matching any member uid against the current user.
                // Joined users see the group-chat button and others see the join button; an empty
                // list leaves both buttons as they were.
                if (!FZUtils.isListEmpty(members)) {
                    boolean isJoin = false;
                    for (GroupMember info : members) {
                        if (info.uid == getCurrentUser().uid) {
                            isJoin = true;
                            break;
                        }
                    }
                    FZLogger.log(FZLogger.tag("GroupSimpleDetailAcitity"), String.format("用户%s小组%s", new Object[]{isJoin ? "已加入" : "未加入", group.name + group.id}));
                    gotoGroup.setVisibility(isJoin ? View.VISIBLE : View.GONE);
                    btnJoin.setVisibility(isJoin ? View.GONE : View.VISIBLE);
                }
            }
        });
        viewModel.joinGorupLiveData.observe(this, new Observer<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(FZResponse fzResponse) {
                if (changeQuickRedirect != null) {
                    Class[] clsArr = new Class[]{FZResponse.class};
                    if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 24160, clsArr, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{fzResponse}, this, changeQuickRedirect, false, 24160, new Class[]{FZResponse.class}, Void.TYPE);
                        return;
                    }
                }
                // On success the apply screen opens for this group, carrying its id and gtype. On
                // failure, a community level below 1 (when the task status is known) shows the
                // join dialog, and otherwise the server message is shown.
                if (fzResponse.status == 1) {
                    FZOriginJump jump = ApplyJoinGroupActivity.newIntent(context);
                    jump.setGroupId(group.getId());
                    jump.setGroupType(group.gtype);
                    jump.start();
                } else if (viewModel.taskStatusEntity != null && viewModel.taskStatusEntity.getCommunity_level() < 1) {
                    showToastDialog();
                } else {
                    com.welvonor.publicutils.ToastUtils.show(GroupSimpleDetailAcitity.this, fzResponse.msg);
                }
            }
        });
    }

    /**
     * Renders the screen from current state and is safe to call repeatedly. It is called once from
     * onCreate, possibly with group still null, and again from each observer once data arrives.
     * Listener setup is repeated each time and has no other effect.
     */
    private void clearObservers() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24145, new Class[0], Void.TYPE)) {
            this.gotoGroup.setOnClickListener(this);
            this.btnJoin.setOnClickListener(this);
            // In invitation mode the title is fixed to the invite title, and the agree/refuse
            // buttons are shown here.
            if (this.matter != null) {
                this.titleView.setText(getResources().getString(R.string.group_detail_invite_title));
                this.btnAgree.setVisibility(View.VISIBLE);
                this.btnRefuse.setVisibility(View.VISIBLE);
                this.btnAgree.setOnClickListener(this);
                this.btnRefuse.setOnClickListener(this);
            }
            // The title uses the group name only outside invitation mode, so the invite title set
            // above is not overwritten.
            if (group != null) {
                if (this.matter == null) {
                    this.titleView.setText(this.group.getName());
                }
                tvGroupName.setText(this.group.getName());
                this.tvGroupNum.setText(getString(R.string.group_name_show, this.group.getId()));
                ImageLoadHelper.getInstance().loadImage(this, this.nvPic, this.group.getHeadUrl(), getResources().getDimensionPixelSize(R.dimen.hot_group_pic_big), R.drawable.default_pic_group_new, R.drawable.default_pic_group_new);
                try {
                    // The tag field is parsed as a JSON array of GroupTag. On any parse failure
                    // the exception is swallowed and the tag layout keeps whatever it already
                    // showed.
                    List tags = (List) OkHttpAndVolley.getGson().fromJson(this.group.getTag(), new TypeToken<List<GroupTag>>() {
                    }.getType());
                    autoNextLineLayout.setViewMargin(AppUtils.dpToPx(5));
                    autoNextLineLayout.setTags(tags);
                } catch (Exception e) {
                }
                this.tvGroupDetail.setText(this.group.getInfo());
                this.tvGroupArea.setText(LocationUtil.getAreaName(this.group.area_id));
                // Shows occupancy from two numbers, the current count and the maximum (for example
                // 12 and 50), formatted through the group_account string.
                this.tvGroupMembers.setText(getString(R.string.group_account, Integer.valueOf(this.group.getCur_num()), Integer.valueOf(this.group.getMaxNum())));
                this.tvLiveness.setText(String.valueOf(this.group.weekliveness));
                int weektop = this.group.weektop;
                // A weektop of 0 is shown as the "no rank" text in the content colour, and any
                // other value is shown as the number itself.
                if (weektop == 0) {
                    this.tvRank.setText(R.string.group_detail_rank_text_nothing);
                    this.tvRank.setTextColor(getResources().getColor(R.color.app_content_text_color));
                } else {
                    this.tvRank.setText(String.valueOf(weektop));
                }
            }
            // The separator line and notice block are hidden on every render, whatever the mode.
            this.line.setVisibility(View.GONE);
            this.layoutNotice.setVisibility(View.GONE);
            this.tvWeekLiveness.setOnClickListener(this);
            this.reporGroupClick.setOnClickListener(this);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24145, new Class[0], Void.TYPE);
    }

    /**
     * Returns false only when the intent carries no group, no group id and no invitation record.
     * Precedence is group, then group id, then record. For example, a group_id of "123" alone
     * returns true early with matter left null, while a record whose group_id is 42 gives groupId
     * "42".
     */
    private boolean initParams() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24144, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24144, new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.context = this;
        this.group = (GroupImConversation) getIntent().getSerializableExtra("chat_group");
        this.groupId = getIntent().getStringExtra("group_id");
        if (this.group == null) {
            if (this.groupId != null) {
                // Returning here skips the record lookup, so launching by id never enters
                // invitation mode.
                return true;
            }
            this.matter = (UnprogressedMatter) getIntent().getSerializableExtra("unprogress_matter");
            if (this.matter == null) {
                return false;
            }
        }
        // When a group object is present, its own id replaces any group_id extra.
        if (this.group != null) {
            this.groupId = this.group.getId();
        } else {
            this.groupId = matter.group_id + "";
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path below calls SensorsDataAutoTrackHelper.trackViewOnClick exactly once:
        // the early returns call it themselves, each break reaches the call after the switch, and
        // the patched path calls it after dispatch.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 24148, new Class[]{View.class}, Void.TYPE)) {
            switch (v.getId()) {
                case R.id.btn_join_group:
                    // Guests cannot join; for them the click is only tracked. For other users the
                    // outcome arrives later through the joinGorupLiveData observer.
                    if (!FZLoginManager.getInstance().isGuest()) {
                        viewModel.joinGroup();
                        break;
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                case R.id.tv_report:
                    // Opens the report page only for a non-guest with a loaded group that carries
                    // a report_url. Otherwise the click is only tracked.
                    if (!FZLoginManager.getInstance().isGuest()) {
                        if (this.group != null) {
                            String url = this.group.report_url;
                            if (url != null) {
                                startActivity(WebViewActivity.createIntent(this, url, getString(R.string.report_title)));
                                break;
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                case R.id.tvWeekLiveness:
                    showAlertDialog();
                    break;
                case R.id.iv_set_group:
                    if (this.group == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The member list is copied into a new ArrayList before it is handed to the
                    // intent, so the member screen gets the full list rather than the five shown
                    // here.
                    startActivity(GroupMemberActivity.getStartIntent(this.context, new ArrayList<GroupMember>(this.members), this.group));
                    break;
                case R.id.btn_agree:
                    // TaskUtils.isIdle on the shared invitationTask prevents a second request
                    // while one is pending; in that case a waiting message is shown instead.
                    if (TaskUtils.isIdle(this.invitationTask)) {
                        // Passes this as the listener, so the outcome is delivered to
                        // onLoadFinished under the AgreeInviteTask tag.
                        AgreeInviteTask task = new AgreeInviteTask(this.context, this, this.matter);
                        this.invitationTask = task.execute();
                        break;
                    } else {
                        com.welvonor.publicutils.ToastUtils.showRes(this.context, R.string.msg_info_task_waiting);
                        break;
                    }
                case R.id.btn_refuse:
                    if (TaskUtils.isIdle(this.invitationTask)) {
                        // A refuse outcome reaches onLoadFinished under a different tag, so it is
                        // handled by the Result branch there.
                        RefuseApplyOrInviteTask task2 = new RefuseApplyOrInviteTask(this.context, this, this.matter);
                        this.invitationTask = task2.execute();
                        break;
                    } else {
                        com.welvonor.publicutils.ToastUtils.showRes(this.context, R.string.msg_info_task_waiting);
                        break;
                    }
                case R.id.go_to_group:
                    if (!FZLoginManager.getInstance().isGuest()) {
                        startActivity(GroupChatWrapperActivity.createIntent(this.context, this.group));
                        break;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 24148, new Class[]{View.class}, Void.TYPE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showAlertDialog() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24149, new Class[0], Void.TYPE)) {
            SimpleAlertDialog dialog = new SimpleAlertDialog(this, null, getString(R.string.group_week_liveness_alert));
            // A gravity of 3 matches Android's Gravity.LEFT, so the explanation text is
            // left-aligned, and the dialog is shown without a title.
            dialog.setMessageGravity(3);
            dialog.hideTitle();
            dialog.showDialog();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24149, new Class[0], Void.TYPE);
    }

    /**
     * Shown by the join observer when the join fails and the user's community level is below 1.
     */
    private void showToastDialog() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24153, new Class[0], Void.TYPE)) {
            new ToastDialog(this.context, "加群").show();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24153, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before anything touches them, initParams fills the
        // mode fields, the view model is created before initDataHolders uses it, and
        // clearObservers draws what the intent already supplied. If initParams fails, the screen
        // finishes without creating a view model.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24143, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_group_simple_detail);
            ButterKnife.bind(this);
            if (initParams()) {
                this.viewModel = new ViewModelProvider(this).get(GroupSimpleDetailViewModel.class);
                clearObservers();
                initDataHolders();
                return;
            }
            finish();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24143, new Class[]{Bundle.class}, Void.TYPE);
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24147, new Class[0], Void.TYPE)) {
            super.onDestroy();
            // Cancelling the record-reading task stops it from running its work after the screen
            // is gone.
            if (this.readMatterTask != null) {
                this.readMatterTask.cancel(true);
            }
            if (this.disposable != null) {
                this.disposable.dispose();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24147, new Class[0], Void.TYPE);
    }

    /**
     * Full-group mode. The group is available immediately, so no detail fetch is made.
     */
    public static Intent createIntentForGroup(Context context, GroupImConversation group) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, group}, null, changeQuickRedirect, true, 24139, new Class[]{Context.class, GroupImConversation.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, group}, null, changeQuickRedirect, true, 24139, new Class[]{Context.class, GroupImConversation.class}, Intent.class);
        }
        Intent intent = new Intent(context, GroupSimpleDetailAcitity.class);
        intent.putExtra("chat_group", group);
        return intent;
    }

    /**
     * Invitation mode. The group id comes from the record, and agree/refuse are shown.
     */
    public static Intent createIntentForMatter(Context context, UnprogressedMatter matter) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, matter}, null, changeQuickRedirect, true, 24140, new Class[]{Context.class, UnprogressedMatter.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, matter}, null, changeQuickRedirect, true, 24140, new Class[]{Context.class, UnprogressedMatter.class}, Intent.class);
        }
        Intent intent = new Intent(context, GroupSimpleDetailAcitity.class);
        intent.putExtra("unprogress_matter", matter);
        return intent;
    }

    /**
     * Id-only mode. The detail is fetched through the view model before the header fills in.
     */
    public static Intent createIntentForGroupId(Context context, String groupId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, groupId}, null, changeQuickRedirect, true, 24141, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, groupId}, null, changeQuickRedirect, true, 24141, new Class[]{Context.class, String.class}, Intent.class);
        }
        Intent intent = new Intent(context, GroupSimpleDetailAcitity.class);
        intent.putExtra("group_id", groupId);
        return intent;
    }

    /**
     * Returns a bare jump to this screen with no extras. The caller must add one of the three keys
     * initParams reads, or the screen finishes at once.
     */
    public static FZOriginJump createJump(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 24142, new Class[]{Context.class}, FZOriginJump.class)) {
            return (FZOriginJump) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 24142, new Class[]{Context.class}, FZOriginJump.class);
        }
        return new FZOriginJump(context, GroupSimpleDetailAcitity.class);
    }

    @Override
    public void onLoadFinished(String task_tag, Object result) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{task_tag, result}, this, changeQuickRedirect, false, 24150, new Class[]{String.class, Object.class}, Void.TYPE)) {
            // A null result is ignored, leaving the screen open and the record unchanged.
            if (result == null) {
                return;
            }
            // An accepted invitation returns the group conversation. It is stamped with the
            // current user's uid and nickname, the record is marked status 2 with result 1, the
            // change is broadcast, and the screen finishes.
            if ("AgreeInviteTask".equals(task_tag)) {
                GroupImConversation args = (GroupImConversation) result;
                if (args != null) {
                    com.welvonor.publicutils.ToastUtils.showRes(this.context, R.string.apply_success);
                    args.setAccountName(getCurrentUser().uid + "");
                    args.setNickName(getCurrentUser().nickname);
                    this.matter.status = 2;
                    this.matter.result = 1;
                    sendWaitProcessBroadcast(args);
                    finishWithResult();
                }
            } else if (Result.CheckResult((Result) result, this.context)) {
                com.welvonor.publicutils.ToastUtils.showRes(this.context, R.string.apply_success);
                this.matter.status = 2;
                this.matter.result = 0;
                finishWithResult();
            }
            // This runs for every non-null result, even after finishWithResult, because finish()
            // does not stop this method. Tracking failures are swallowed.
            try {

                FZSensorsTrack.trackEventWithPairs("group_other", "group_behavior", "浏览小组简介","group_id",groupId,"group_name",tvGroupName.getText().toString());
            } catch (Exception e) {
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{task_tag, result}, this, changeQuickRedirect, false, 24150, new Class[]{String.class, Object.class}, Void.TYPE);
        }
    }

    /**
     * Tells listeners that a pending item changed. It sends the updated record, which must already
     * carry its new status, and the conversation only when one exists.
     */
    private void sendWaitProcessBroadcast(GroupImConversation conversation) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{conversation}, this, changeQuickRedirect, false, 24152, new Class[]{GroupImConversation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{conversation}, this, changeQuickRedirect, false, 24152, new Class[]{GroupImConversation.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.prilavex.peiyin.services.message.WAIT_PROCESS_NOTIFICATION");
        if (conversation != null) {
            intent.putExtra("key_chat_group", conversation);
        }
        intent.putExtra("key_system_message_type", "key_system_wait_proocess");
        intent.putExtra("key_system_message_data", this.matter);
        BroadCastReceiverUtil.send((Context) this, intent);
    }

    /**
     * A code of -1 equals Activity.RESULT_OK, and the updated record is returned under
     * key_unprogress_matter so the caller can refresh its pending list.
     */
    private void finishWithResult() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24151, new Class[0], Void.TYPE)) {
            Intent data = new Intent();
            data.putExtra("key_unprogress_matter", this.matter);
            setResult(-1, data);
            finish();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24151, new Class[0], Void.TYPE);
    }
}
