/*
 * Lets the user pick group members to make into managers and submits that choice. The group
 * conversation arrives as the serializable "ChatGroup" extra built by createIntent. onCreate reads
 * it, starts GetGroupMenberTask for all members and attaches the grid adapter; the loaded list is
 * appended in onLoadFinished. Tapping the subtitle sends the selected uids through
 * AddGroupManagerTask. On success that task shows a toast, broadcasts
 * "broadcast_add_manager_group_success" and closes the activity.
 */
package com.prilavex.peiyin.group.groupManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.groupDetail.GetGroupMenberTask;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AddGroupManagerActivity extends BaseActivity implements OnLoadFinishListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the grid's members and the current selection; getSelectedUids supplies the ids sent to
     * the server.
     */
    private GroupMemberAndManagerAdapter memberAdapter;
    /**
     * Set from the intent in initDataHolders; its id keys both the member query and the
     * setGroupAdmin request.
     */
    private GroupImConversation conversation;

    public static Intent createIntent(Context context, GroupImConversation conversation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, conversation}, null, changeQuickRedirect, true, 24405, new Class[]{Context.class, GroupImConversation.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        // The conversation goes under the "ChatGroup" key, which initDataHolders reads back with
        // getSerializableExtra.
        Intent intent = new Intent(context, AddGroupManagerActivity.class);
        intent.putExtra("ChatGroup", conversation);
        return intent;
    }

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24407, new Class[0], void.class).isSupported) {
            return;
        }
        conversation = (GroupImConversation) getIntent().getSerializableExtra("ChatGroup");
        // Asks for every member ("all"), not just managers, so that any member can be chosen.
        new GetGroupMenberTask(this, this, conversation.getId(), "all")
                .execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24406, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(2131493047);
        // Runs before the click listener is set, so conversation is filled in before
        // AddGroupManagerTask can read it.
        initDataHolders();
        titleView.setText(2131823604);
        subtitleView.setText(2131823622);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24409, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                String targetIds = memberAdapter.getSelectedUids();
                if (targetIds != null) {
                    // A trailing comma is dropped, so "101,102," becomes "101,102".
                    if (targetIds.endsWith(",")) {
                        targetIds = targetIds.substring(0, targetIds.length() - 1);
                    }
                    // If fewer than two characters remain, a toast is shown and nothing is sent; a
                    // null selection shows a different toast instead.
                    if (targetIds.length() < 2) {
                        ToastUtils.showToast(activity, 2131824105);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    new AddGroupManagerTask(activity, targetIds).execute();
                } else {
                    ToastUtils.showToast(activity, 2131824086);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        GridView gridView = (GridView) findViewById(R.id.members_list_view);
        gridView.setAdapter(memberAdapter = new GroupMemberAndManagerAdapter(this));
    }

    @Override
    public void onLoadFinished(String tag, Object result) {
        if (PatchProxy.proxy(new Object[]{tag, result}, this, changeQuickRedirect, false, 24408, new Class[]{String.class, Object.class}, void.class).isSupported) {
            return;
        }

        List<GroupMember> managers = (List<GroupMember>) result;
        // Every callback here is taken as the member list and appended to the grid, whatever its
        // tag.
        memberAdapter.addAll(managers);
    }

    /**
     * requestData performs the server call and notifyListener receives its result; userIds is the
     * comma-separated string built by the subtitle click handler.
     */
    public class AddGroupManagerTask extends ProgressTask {

        private String userIds;

        public AddGroupManagerTask(Context context, String userIds) {
            super(context);
            this.userIds = userIds;
        }

        @Override
        public Object requestData() throws Exception {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24413, new Class[0], Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }

            return requestAddManagers();
        }

        @Override
        public void notifyListener(Object result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24412, new Class[]{Object.class}, void.class).isSupported) {
                return;
            }

            handleResult((Result) result);
        }

        public Result requestAddManagers() throws Exception {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24410, new Class[0], Result.class);
            if (proxyResult.isSupported) {
                return (Result) proxyResult.result;
            }

            // Reads the outer activity's conversation, so the task depends on initDataHolders
            // having run.
            Result result = NetInterface.getInstance().setGroupAdmin(conversation.getId(), userIds);
            return result;
        }

        public void handleResult(Result result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 24411, new Class[]{Result.class}, void.class).isSupported) {
                return;
            }

            // Only when the result is accepted: a toast, then the broadcast that
            // GroupManagerActivity listens for to reload its manager list, then this screen
            // closes.
            if (Result.CheckResult(result, context)) {
                ToastUtils.showToast(AddGroupManagerActivity.this, 2131824063);
                BroadCastReceiverUtil.sendBroadcast(AddGroupManagerActivity.this, "broadcast_add_manager_group_success");
                AddGroupManagerActivity.this.finish();
            }
        }
    }

}
