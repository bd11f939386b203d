/*
 * Shows one GroupMember in a list row as an avatar and a nickname. bindContext must run first to
 * find the icon and name views. After that, bind casts each item to GroupMember, and bindMember
 * loads the avatar image and sets the nickname text.
 */
package com.prilavex.peiyin.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AtViewHolder extends BaseViewHolder {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Cached by bindContext and null until it has run, so bindMember depends on that order.
	 */
	private ImageView avatarView;
	private TextView nameView;

	@Override
	public void bind(Object object, int position) {
		if (PatchProxy.proxy(new Object[] { object, position }, this,
				changeQuickRedirect, false, 24093,
				new Class[] { Object.class, int.class }, void.class).isSupported) {
			return;
		} else {
			// Items bound through this holder must be GroupMember, since any other type throws
			// ClassCastException.
			bindMember((GroupMember) object, position);
		}

	}

	@Override
	public void bindContext(View itemView) {
		if (PatchProxy.proxy(new Object[] { itemView }, this,
				changeQuickRedirect, false, 24091, new Class[] { View.class },
				void.class).isSupported) {
			return;
		} else {
			super.bindContext(itemView);
			avatarView = (ImageView) itemView.findViewById(R.id.icon);
			nameView = (TextView) itemView.findViewById(R.id.name);
		}

	}

	public void bindMember(GroupMember object, int position) {
		if (PatchProxy.proxy(new Object[] { object, position }, this,
				changeQuickRedirect, false, 24092,
				new Class[] { GroupMember.class, int.class }, void.class).isSupported) {
			return;
		} else {
			GroupMember member = object;
			ImageLoadHelper.getImageLoader().loadImage(context,
					avatarView, member.avatar);
			// The nickname is passed to setText as it is, with no fallback.
			nameView.setText(member.nickname);
		}

	}

	@Override
	public int getItemLayoutId() {
		// Unlike the other methods, this one returns a fixed layout resource id without a
		// PatchProxy check.
		return 2131493023;
	}
}
