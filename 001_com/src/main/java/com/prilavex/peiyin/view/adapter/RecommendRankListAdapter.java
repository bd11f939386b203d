/*
 * Renders a ranking list of RecommendRankInfo rows, each with an avatar, nickname, rank badge, sex
 * icon, total count and new count. getView reuses rows through a ViewHolder filled by findViews,
 * and the badge depends on the row's position. Tapping an avatar opens that user's home page.
 * onClick gets the user from a keyed tag that getView sets on the avatar.
 */
package com.prilavex.peiyin.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.RecommendRankInfo;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

public class RecommendRankListAdapter extends BaseListAdapter<RecommendRankInfo> implements
	View.OnClickListener {
	private Context context;
	
    /**
     * The first three drawables are badges for positions 0 to 2. Index 3 is a shared background
     * for every later rank, which shows its number as text.
     */
    private int[] bgSrcId = new int[] { R.drawable.ic_num_01, R.drawable.ic_num_02,
            R.drawable.ic_num_03, R.drawable.ic_num_04 };
    
    /**
     * Index 1 is used when sex equals 2, and index 0 for any other value.
     */
    private int[] bgSexId = new int[] { R.drawable.ic_male_circle, R.drawable.ic_female_circle };

	public RecommendRankListAdapter(Activity context) {
		this.context = context;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendRankInfo entity = getItem(position);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recommend_rank_list_item,
				null);
			findViews(convertView, viewHolder);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		
		ImageLoadHelper.getImageLoader().loadCircleImage(context, viewHolder.ivIcon, entity.avatar);
		viewHolder.tvName.setText(entity.nickname);
		// Example: position 0 gets bgSrcId[0] with its text cleared, which is needed because a
		// recycled row may still hold a number. Position 5 gets bgSrcId[3] with the text "06".
		if(position < 3){
			viewHolder.tvRankno.setBackgroundResource(bgSrcId[position]);
			viewHolder.tvRankno.setText("");
		}else{
			viewHolder.tvRankno.setBackgroundResource(bgSrcId[3]);
			viewHolder.tvRankno.setText(getStrFromPos(position));
		}

		// The sex icon is set on every bind, so a recycled row never keeps the previous user's
		// icon.
		viewHolder.ivSex.setImageResource((entity.sex==2) ? bgSexId[1]:bgSexId[0]);

		viewHolder.tvCount.setText(""+entity.total_num);
        viewHolder.tvNew.setText(""+entity.new_num);
		
			viewHolder.ivIcon.setTag(R.id.tag_click, entity);
			viewHolder.ivIcon.setOnClickListener(this);

		return convertView;
	}
	
	/**
	 * Converts a zero-based position into a one-based rank and pads it to two digits below 10. So
	 * pos 3 gives "04", pos 9 gives "10", and pos 99 gives "100".
	 */
	private String getStrFromPos(int pos){
		String rank;
		if (pos < 9){
			rank = "0"+(pos+1);
		}else{
			rank = ""+(pos+1);
		}
		return rank;
	}
	
    public void findViews(View convertView, ViewHolder viewHolder) {
    	viewHolder.ivIcon = (ImageView)convertView.findViewById(R.id.avatar_img);
    	viewHolder.tvRankno = (TextView)convertView.findViewById(R.id.rankno);
    	viewHolder.tvName = (TextView)convertView.findViewById(R.id.name);
    	viewHolder.ivSex = (ImageView)convertView.findViewById(R.id.sex);
    	viewHolder.tvCount = (TextView)convertView.findViewById(R.id.recommendcount);
    	viewHolder.tvNew = (TextView)convertView.findViewById(R.id.recommendnew);
    }

	public static class ViewHolder {
		public ImageView ivIcon;
		public TextView tvRankno;
		public TextView tvName;
		public ImageView ivSex;
		public TextView tvCount;
		public TextView tvNew;
	}

	@Override
	public void onClick(View v) {
		// The keyed tag is set only on the avatar in getView, so it is the only view this handler
		// can resolve.
		RecommendRankInfo rank = (RecommendRankInfo) v.getTag(R.id.tag_click);
		switch (v.getId()) {
			case R.id.avatar_img:
				SpaceActivity.startPersonHome(this.context, rank.uid, rank.nickname);
				break;
		}
	}

}
