/*
 * Shows a group's members in a grid, followed by action tiles chosen by group type and
 * conversation level, and handles taps on them. onCreate unpacks the extras from getStartIntent.
 * initDataHolders counts the members, then clearObservers builds the title, adapter and tiles; the
 * order matters because the title uses the count. onItemClick branches on each tapped item's
 * attach value.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.GroupMemberAdapter;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private GroupMemberAdapter adapter;
    private GridView memberGrid;
    private int memberCount;
    private ArrayList<GroupMember> members;
    /**
     * The tile built with 2 in clearObservers. It stays null when the level gets no such tile, and
     * onItemClick swaps its icon to show the delete-mode state.
     */
    private GroupMember addButtonItem;
    private GroupImConversation conversation;

    /**
     * Stores the member count used by the title; a missing list counts as 0, and three members
     * give 3.
     */
    private int initDataHolders() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24337, new Class[0], Integer.TYPE);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        if (members != null) {
            memberCount = members.size();
        } else {
            memberCount = 0;
        }
        return memberCount;
    }

    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses memberCount, so initDataHolders must have run first. With five members, the title
        // is the group_member string followed by "(5)".
        titleView.setText(getString(R.string.group_member) + "(" + memberCount + ")");
        memberGrid = (GridView) findViewById(R.id.member_grid);
        adapter = new GroupMemberAdapter(this, conversation.getId(), conversation.getLevel());
        adapter.addAll(members);
        // When gtype is not 1: level 0 adds no tiles, level 1 or 2 adds the 1 tile and the 2 tile,
        // and any other non-zero level adds only the 1 tile. When gtype is 1, only levels 1 and 2
        // get a tile, the 2 tile.
        if (conversation.gtype != 1) {
            if (conversation.getLevel() != 0) {
                // Tiles are added after the members, so they fill the last cells of the grid.
                GroupMember addItem = new GroupMember(1, R.drawable.group_add_btn);
                adapter.add(addItem);
            }
            if (conversation.getLevel() == 1
                    || conversation.getLevel() == 2) {
                addButtonItem = new GroupMember(2, R.drawable.group_delete_btn);
                adapter.add(addButtonItem);
            }
        } else {
            if (conversation.getLevel() == 1
                    || conversation.getLevel() == 2) {
                addButtonItem = new GroupMember(2, R.drawable.group_delete_btn);
                adapter.add(addButtonItem);
            }
        }
        memberGrid.setAdapter(adapter);
        memberGrid.setOnItemClickListener(this);
    }

    public static Intent getStartIntent(Context context, ArrayList<GroupMember> members, GroupImConversation group) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, members, group}, null, changeQuickRedirect, true, 24335, new Class[]{Context.class, ArrayList.class, GroupImConversation.class}, Intent.class);
        if (patchResult.isSupported) {
            return (Intent) patchResult.result;
        }

        // Both extras are stored as Serializable values, and these keys must match what onCreate
        // reads back.
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("GroupMemberList", members);
        intent.putExtra("ChatGroup", group);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24336, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_activity_layout);
        members = (ArrayList<GroupMember>) getIntent().getSerializableExtra("GroupMemberList");
        conversation = (GroupImConversation) getIntent().getSerializableExtra("ChatGroup");
        initDataHolders();
        clearObservers();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 24339, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        GroupMember member = adapter.getItem(position);
        // In delete mode, tapping the 1 tile first leaves delete mode and restores the delete
        // icon, then opens the invite screen.
        if (adapter.isDeleteMode() && member.attach == 1) {
            addButtonItem.resId = R.drawable.group_delete_btn;
            adapter.setDeleteMode(false);
            startActivity(GroupInviteActivity.createIntent(this, conversation.getId()));
        } else if (!adapter.isDeleteMode() && member.attach == 1) {
            startActivity(GroupInviteActivity.createIntent(this, conversation.getId()));
        } else if (member.attach == 2) {
            // The return value is taken as the new state: true shows the cancel icon, false the
            // plain delete icon.
            if (adapter.toggleDeleteMode()) {
                addButtonItem.resId = R.drawable.group_delete_cancel_btn;
            } else {
                addButtonItem.resId = R.drawable.group_delete_btn;
            }
        } else if (!adapter.isDeleteMode() && member.attach == 0) {
            SpaceActivity.startPersonHome(this, member.uid, member.nickname);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
