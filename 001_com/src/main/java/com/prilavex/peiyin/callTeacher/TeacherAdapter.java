/*
 * Binds a list of TeacherBean items to rows showing the avatar, nickname, formatted total time,
 * sex icon, online state, recommended badge and medal. Inflated rows are reused, and their child
 * views are kept in a ViewHolder stored as the row's tag. Every field set here is reset on each
 * bind, except where is_online has a value outside 0, 1 and 2. In that case the online-related
 * views keep whatever state the recycled row had.
 */
package com.prilavex.peiyin.callTeacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.MedalHelper;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

public class TeacherAdapter extends BaseListAdapter<TeacherBean> {
	private IImageLoader imageLoader;
	private Context context;

	public TeacherAdapter(Context context) {
		this.context = context;
		// The loader is fetched once and reused for every row's avatar.
		imageLoader = ImageLoadHelper.getImageLoader();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		TeacherBean teacherBean = getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_teacher_item, null);
			viewHolder = new ViewHolder();
			viewHolder.avatarImage = (ImageView) convertView.findViewById(R.id.riv_avatar);
			viewHolder.nicknameText = (TextView) convertView.findViewById(R.id.tv_nickname);
			viewHolder.sexImage = (ImageView) convertView.findViewById(R.id.iv_sex);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.busyButton = convertView.findViewById(R.id.btn_busy);
			viewHolder.recommendText = (TextView) convertView.findViewById(R.id.iv_recommend);
            viewHolder.avatarCircleImage=(ImageView)convertView.findViewById(R.id.iv_avatar_circle);
			viewHolder.medalImage = (ImageView) convertView.findViewById(R.id.img_medal);
			// The holder is stored on the row, so recycled rows skip the findViewById lookups.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		imageLoader.loadAvatar(context, viewHolder.avatarImage,teacherBean.avatar);
		viewHolder.nicknameText.setText(teacherBean.nickname);
		// The price text view shows total_time formatted by OtherUtils.formatTime, not the price
		// field.
		viewHolder.priceText.setText("" + OtherUtils.formatTime(teacherBean.total_time));

		// TextUtils.equals accepts null, so a missing sex, like any value other than "1" or "2",
		// hides the icon.
		if (TextUtils.equals(teacherBean.sex, "1")) {
			viewHolder.sexImage.setVisibility(View.VISIBLE);
			viewHolder.sexImage.setImageResource(R.drawable.ic_male);
		} else if (TextUtils.equals(teacherBean.sex, "2")) {
			viewHolder.sexImage.setVisibility(View.VISIBLE);
			viewHolder.sexImage.setImageResource(R.drawable.ic_female);
		} else {
			viewHolder.sexImage.setVisibility(View.GONE);
		}

		// 1 shows the busy button at full avatar opacity, 2 hides it with GONE, and 0 makes it
		// INVISIBLE and dims the avatar to 0.4 alpha.
		if (teacherBean.is_online == 1) {
			viewHolder.busyButton.setVisibility(View.VISIBLE);
            // top == 1 shows the recommend label and the avatar ring. INVISIBLE keeps their space
            // in the layout, so rows stay aligned.
            if (teacherBean.top == 1) {
                viewHolder.recommendText.setVisibility(View.VISIBLE);
                viewHolder.avatarCircleImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.recommendText.setVisibility(View.INVISIBLE);
                viewHolder.avatarCircleImage.setVisibility(View.INVISIBLE);
            }
			viewHolder.avatarImage.setAlpha(1f);
		} else if (teacherBean.is_online == 2) {
			viewHolder.busyButton.setVisibility(View.GONE);
            if (teacherBean.top == 1) {
                viewHolder.recommendText.setVisibility(View.VISIBLE);
                viewHolder.avatarCircleImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.recommendText.setVisibility(View.INVISIBLE);
                viewHolder.avatarCircleImage.setVisibility(View.INVISIBLE);
            }

			viewHolder.avatarImage.setAlpha(1f);
		} else if (teacherBean.is_online == 0) {
			viewHolder.busyButton.setVisibility(View.INVISIBLE);
			viewHolder.recommendText.setVisibility(View.INVISIBLE);
            if (teacherBean.top == 1) {
                viewHolder.recommendText.setVisibility(View.VISIBLE);
                viewHolder.avatarCircleImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.recommendText.setVisibility(View.INVISIBLE);
                viewHolder.avatarCircleImage.setVisibility(View.INVISIBLE);
            }
			viewHolder.avatarImage.setAlpha(0.4f);
		}
        // The medal value comes from the JSON field "rank".
        MedalHelper.showMedal(viewHolder.medalImage, teacherBean.medal);
		return convertView;
	}

	/**
	 * Holds one row's child views. The row's tag points to it.
	 */
	private class ViewHolder {
		public ImageView avatarImage;
		public TextView nicknameText;
		public ImageView sexImage;
		public TextView priceText;
		public View busyButton;
		public TextView recommendText;
        private ImageView avatarCircleImage;
		public ImageView medalImage;
	}
}
