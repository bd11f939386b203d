/*
 * Shows DubbingArt items as tiles with a nickname, a view count beside a fixed icon, and a cover
 * image. The constructor copies the given list into the inherited items. getView reuses tiles
 * through a ViewHolder filled by findViews, which also sets each tile's size from the screen width
 * once, when the tile is first inflated.
 */
package com.prilavex.peiyin.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

public class RecomDubAdapter extends BaseListAdapter<DubbingArt> {
	private Activity context;
	public RecomDubAdapter(Activity context, List<DubbingArt> data) {
		this.context = context;
		items.addAll(data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout, null);
			findViews(convertView, viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		DubbingArt entity = getItem(position);
		// A null item leaves the reused tile showing its earlier content.
		if(null != entity) {
			viewHolder.title.setText(entity.nickname);

			// Joining with an empty string turns the count into text before it is passed to
			// setText.
			viewHolder.viewNum.setText("" + entity.getViews());
			viewHolder.dubIcon.setImageResource(R.drawable.ic_views);
			ImageLoadHelper.getImageLoader().loadImage(context, viewHolder.courseIcon, entity.getPic());
		}
		return convertView;
	}
	
	protected void findViews(View convertView, ViewHolder viewHolder) {
        viewHolder.title = (TextView) convertView.findViewById(R.id.courseTitle);
        viewHolder.viewNum = (TextView) convertView.findViewById(R.id.dubNum);
        viewHolder.dubIcon = (ImageView) convertView.findViewById(R.id.dubIcon);
		viewHolder.courseIcon = (ImageView) convertView.findViewById(R.id.courseIcon);
		viewHolder.courseIconCover = (ImageView) convertView.findViewById(R.id.courseIcon_1);

		//285 * 150

		int width = (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.dpToPx(8)) / 2;
		// Each tile is half the screen width less 8dp. Its height keeps a 150:285 ratio of the
		// width less 8dp, plus 16dp. Example: on a 1080px screen where 8dp is 24px, width =
		// (1080-24)/2 = 528 and height = (528-24)*150/285 + 48 = 265 + 48 = 313, since integer
		// division truncates.
		int height = ((width - AppUtils.dpToPx(8))) * 150 / 285 + AppUtils.dpToPx(16);
		// AbsListView.LayoutParams is the params type a row of a list or grid view uses.
		android.widget.AbsListView.LayoutParams param = new android.widget.AbsListView.LayoutParams(width, height);
		convertView.setLayoutParams(param);

	}

	protected final class ViewHolder {
		
		public TextView title;
		public ImageView courseIcon;
		public ImageView dubIcon;
		public TextView viewNum;
		public ImageView courseIconCover;
	}

}
