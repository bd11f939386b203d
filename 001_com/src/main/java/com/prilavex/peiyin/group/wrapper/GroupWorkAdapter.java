/*
 * Renders a group's task list, where each row is either a teacher-authentication prompt or one
 * member's submitted works with a nested entry per course. getView picks the row builder from
 * getItemViewType, and the member row fills its course entries through bindCourseWorks. Clickable
 * children are wired to this adapter's single onClick, which finds the relevant Work, GroupWork or
 * Member in the view's tag and opens the dubbing, show, performance, profile or delete flow.
 * setTask must be called before the auth row can appear, and the auth-failure dialog used by
 * setAuthStatus exists only when the Activity constructor was used.
 */
package com.prilavex.peiyin.group.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.group.FZGroup2ClassDescActivity;
import com.prilavex.peiyin.group.groupCreating.GroupTag;
import com.prilavex.peiyin.group.groupTagFormat.GroupTypeAndTagUtils;
import com.prilavex.peiyin.group.widget.FZGroupToClassDialog;
import com.prilavex.peiyin.group.wrapper.GroupWork.Work;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.im.view.imgroup.GroupTaskPerformanceActivity;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.activity.FZClassTeacherAuthActivity;
import refactor.business.schoolClass.activity.FZCreateClassActivity;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.view.widget.FZTeacherAuthDialogHelper;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class GroupWorkAdapter extends BaseListAdapter<GroupWork> implements OnClickListener, OnButtonClick {

    /**
     * Redirect consulted by the patch proxy at the start of most methods; when the proxy reports a
     * call as supported, the method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the Activity constructor; onNegativeClick passes it to the teacher auth dialog.
     */
    private Activity activity;
    Context context;
    /**
     * Replaced by every buildMemberView call, so it refers to the last member row built, not to
     * any particular position.
     */
    private ViewHolder viewHolder;
    /**
     * Supplied through setTask; while it is null, getItemViewType never yields the auth row.
     */
    private GroupTask task;
    /**
     * Overwritten by each buildAuthView call; the auth button's click handler reads this field at
     * click time, so it sees the holder of the most recently built auth row.
     */
    ConvertViewHolder convertViewHolder;
    /**
     * These three are reassigned for every course entry in bindCourseWorks and end up holding the
     * last entry's views.
     */
    private Button dubButton;
    private Button performanceButton;
    private ImageView showIcon;

    /**
     * Called by alertDialog, which is built with this adapter as its button listener; it opens the
     * teacher auth dialog so the user can try again.
     */
    @Override
    public void onNegativeClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24646, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 重新认证
        FZTeacherAuthDialogHelper.showTeacherAuthDialog(activity, 0);
    }

    @Override
    public void onPositiveClick() {

    }

    /**
     * Views of one member row; courseViews caches inflated course entries by index so that
     * bindCourseWorks can reuse them when it binds the same holder again.
     */
    public class ViewHolder {
        private ImageView avatar;
        private TextView nickname;
        private TextView rank;
        private TextView time;
        private TextView remark;
        private LinearLayout courseList;
        private TextView deleteButton;
        private List<View> courseViews = new ArrayList<View>();
        private View divider;

        public ChangeQuickRedirect changeQuickRedirect;
        private ViewHolder() {

        }
    }

    /**
     * Last GroupWork bound by buildMemberView; buildAuthView uses its own local variable instead.
     */
    private GroupWork work = null;
    /**
     * Id of the work chosen for deletion, set when the delete button is tapped and read later by
     * the confirm dialog's callback.
     */
    int deleteId;
    private GroupImConversation conversation;

    String groupKey;
    /**
     * Views of the teacher-authentication row built by buildAuthView.
     */
    public class ConvertViewHolder {
        private ImageView avatar;
        private TextView nickname;
        private ImageView icon;
        private TextView tagText;
        TextView authButton;

        public ChangeQuickRedirect changeQuickRedirect;
        private ConvertViewHolder() {

        }
    }

    /**
     * True only through the four-argument constructor; course taps then open the dub category
     * instead of starting a recording tied to this group.
     */
    private boolean showMode;

    /**
     * Last status passed to setAuthStatus; its school fields are copied into the create-class
     * request when present.
     */
    FZTeacherAuthStatus authStatus;

    /**
     * Auth-failure dialog, titled review failed, created only by the Activity constructor;
     * setAuthStatus fills its message.
     */
    SimpleAlertDialog alertDialog;

    public GroupWorkAdapter(Activity activity, String groupKey, GroupImConversation conversation) {
        this.activity = activity;
        this.context = activity;
        this.groupKey = groupKey;
        this.conversation = conversation;
        alertDialog = new SimpleAlertDialog(activity, this, "", "审核失败");
    }

    /**
     * Leaves activity and alertDialog unset, so setAuthStatus and the re-authentication branch
     * need an adapter built with the other constructor.
     */
    public GroupWorkAdapter(Context context, String groupKey, GroupImConversation conversation, boolean showMode) {
        this.context = context;
        this.groupKey = groupKey;
        this.conversation = conversation;
        this.showMode = showMode;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 24647, new Class[]{int.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Only position 0 can be the auth row, and only when a task is set, its trans_class equals
        // "0" and the conversation level is 1; for example, level 2 at position 0 still gets type
        // 5, the member row.
        if (position == 0 && task != null && task.trans_class.equals("0")) {
            if (conversation.getLevel() == 1) {
                return 4;
            }
        }

        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24648, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View view = convertView;
        // getItemViewType returns only 4 or 5, so every position reaches one of the two builders.
        switch (getItemViewType(position)) {
            case 4:
                view = buildAuthView(position, convertView, parent);
                break;
            case 5:
                view = buildMemberView(position, convertView, parent);
                break;
        }

        return view;
    }

    private View buildMemberView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24650, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // convertView is not reused: each call inflates a new row and a new ViewHolder, so the
        // course views are inflated afresh as well.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131493976, null);
        viewHolder = new ViewHolder();
        viewHolder.avatar = (ImageView) view.findViewById(R.id.img_avatar);
        viewHolder.nickname = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.rank = (TextView) view.findViewById(R.id.tv_rank);
        viewHolder.time = (TextView) view.findViewById(R.id.tv_time);
        viewHolder.remark = (TextView) view.findViewById(R.id.tv_task_name);
        viewHolder.courseList = (LinearLayout) view.findViewById(R.id.ll_course_list);
        viewHolder.deleteButton = (TextView) view.findViewById(R.id.tv_delete);
        viewHolder.divider = view.findViewById(R.id.line);
        // Both listeners point to this adapter, and onClick tells them apart by view id.
        viewHolder.deleteButton.setOnClickListener(this);
        viewHolder.avatar.setOnClickListener(this);

        work = items.get(position);

        // Conversation levels 1 and 2 can delete a work; any other level hides the button.
        if (conversation.getLevel() == 1 || conversation.getLevel() == 2) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteButton.setVisibility(View.GONE);
        }
        // Hides the divider under the last row; for example, with 3 items only position 2 has
        // none.
        if (items.size()-1 == position) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        // Timestamps are in seconds and are scaled to milliseconds with a long multiplier, so
        // 3,000,000 seconds becomes 3,000,000,000 ms, which is beyond the int range. When end_time
        // is zero or negative, the second format argument is an empty string.
        if (work.end_time <= 0) {
            viewHolder.time.setText(context.getString(2131823952, FZTimeUtils.formatTimestamp(work.create_time * 1000L, "MM月dd日 HH:mm"), ""));
        } else {
            viewHolder.time.setText(context.getString(2131823952, FZTimeUtils.formatTimestamp(work.create_time * 1000L, "MM月dd日 HH:mm"), FZTimeUtils.formatTimestamp(work.end_time * 1000L, "MM月dd日 HH:mm")));
        }

        ImageLoadHelper.getImageLoader().load(context,viewHolder.avatar,work.img);
        // The avatar carries its GroupWork under R.id.menu_task and the delete button carries it
        // in the plain tag slot; onClick reads each back from the matching slot.
        viewHolder.avatar.setTag(R.id.menu_task, work);
        viewHolder.deleteButton.setTag(work);
        viewHolder.nickname.setText(work.nickname);
        viewHolder.rank.setText(work.rank);
        // Level 1 gets a different rank badge background from every other level.
        if (work.level == 1) {
            viewHolder.rank.setBackgroundResource(2131231175);
        } else {
            viewHolder.rank.setBackgroundResource(2131231174);
        }

        // The remark line is hidden when the remark is empty or null.
        if (TextUtils.isEmpty(work.remark)) {
            viewHolder.remark.setVisibility(View.GONE);
        } else {
            viewHolder.remark.setVisibility(View.VISIBLE);
            viewHolder.remark.setText(work.remark);
        }

        bindCourseWorks(viewHolder, work.course_list);
        return view;
    }

    public void setTask(GroupTask task) {
        this.task = task;
    }

    /**
     * Stores the status for the create-class flow and loads its feedback into alertDialog; it
     * dereferences both, so it needs a non-null status and an adapter from the Activity
     * constructor.
     */
    public void setAuthStatus(FZTeacherAuthStatus authStatus) {
        if (PatchProxy.proxy(new Object[]{authStatus}, this, changeQuickRedirect, false, 24645, new Class[]{FZTeacherAuthStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // 认证信息
        this.authStatus = authStatus;
        alertDialog.setMessage(authStatus.feedback);
        alertDialog.setPositiveText("重新认证");
    }

    private View buildAuthView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24649, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131493977, null);
        convertViewHolder = new ConvertViewHolder();
        convertViewHolder.avatar = (ImageView) view.findViewById(2131296438);
        convertViewHolder.nickname = (TextView) view.findViewById(2131301610);
        convertViewHolder.icon = (ImageView) view.findViewById(R.id.img_is_convert);
        convertViewHolder.tagText = (TextView) view.findViewById(R.id.tv_content);
        convertViewHolder.authButton = (TextView) view.findViewById(R.id.tv_auth_status);

        GroupWork work = items.get(position);

        // Avatar and nickname are set only when present, leaving the layout's defaults otherwise.
        if (!TextUtils.isEmpty(work.img)) {
            ImageLoadHelper.getImageLoader().load(context,convertViewHolder.avatar,work.img);
        }
        if (!TextUtils.isEmpty(work.nickname)) {
            convertViewHolder.nickname.setText(work.nickname);
        }

        // dv_status stays -1 when the user has no status; a non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        int dv_status = -1;
        FZUser user = FZLoginManager.getInstance().getUser();
        if (user.dv_status != null && !TextUtils.isEmpty(user.dv_status)) {
            dv_status = Integer.parseInt(user.dv_status);
        }


        // Statuses 0 to 3 map to the labels authenticate now, under review, transfer to class and
        // re-authenticate; any other value only shows a toast with the raw number and leaves the
        // button as inflated.
        if (dv_status == 0) {
            convertViewHolder.authButton.setText("立即认证");
            convertViewHolder.authButton.setTextColor(context.getResources().getColor(2131099803));
            convertViewHolder.authButton.setBackgroundResource(2131231626);
        } else if (dv_status == 1) {
            convertViewHolder.authButton.setText("审核中...");
            convertViewHolder.authButton.setTextColor(context.getResources().getColor(2131099880));
            convertViewHolder.authButton.setBackgroundResource(2131231625);
        } else if (dv_status == 2) {
            // 转入班级
            convertViewHolder.authButton.setText("转入班级");
            convertViewHolder.authButton.setTextColor(context.getResources().getColor(2131099880));
            convertViewHolder.authButton.setBackgroundResource(2131231625);
        } else if (dv_status == 3) {
            convertViewHolder.authButton.setText("重新认证");
            convertViewHolder.authButton.setTextColor(context.getResources().getColor(2131099803));
            convertViewHolder.authButton.setBackgroundResource(2131231626);
        } else {
            ToastUtils.show(context, "老师认证状态：" + dv_status);
        }


        convertViewHolder.authButton.setOnClickListener(new OnClickListener() {

            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24655, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The action is chosen from the button label, so these strings must match the ones
                // set above; the under-review label matches no branch and the click is only
                // tracked.
                String text = convertViewHolder.authButton.getText().toString();
                if (text.equals("立即认证")) {
                    // 进入老师认证页面
                    Intent authIntent = new Intent(context, FZClassTeacherAuthActivity.class);
                    context.startActivity(authIntent);
                } else if (text.equals("重新认证")) {
                    // 认证失败
                    alertDialog.show();
                } else if (text.equals("转入班级")) {
                    // Only a positive result builds the create-class request, filled with this
                    // row's nickname and group and, when setAuthStatus was called, with the
                    // school.
                    new FZGroupToClassDialog(context, new FZGroupToClassDialog.OnConvertListener() {
                        public ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onResult(boolean result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24656, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (result) {
                                FZTeacherAuthStatus authStatus = new FZTeacherAuthStatus();
                                authStatus.real_name = work.nickname;
                                authStatus.isFromGroup = true;
                                authStatus.groupId = work.group_id;
                                authStatus.groupName = work.groupName;
                                if (GroupWorkAdapter.this.authStatus != null) {
                                    authStatus.school = GroupWorkAdapter.this.authStatus.school;
                                    authStatus.school_name = GroupWorkAdapter.this.authStatus.school_name;
                                }
                                context.startActivity(FZCreateClassActivity.start(context, authStatus));
                            }
                        }
                    }).show();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });

        convertViewHolder.tagText.setOnClickListener(new OnClickListener() {

            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24657, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Tag names are joined with a comma after each one, so tags A and B give "A,B,";
                // trim removes only whitespace, so the trailing comma stays. The event is sent
                // only when at least one tag exists, but the description page opens either way.
                Map<String, Object> aMap = new HashMap<>();
                List<GroupTag> groupTags = GroupTypeAndTagUtils.parseTags(conversation.getTag());
                StringBuilder builder = new StringBuilder();
                if (groupTags != null && groupTags.size() > 0) {
                    for (GroupTag groupTag : groupTags) {
                        builder.append(groupTag.name + ",");
                    }

                    aMap.put("team_attribute", builder.toString().trim());

                    FZSensorsTrack.trackEventMap("change_class_introduce", aMap);
                }

                FZGroup2ClassDescActivity.start(context);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24652, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // btn_dub and btn_same share one path. When a dub service is registered, showMode opens
        // the course's category; otherwise a recording starts, tagged with this conversation's id,
        // name and level and with the course's task id.
        if (v.getId() == R.id.btn_dub || v.getId() == R.id.btn_same) {
            Work tag = (Work) v.getTag(R.id.menu_task);

            DubService service =
                    (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (service != null) {
                if (showMode) {
                    service.openDubCategory(tag.course_id + "");
                } else {
                    service.startDubRecord(tag.course_id + "", this.conversation.id, this.conversation.name,
                            tag.task_id + "", this.conversation.level);
                }
            }

            // Analytics failures are swallowed so they cannot break the dub action.
            try{
                FZSensorsTrack.trackEventWithPairs("Group_Homepage","Group_Task","配音");
            }catch (Exception e){}


        } else if (v.getId() == R.id.img_course_cover) {
            Work tag = (Work) v.getTag(R.id.menu_task);
            // A show_id of 0 means no show exists yet, so the cover starts dubbing like the
            // buttons do; otherwise it opens the existing show.
            if (tag.show_id == 0) {
                DubService service =
                        (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (service != null) {
                    if (showMode) {
                        service.openDubCategory(tag.course_id + "");
                    } else {
                        service.startDubRecord(tag.course_id + "", this.conversation.id, this.conversation.name,
                                tag.task_id + "", this.conversation.level);
                    }
                }
            } else {
                context.startActivity(FZShowDubActivity.newTypeIntent(tag.show_id, "group_show"));
            }
        } else if (v.getId() == R.id.btn_show) {
            Work tag = (Work) v.getTag(R.id.menu_task);

            context.startActivity(FZShowDubActivity.newTypeIntent(tag.show_id, "group_show"));

            YouMengEvent.trackEventWithParam("group_mygroup_task", "click", "see");
        } else if (v.getId() == R.id.tv_peo_num) {
            Work tag = (Work) v.getTag(R.id.menu_task);

            context.startActivity(GroupTaskPerformanceActivity.createIntent(context, conversation, tag, showMode));

            YouMengEvent.trackEventWithParam("group_mygroup_task", "click", "see_completion");
        } else if (v.getId() == R.id.tv_nick_name) {
            // Nickname views store a Member in the plain tag slot, unlike the other branches,
            // which use R.id.menu_task.
            Member tag = (Member) v.getTag();
            SpaceActivity.startPersonHome(context, tag.uid, tag.nickname);
            YouMengEvent.trackEventWithParam("group_Mygroup_duty", "Tap", "works");
        } else if (v.getId() == R.id.img_avatar) {
            GroupWork work = (GroupWork) v.getTag(R.id.menu_task);
            if (work != null)
                SpaceActivity.startPersonHome(context, work.uid, work.nickname);
        } else if (v.getId() == R.id.tv_delete) {
            YouMengEvent.trackEventWithParam("group_mygroup_task", "click", "delete");
            final GroupWork tag = (GroupWork) v.getTag();
            if (tag != null) {
                deleteId = tag.id;
            }
            final SimpleAlertDialog dialogAlert = new SimpleAlertDialog(context, new OnButtonClick() {
                public ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onNegativeClick() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24658, new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    DeleGroupTask deleTask = new DeleGroupTask(context, groupKey, deleteId, new OnLoadFinishListener() {

                        public ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onLoadFinished(String url, Object bean) {
                            if (PatchProxy.proxy(new Object[]{url, bean}, this, changeQuickRedirect, false, 24659, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // A non-null bean counts as success: the work is broadcast with its
                            // remark replaced, then removed from the list.
                            if (bean != null) {
                                broadcastTaskSuccess(tag);
                                remove(tag);
                            }
                        }
                    });
                    deleTask.execute();
                }

                @Override
                public void onPositiveClick() {

                }
            }, context.getString(2131823696), context.getString(2131820732),
                    context.getString(2131823887),context.getString(2131820722));

            // The dialog can be closed only through its buttons, not with back or an outside
            // touch.
            dialogAlert.clearTitleDrawables();
            dialogAlert.setCancelable(false);
            dialogAlert.setCanceledOnTouchOutside(false);
            dialogAlert.show();
        }

        // Reached by every branch, including clicks that match no id, so each click is tracked
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Builds one entry per Work in the member's course list; a null list leaves courseList
     * untouched.
     */
    public void bindCourseWorks(ViewHolder holder, List<Work> works) {
        if (PatchProxy.proxy(new Object[]{holder, works}, this, changeQuickRedirect, false, 24651, new Class[]{ViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (works == null) {
            return;
        }
        // Cached views must be detached before being added again, because Android rejects adding a
        // view that already has a parent.
        holder.courseList.removeAllViews();
        for (int i = 0; i < works.size(); i++) {
            Work work = works.get(i);
            View view = null;
            // Entries are reused by index from courseViews; for example, a holder with 2 cached
            // views binding 3 works reuses two and inflates and caches one.
            if (i < holder.courseViews.size()) {
                view = holder.courseViews.get(i);
            } else {
                view = LayoutInflater.from(context).inflate(2131493978, null);
                holder.courseViews.add(view);
            }
            ImageView imgCover = (ImageView) view.findViewById(R.id.img_course_cover);
            ImageLoadHelper.getImageLoader().loadWithPlaceholder(context,imgCover,work.img,context.getResources().getDimensionPixelSize(2131165783));
            imgCover.setTag(R.id.menu_task, work);
            imgCover.setOnClickListener(this);

            ImageView showPlay = (ImageView) view.findViewById(R.id.iv_show_play);
            TextView showTag = (TextView) view.findViewById(R.id.iv_show_tag);
            // The album tag shows only when isalbum is positive.
            if (work.isalbum > 0) {
                showTag.setVisibility(View.VISIBLE);
            } else {
                showTag.setVisibility(View.GONE);
            }

            view.findViewById(R.id.btn_same).setTag(R.id.menu_task, work);
            view.findViewById(R.id.btn_same).setOnClickListener(this);
            TextView course_process_tv = (TextView) view.findViewById(R.id.tv_course_process);
            course_process_tv.setText(work.completeness);

            view.findViewById(R.id.tv_peo_num).setTag(R.id.menu_task, work);
            view.findViewById(R.id.tv_peo_num).setOnClickListener(this);

            view.findViewById(R.id.iv_album_cover).setOnClickListener(this);
            showIcon = (ImageView) view.findViewById(R.id.img_show_cover);

            dubButton = (Button) view.findViewById(R.id.btn_dub);
            performanceButton = (Button) view.findViewById(R.id.btn_show);

            // A show_id of 0 shows the dub button; any other value shows the perform button
            // together with the show cover and play icon.
            if (work.show_id == 0) {
                dubButton.setVisibility(View.VISIBLE);
                performanceButton.setVisibility(View.GONE);
                showIcon.setVisibility(View.GONE);
                showPlay.setVisibility(View.GONE);
            } else {
                showPlay.setVisibility(View.VISIBLE);
                showIcon.setVisibility(View.VISIBLE);
                dubButton.setVisibility(View.GONE);
                performanceButton.setVisibility(View.VISIBLE);
            }
            // Both buttons always carry the work and the listener even when hidden, so visibility
            // alone decides which action can be reached.
            dubButton.setTag(R.id.menu_task, work);
            dubButton.setOnClickListener(this);
            performanceButton.setTag(R.id.menu_task, work);
            performanceButton.setOnClickListener(this);

            TextView courseNameText = (TextView) view.findViewById(R.id.tv_show_name);
            courseNameText.setText(work.course_name);

            holder.courseList.addView(view);
        }
    }

    /**
     * Overwrites the work's remark with a string resource before broadcasting it under
     * key_group_task, so receivers get the changed object.
     */
    private void broadcastTaskSuccess(GroupWork work) {
        if (PatchProxy.proxy(new Object[]{work}, this, changeQuickRedirect, false, 24653, new Class[]{GroupWork.class}, Void.TYPE).isSupported) {
            return;
        }

        work.remark = context.getString(2131823679);
        BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.peiyin.intent.action.GROUP_TASK_SUCCESS", "key_group_task", work);
    }
}
