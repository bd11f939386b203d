/*
 * Lists a group's managers. For a user whose conversation level is 1, it also offers adding
 * managers, opening a manager's level settings and switching the list into a delete mode. onCreate
 * reads the "ChatGroup" conversation, starts GetGroupMenberTask for "manager" members and
 * registers a receiver for three manager-change actions. Each load result builds a new adapter in
 * showMembers, and each of those broadcasts triggers another load. One of them is sent by
 * AddGroupManagerActivity on success, so new managers appear here. The receiver is released in
 * onDestroy.
 */
package com.prilavex.peiyin.group.groupManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.groupDetail.GetGroupMenberTask;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class GroupManagerActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener, AdapterView.OnItemClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListView listView;
    private GroupImConversation conversation;
    private GroupManagerListAdapter adapter;
    /**
     * Registered in initDataHolders and unregistered in onDestroy.
     */
    protected BroadcastReceiver receiver;
    private RelativeLayout addManagerLayout;

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24418, new Class[0], void.class).isSupported) {
            return;
        }
        receiver = BroadCastReceiverUtil.registerReceiver(GroupManagerActivity.this, new String[]{
                "com.prilavex.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS",
                "broadcast_add_manager_group_success",
                "broadcast_change_other_manager_group_success"
        }, this);
    }

    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24417, new Class[0], void.class).isSupported) {
            return;
        }
        // Sets conversation and starts the first manager load; everything later in onCreate that
        // uses conversation depends on this.
        conversation = (GroupImConversation) getIntent().getSerializableExtra("ChatGroup");
        new GetGroupMenberTask(this, this, conversation.getId(), "manager")
                .execute();
    }

    public static Intent createIntent(Context context, GroupImConversation conversation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, conversation}, null, changeQuickRedirect, true, 24415, new Class[]{Context.class, GroupImConversation.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        Intent intent = new Intent(context, GroupManagerActivity.class);
        intent.putExtra("ChatGroup", conversation);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24416, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(2131493969);
        // Must run first: it sets conversation, which the level check at the end of onCreate
        // dereferences.
        clearObservers();
        initDataHolders();
        titleView.setText(2131823752);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(2131823754);
        subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24425, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // adapter stays null until the first load result arrives, so a tap before then
                // does nothing. The boolean returned by toggleDeleteMode picks one of two label
                // and color pairs.
                if (adapter != null) {
                    if (adapter.toggleDeleteMode()) {
                        subtitleView.setText(getResources().getString(2131820722));
                        subtitleView.setTextColor(getResources().getColor(2131099740));
                    } else {
                        subtitleView.setText(getResources().getString(2131824028));
                        subtitleView.setTextColor(getResources().getColor(2131099714));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        listView = (ListView) findViewById(R.id.manager_list_view);
        listView.setOnItemClickListener(this);

        // Level 1 shows the add-manager row. Any other level hides the subtitle, which leaves the
        // delete-mode toggle out of reach.
        if (conversation.getLevel() == 1) {
            addManagerLayout = (RelativeLayout) findViewById(R.id.add_manager_button);
            addManagerLayout.setVisibility(View.VISIBLE);
            addManagerLayout.setOnClickListener(this);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24421, new Class[0], void.class).isSupported) {
            return;
        }

        // Unregistering comes before super.onDestroy so that later broadcasts no longer start
        // loads for this activity.
        BroadCastReceiverUtil.unregisterReceiver(GroupManagerActivity.this, receiver);
        super.onDestroy();
    }

    private void showMembers(ArrayList<GroupMember> members) {
        if (PatchProxy.proxy(new Object[]{members}, this, changeQuickRedirect, false, 24419, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        // A new adapter is built on every load, which discards the previous one along with any
        // delete-mode state it held.
        adapter = new GroupManagerListAdapter(this, conversation.getId(), conversation.getLevel());
        adapter.addAll(members);
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadFinished(String tag, Object result) {
        if (PatchProxy.proxy(new Object[]{tag, result}, this, changeQuickRedirect, false, 24422, new Class[]{String.class, Object.class}, void.class).isSupported) {
            return;
        }

        if ("GetGroupMenberTask".equals(tag)) {
            // A null result leaves the current list as it is.
            if (result != null) {
                ArrayList<GroupMember> members = (ArrayList<GroupMember>) result;
                showMembers(members);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24423, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }

        // Only level 1 users open the level-modify screen, and only outside delete mode; the
        // member's rank and uid, as a string, are passed along.
        if (conversation.getLevel() == 1) {
            if (!adapter.isDeleteMode()) {
                GroupMember member = adapter.getItem(position);
                startActivity(GroupManagerLevelModifyActivity.createIntent(this, conversation.getId(), member.rank, member.uid + ""));
            }
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24420, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch(v.getId()) {
            case R.id.add_manager_button:
                // Leaving delete mode and resetting the subtitle's label and color keeps the
                // toggle text in step with the adapter before the add screen opens.
                if (adapter != null) {
                    adapter.exitDeleteMode();
                }
                subtitleView.setText(getResources().getString(2131824028));
                subtitleView.setTextColor(getResources().getColor(2131099714));
                startActivity(AddGroupManagerActivity.createIntent(this, conversation));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 24424, new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }

        // Any of the three registered actions starts a fresh manager load; its result returns
        // through onLoadFinished and rebuilds the adapter.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS") || intent.getAction().equals
                ("broadcast_add_manager_group_success") || intent.getAction().equals("broadcast_change_other_manager_group_success")) {
            new GetGroupMenberTask(this, this, conversation.getId(), "manager")
                    .execute();
        }
    }

}
