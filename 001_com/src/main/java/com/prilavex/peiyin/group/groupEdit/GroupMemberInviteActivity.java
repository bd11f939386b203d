/*
 * Lets the user pick users to invite into a group and then sends the invitation. onCreate reads
 * the group id and type from the intent and binds the views. clearObservers then sets up the title
 * bar, the search box and the no-data hint, and looks up the list container. Only after that,
 * initDataHolders builds the paged user list and the strip of selected users and places the list
 * in that container. Tapping a row toggles its check state and mirrors it in the selected strip,
 * tapping the subtitle sends the selected ids through GroupInvitateTask, and a success result
 * shows a toast and closes the screen.
 */
package com.prilavex.peiyin.group.groupEdit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.GroupInvitateTask;
import com.prilavex.peiyin.group.SimpleUserInfo;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.HorizontalListViewNew;

/**
 * Acts as the list's item click listener, search-text source and no-data receiver, so the list and
 * this screen share the query and the hint.
 */
public class GroupMemberInviteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnLoadFinishListener, GroupMemberInviteListView.SearchContent, GroupMemberInviteListView.NoData {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * groupId and type come from the intent extras and go unchanged to the list, which sends them
     * with each page request; groupId is also sent with the invitation.
     */
    private String groupId;
    private int type;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.selected_recycler)
    HorizontalListViewNew selectedListView;
    private LinearLayout listContainer;
    private GroupMemberInviteListView listView;
    private GroupInviteMemberSelectedAdapter selectedAdapter;

    /**
     * Packs the extras that onCreate reads back, so the keys must match there; a missing Type
     * reads as 0.
     */
    public static Intent createIntent(Context context, String groupId, int type) {
        Intent intent = new Intent(context, GroupMemberInviteActivity.class);
        intent.putExtra("GroupId", groupId);
        intent.putExtra("Type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_menber_add);
        ButterKnife.bind(this);

        groupId = getIntent().getStringExtra("GroupId");
        type = getIntent().getIntExtra("Type", 0);

        // clearObservers must run before initDataHolders, because it assigns listContainer, the
        // view that initDataHolders adds the list into.
        clearObservers();
        initDataHolders();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initDataHolders() {

        // The activity is passed twice: once as the source of the search text and once as the
        // receiver of the no-data signal.
        listView = new GroupMemberInviteListView(this, null, groupId, type, this, this);
        listView.setSelector(2131231329);
        listView.setOnItemClickListener(this);
        // Hides the keyboard on any touch of the list; returning false leaves the touch to the
        // list, so scrolling and item clicks still work.
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideKeyboard(GroupMemberInviteActivity.this, etSearch);

                return false;
            }
        });

        ivSearch.setOnClickListener(this);

        selectedAdapter = new GroupInviteMemberSelectedAdapter(this);
        selectedListView.setAdapter(selectedAdapter);


        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listContainer.addView(listView, fl);
    }

    private void clearObservers() {
        titleView.setText(R.string.group_create_invite);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(R.string.email_sms_complete);
        subtitleView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // With nothing selected, the tap does nothing;
                                                // otherwise the adapter's selected ids, joined into
                                                // one string, are sent for this group.
                                                if (selectedAdapter.getCount() > 0) {
                                                    new GroupInvitateTask(activity, GroupMemberInviteActivity.this, 2, groupId,
                                                            selectedAdapter.getUidsString(), "").execute();
                                                }
                                            }
                                        }

        );


        tvNoData.setVisibility(View.GONE);
        listContainer = (LinearLayout) findViewById(R.id.scrollview);

        // The keyboard action closes the keyboard and resets the list, whose next page load reads
        // the new text through getSearchText; returning false keeps the editor's default action
        // handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppUtils.hideKeyboard(GroupMemberInviteActivity.this, etSearch);

                listView.reset();
                return false;
            }
        });
    }

    @Override
    public void onLoadFinished(String action, Object result) {
        // A null result, or one that Result.CheckResult rejects, leaves the screen open.
        if (result != null && Result.CheckResult((Result) result, this)) {
            ToastUtils.show(this, R.string.update_success);
            finish();
        }
    }

    @Override
    public void showNoData(final boolean show) {
        // Goes through messageHandler, which was created with the activity on its main thread, so
        // the hint changes on that thread whichever thread the list loads on.
        messageHandler.sendEmptyMessage(show ? 1 : 0);
    }

    // what == 1 shows the empty-result hint, what == 0 hides it
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getResources().getString(R.string.no_search_user_result));
            } else if (msg.what == 0) {
                tvNoData.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                listView.reset();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions without an item, and users whose version does not support groups, are ignored.
        SimpleUserInfo info = (SimpleUserInfo) listView.getItemAtPosition(position);
        if (info == null) {
            return;
        }

        if (!info.isVersionSupportGroup()) {
            return;
        }

        // state 2 is a member that cannot be toggled
        if (info.isChecked != 2) {
            // 1 - isChecked flips 0 to 1 and 1 to 0; for example, an unchecked row (0) becomes 1,
            // is redrawn, and is then added to the selected strip below.
            info.isChecked = 1 - info.isChecked;
            listView.adapter.notifyDataSetChanged();
        }
        // A row in state 2 keeps that state, so it is neither added nor removed.
        if (info.isChecked == 0) {
            selectedAdapter.removeUser(info);
        } else if (info.isChecked == 1) {
            selectedAdapter.addUser(info);
            selectedListView.scrollTo(Integer.MAX_VALUE);
        }

    }

    @Override
    public String getSearchText() {
        return etSearch.getText().toString();
    }
}
