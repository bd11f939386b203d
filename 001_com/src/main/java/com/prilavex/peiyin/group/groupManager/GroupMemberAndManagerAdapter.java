/*
 * Lists group members so that extra members can be picked as managers. Members with level 1 or 2
 * show a fixed icon and cannot be toggled. Tapping the avatar of any other member flips its choise
 * flag and re-binds the list. getSelectedUids then joins the chosen uids, or returns null when the
 * existing managers plus the selections would reach five.
 */
package com.prilavex.peiyin.group.groupManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import io.rong.imlib.R;

public class GroupMemberAndManagerAdapter extends BaseListAdapter<GroupMember>
		implements View.OnClickListener {

	public GroupMemberAndManagerAdapter(Context context) {
		super(context);
	}

	/**
	 * Counts only level 2 members, so a level 1 member is not counted toward the limit.
	 */
	private int countManagers() {

		int managers = 0;

		for (GroupMember item : items) {

			if (2 == item.level) {

				managers++;

			}

		}

		return managers;

	}

	/**
	 * Example: with 3 managers and 2 members chosen, the first choice checks 0+3<5 and the second
	 * 1+3<5, giving "uid1,uid2,". A third choice would check 2+3<5, which fails, so null is
	 * returned. With nothing chosen the result is an empty string.
	 */
	public String getSelectedUids() {

		int managers = countManagers();
		StringBuilder sb = new StringBuilder();
		int i = 0;

		for (int j = 0; j < items.size(); j++) {

			GroupMember item = items.get(j);

			if (item.choise == 1) {

				// Existing managers plus new selections may not reach five
				if (i + managers < 5) {

					sb.append(item.uid + ",");

					i++;

				} else {

					return null;

				}

			}

		}

		return sb.toString();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupMember item = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(2131493030,
					null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(2131297314);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.selectIcon = (ImageView) convertView
					.findViewById(2131296693);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoadHelper.getImageLoader().loadImage(context, holder.avatar, item.avatar);
		holder.nameText.setText(item.nickname);

		int level = item.level;
		if (1 == level || 2 == level) {
			holder.selectIcon.setVisibility(View.VISIBLE);
			holder.selectIcon.setImageResource(2131232281);
		} else {
			if (item.choise == 1) {
				holder.selectIcon.setVisibility(View.VISIBLE);
				holder.selectIcon.setImageResource(2131232280);
			} else {
				holder.selectIcon.setVisibility(View.GONE);
			}
		}

		// The member is stored under a keyed tag, so onClick can get it from the avatar view.
		holder.avatar.setTag(2131300438, item);
		holder.avatar.setOnClickListener(this);

		return convertView;
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId()==2131297314){
			GroupMember item = (GroupMember) v.getTag(2131300438);
			int level = item.level;
			// Owner and managers cannot be selected
			if (1 == level || 2 == level) {
				return;
			}
			// Flips choise between 0 and 1, which relies on it holding only those two values.
			item.choise = 1 - item.choise;
			notifyDataSetChanged();
		}

	}

	public class ViewHolder {

		ImageView avatar;
		TextView nameText;
		ImageView selectIcon;

		ViewHolder() {}

	}

}
