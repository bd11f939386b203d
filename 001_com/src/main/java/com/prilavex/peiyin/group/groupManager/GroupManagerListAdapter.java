/*
 * Shows a group's managers as a list with an optional delete mode that the caller switches on and
 * off. In delete mode, only rows whose member has level 2 show a delete button, and that button
 * carries the member in its tag. Tapping it starts GroupManagerDeleteTask, which calls
 * setGroupAdmin with this adapter's group id and the member's uid. The member is removed from the
 * list only when the result is accepted. roleType, fixed at construction, decides whether every
 * row shows the role label.
 */
package com.prilavex.peiyin.group.groupManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

public class GroupManagerListAdapter extends BaseListAdapter<GroupMember> implements View.OnClickListener {
	
	/**
	 * Both exitDeleteMode and toggleDeleteMode call notifyDataSetChanged after changing this, so
	 * visible rows re-bind and show or hide their delete buttons.
	 */
	private boolean deleteMode = false;
	private Context context;
	private String groupId;
	private int roleType;

	public GroupManagerListAdapter(Context context, String groupId, int roleType) {
		super();
		this.context = context;
		this.groupId = groupId;
		this.roleType = roleType;
	}

	public void exitDeleteMode() {

		deleteMode = false;
		notifyDataSetChanged();

	}

	/**
	 * Returns the new state, so a caller can update its own controls from the return value.
	 */
	public boolean toggleDeleteMode() {

		deleteMode = !deleteMode;
		notifyDataSetChanged();

		return deleteMode;

	}

	public boolean isDeleteMode() {

		return deleteMode;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupMember item = getItem(position);
		ViewHolder holder;
		// Rows are inflated once and their views cached in a ViewHolder tag; recycled rows reuse
		// the holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					2131493028, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(2131299186);
			holder.rankText = (TextView) convertView.findViewById(2131299187);
			holder.nicknameText = (TextView) convertView
					.findViewById(2131299188);
			holder.roleText = (TextView) convertView.findViewById(2131299185);
			holder.deleteButton = (ImageView) convertView
					.findViewById(2131296815);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadHelper.getImageLoader().loadImage(context, holder.avatar, item.avatar);
		holder.rankText.setText(item.rank);
		holder.nicknameText.setText(item.nickname);
		// The same roleType applies to every row, so the label is shown on all rows or on none.
		if (roleType == 1) {
			holder.roleText.setVisibility(View.VISIBLE);
		} else {
			holder.roleText.setVisibility(View.GONE);
		}

		// Only managers (level 2) can be removed
		if (deleteMode && 2 == item.level) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			// The tag is how onClick finds which member to delete.
			holder.deleteButton.setTag(item);
			holder.deleteButton.setOnClickListener(this);
		} else {
			// Hiding here matters for recycled rows that were bound while delete mode was on.
			holder.deleteButton.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == 2131296815) {

			GroupMember member = (GroupMember) v.getTag();

			new GroupManagerDeleteTask(context, member).execute();

		}

	}

	public class GroupManagerDeleteTask extends ProgressTask {

		private GroupMember member;

		public GroupManagerDeleteTask(Context context, GroupMember member) {

			super(context);

			setShowDialog(false);

			this.member = member;

		}

		@Override
		public Object requestData() throws Exception {
			return requestDelete();
		}

		@Override
		public void notifyListener(Object data) {
			handleResult((com.prilavex.peiyin.model.Result) data);
		}

		public com.prilavex.peiyin.model.Result requestDelete() throws Exception {

			NetInterface net = NetInterface.getInstance();

			// The uid is turned into a String by concatenation with the empty literal.
			return net.setGroupAdmin(groupId, "" + member.uid);

		}

		public void handleResult(com.prilavex.peiyin.model.Result result) {

			if (com.prilavex.peiyin.model.Result.CheckResult(result, context)) {

				// On an unaccepted result the list is left unchanged.
				remove(member);

			}

		}

	}

	public class ViewHolder {

		public ImageView avatar;
		public TextView rankText;
		public TextView nicknameText;
		public TextView roleText;
		public ImageView deleteButton;

		private ViewHolder() {}

	}

}
