/*
 * A list adapter that shows a group's members, each with an avatar, a nickname and a delete
 * button. Delete mode can be set or toggled, and each change redraws the list. Tapping a visible
 * delete button starts a GroupMemberDeleteTask, with this adapter as its finish listener. When the
 * task reports back, onLoadFinished removes that member, broadcasts the remaining normal members
 * and shows a toast.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.group.groupEdit.GroupMemberDeleteTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.R;

import java.util.ArrayList;

import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;

public class GroupMemberAdapter extends BaseListAdapter<GroupMember> implements
		View.OnClickListener, OnLoadFinishListener {

	/**
	 * Static hook read by each PatchProxy.proxy call below; when a patch supports the method, the
	 * patched result is returned and the original body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private String groupId;

	private boolean deleteMode = false;

	private Context context13;
	/**
	 * A row's delete button can show only when this value is strictly below that member's level.
	 */
	private int userLevel;

	public GroupMemberAdapter(Context context,String _groupId) {
		// Callers that pass no level get user level 0.
		this(context, _groupId, 0);
	}

	// Members whose attach value is 0, i.e. real members rather than add entries
	private ArrayList<GroupMember> getNormalMembers() {
	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24138, new Class[0],
            ArrayList.class);
	if (result.isSupported) return (ArrayList<GroupMember>) result.result;
		ArrayList<GroupMember> normalMembers = new ArrayList<GroupMember>();
		for (GroupMember groupMember : getItems()) {
			if (groupMember.attach == 0) {
				normalMembers.add(groupMember);
			}
		}
		return normalMembers;
	}

	public void setDeleteMode(boolean deleteMode) {
	// The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
	if (PatchProxy.proxy(new Object[]{new Byte(deleteMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24133, new Class[]{boolean.class},
            void.class).isSupported) return;
		this.deleteMode = deleteMode;
		// Redraws the rows so getView re-evaluates delete-button visibility.
		notifyDataSetChanged();
	}

	public boolean toggleDeleteMode(){
	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24134, new Class[0],
            boolean.class);
	if (result.isSupported) return (Boolean) result.result;
		this.deleteMode = !deleteMode;
		notifyDataSetChanged();
		// Returns the new state, so callers can update their own controls.
		return deleteMode;
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24135, new Class[]{int.class, View.class, ViewGroup.class},
            View.class);
	if (result.isSupported) return (View) result.result;
		final GroupMember item = getItem(position);
		ViewHolder holder;
		// A recycled row reuses its ViewHolder, so the views are looked up only once per inflated
		// row.
		if (convertView == null) {
			convertView = inflater.inflate(2131493029, null);

			holder = new ViewHolder();
			holder.avatarView = (ImageView) convertView
					.findViewById(2131297314);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			holder.deleteView = convertView.findViewById(2131296814);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows with attach 0 load a remote avatar URL; all other rows show the local drawable in
		// resId.
		if (item.attach == 0) {
			ImageLoadHelper.getImageLoader().loadImage(context13, holder.avatarView, item.avatar);
		} else {
			holder.avatarView.setImageResource(item.resId);
		}

		holder.nameView.setText(item.nickname);
		// The signed-in user's own row never shows a delete button, even in delete mode.
		if(item.uid == FZLoginManager.getInstance().getUser().uid){
			holder.deleteView.setVisibility(View.INVISIBLE);
		}else{

			// For example, with userLevel 1 in delete mode, a member at level 2 shows the button,
			// but a member at level 1 does not.
			if(deleteMode
					&& item.attach != 1
					&& item.attach != 2
					&&userLevel < item.level){
				holder.deleteView.setVisibility(View.VISIBLE);
			}else{
				holder.deleteView.setVisibility(View.INVISIBLE);
			}
		}

		// The member is kept on the button so onClick can recover it; the listener is set again on
		// every bind because rows are recycled.
		holder.deleteView.setTag(item);
		holder.deleteView.setOnClickListener(this);

		return convertView;
    }

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
	if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24136, new Class[]{View.class},
            void.class).isSupported) {SensorsDataAutoTrackHelper.trackViewOnClick(v);return;};
		switch (v.getId()) {
			case 2131296814:
				final GroupMember item = (GroupMember) v.getTag();
				// Passing this as the listener routes the task's result to onLoadFinished.
				new GroupMemberDeleteTask(context13, this, groupId, item.uid, 1, item).
						execute();
				break;
		}
	SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public class ViewHolder {
		ImageView avatarView;
		TextView nameView;
		View deleteView;

		ViewHolder() {}
	}

	public GroupMemberAdapter(Context context, String _groupId, int user_level) {
		super(context);
		groupId = _groupId;
		context13 = context;
		userLevel = user_level;
	}

	@Override
	public void onLoadFinished(String reqType, Object response) {
	if (PatchProxy.proxy(new Object[]{reqType, response}, this, changeQuickRedirect, false, 24137, new Class[]{String.class, Object.class},
            void.class).isSupported) return;
		// A null response means nothing was deleted, so the list is left unchanged and no
		// broadcast or toast is sent.
		if (null != response) {
			GroupMember member = (GroupMember) response;
			remove(member);
			// The broadcast comes after remove, so the list it carries already excludes the
			// deleted member.
			BroadCastReceiverUtil.sendBroadcast(context13,
					"com.prilavex.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS",
					"GroupMembers", getNormalMembers());
			FZToast.show(context13,2131824079);
		}
	}
}
