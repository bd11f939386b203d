/*
 * A screen that lets the user pick one group member to mention. onCreate first reads the group id
 * from the launching Intent and then builds the list and the search box. After that it loads every
 * member of that group and leaves out the current user. Typing in the search box narrows the shown
 * list by nickname. Tapping a member posts that GroupMember on the default EventBus and closes the
 * screen.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.prilavex.peiyin.baseclass.CommonAdapter;
import com.prilavex.peiyin.group.groupDetail.GetGroupMenberTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseAtActivity extends BaseActivity {
	private CommonAdapter<GroupMember> adapter;
	private String groupId;
	/**
	 * Holds the full member list as loaded, minus the current user. Search filters always start
	 * again from this list.
	 */
	private List<GroupMember> allMembers = new ArrayList<GroupMember>();
	/**
	 * Holds only the rows that are shown. The adapter is built on this same list object, so the
	 * list is cleared and refilled in place and never replaced.
	 */
	private List<GroupMember> filteredMembers = new ArrayList<GroupMember>();

	private void initViews(){
		titleView.setText(R.string.chose_at_person);
		ListView listView = (ListView) findViewById(R.id.lv_list);
		EditText searchEdit = (EditText) findViewById(R.id.edt_search);
		listView.setAdapter(adapter = new CommonAdapter<GroupMember>(filteredMembers) {

			@Override
			public BaseViewHolder<GroupMember> createViewHolder(int type) {
				return new AtViewHolder();
			}
			
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// Reads the row from the adapter, so the position refers to the filtered list and
				// not to allMembers.
				GroupMember member = adapter.getItem(pos);
				EventBus.getDefault().post(member);
				ChoseAtActivity.this.finish();
			}
			
		});
		searchEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				filterMembers(s.toString());
			}
		});
	}
	/**
	 * Matching ignores case and uses substring containment. For example, "an" matches "Anna" and
	 * "Dan". Empty text matches every member, so clearing the search box shows the whole list
	 * again.
	 */
	private void filterMembers(String newText) {
		filteredMembers.clear();
		for (GroupMember member : allMembers) {
			if (member.nickname.toLowerCase().contains(newText.toLowerCase())) {
				filteredMembers.add(member);
			}
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * Asks for the group's members with the "all" argument. A null result leaves both lists empty.
	 */
	public void initDataHolders() {
		GetGroupMenberTask membersTask = new GetGroupMenberTask(this, new OnLoadFinishListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onLoadFinished(String tag, Object result) {
				if (result != null) {
					allMembers.addAll((List<GroupMember>)result);
					// the current user cannot mention themselves
					GroupMember self = null;
					for (GroupMember member : allMembers) {
						// At most one entry is removed: the loop stops at the first member whose
						// uid equals the current user's uid.
						if (member.uid == getCurrentUser().uid) {
							self = member;
							break;
						}
					}
					if (self != null) {
						allMembers.remove(self);
					}
					filteredMembers.addAll(allMembers);
					adapter.notifyDataSetChanged();
				}
			}
		}, groupId, "all");
		membersTask.execute();
	}
	/**
	 * Only reads the "group_id" extra into groupId. It must run before initDataHolders, which
	 * passes groupId to the member task.
	 */
	public void clearObservers() {
		Intent intent = getIntent();
		groupId = intent.getStringExtra("group_id");
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chose_at);
		clearObservers();
		initViews();
		initDataHolders();
	}
	/**
	 * Builds the Intent under the same "group_id" key that clearObservers reads.
	 */
	public static Intent newIntent(Context context, String groupId) {
		Intent intent = new Intent(context, ChoseAtActivity.class);
		intent.putExtra("group_id", groupId);
		return intent;
	}
	
}
