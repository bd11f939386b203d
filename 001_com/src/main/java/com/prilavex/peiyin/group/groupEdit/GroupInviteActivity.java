/*
 * Shows a group invitation menu and opens the chosen invite screen for one group. createIntent
 * stores the group id under "GroupId". onCreate inflates the layout, binds views and reads the id
 * back. initDataHolders then registers the activity as click handler for the search view and four
 * invite buttons. onClick sends search to the search screen and each invite button to the member
 * invite screen with its own mode number, passing the group id along.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GroupInviteActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent in onCreate; it is null if the activity was started without the
     * "GroupId" extra.
     */
    private String groupId;

    @BindView(R.id.search)
    View searchView;

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // searchView is filled by ButterKnife, so this must run after ButterKnife.bind or it is
        // still null.
        searchView.setOnClickListener(this);
        findViewById(R.id.inviteFriend).setOnClickListener(this);
        findViewById(R.id.inviteGroupMember).setOnClickListener(this);
        findViewById(R.id.inviteTeacher).setOnClickListener(this);
        findViewById(R.id.inviteClass).setOnClickListener(this);
    }

    public static Intent createIntent(Context context, String groupId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, groupId}, null, changeQuickRedirect, true, 24322, new Class[]{Context.class, String.class}, Intent.class);
        if (patchResult.isSupported) {
            return (Intent) patchResult.result;
        }
        Intent intent = new Intent(context, GroupInviteActivity.class);
        // This key must match the one onCreate reads back.
        intent.putExtra("GroupId", groupId);
        return intent;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24325, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Analytics click tracking still runs when a patch handles the click, so both paths
            // are recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.search:
                startActivity(GroupMemberInviteSearchActivity.createIntent(this, groupId));
                break;
            case R.id.inviteFriend:
                // The integers 1 to 4 tell the shared invite screen which of the four buttons was
                // pressed; each button keeps its own value.
                startActivity(GroupMemberInviteActivity.createIntent(this, groupId, 1));
                break;
            case R.id.inviteGroupMember:
                startActivity(GroupMemberInviteActivity.createIntent(this, groupId, 2));
                break;
            case R.id.inviteTeacher:
                startActivity(GroupMemberInviteActivity.createIntent(this, groupId, 3));
                break;
            case R.id.inviteClass:
                startActivity(GroupMemberInviteActivity.createIntent(this, groupId, 4));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24323, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_invite_activity_layout);
        ButterKnife.bind(this);
        // Read after binding; the same id is passed unchanged into every screen opened from
        // onClick.
        groupId = getIntent().getStringExtra("GroupId");
        initDataHolders();


    }
}
