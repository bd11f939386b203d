/*
 * Shows a search screen for a group. It reads the group id from the intent, sets the title, and
 * places a SearchGroupUserFragment for that group in the R.id.scrollview container.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;

public class GroupMemberInviteSearchActivity extends BaseActivity {

    private String groupId;

    /**
     * The GroupId key must match the one read in onCreate.
     */
    public static Intent createIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberInviteSearchActivity.class);
        intent.putExtra("GroupId", groupId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_member_search);

        groupId = getIntent().getStringExtra("GroupId");
        titleView.setText(R.string.search);

        // The fragment is added on first create only; when the activity is recreated with
        // saved state, the restored fragment is kept.
        showSearchFragment(savedInstanceState);
    }

    private void showSearchFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever is already in the container, so only the search fragment stays
        // there.
        ft.replace(R.id.scrollview, SearchGroupUserFragment.newInstance(groupId));
        ft.commit();
    }

}
