/*
 * Draws a list that mixes group rows and advert rows. Each item's class picks one of two view
 * types, and each type has its own layout and holder fields. isHaveAd is only stored here for the
 * owning screen to read and set. Drawing does not use it.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.callTeacher.foreigner.CommonBean;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

public class GroupAdapter extends BaseListAdapter<CommonBean> {
	private IImageLoader imageLoader=ImageLoadHelper.getImageLoader();

	/**
	 * The owner sets this flag directly, so it can disagree with whether an Advert actually sits
	 * in items.
	 */
	private boolean isHaveAd;

	public boolean isHaveAd() {
		return isHaveAd;
	}

	public void setHaveAd(boolean isHaveAd) {
		this.isHaveAd = isHaveAd;
	}

	public GroupAdapter(Context context) {
		super(context);
	}
	@Override
	public int getItemViewType(int position) {
		// Advert items get view type 1 and everything else gets 0. These values must stay below
		// getViewTypeCount.
		return getItem(position) instanceof Advert?1:0;
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// Because view types separate the two layouts, a recycled arg1 always comes from the same
		// layout, and its tag holds the fields filled for that kind.
		if (getItemViewType(arg0)==1){
			ViewHolder container;
			if (arg1 == null) {
				arg1 = inflater.inflate(R.layout.group_list_ad_item, null);
				container = new ViewHolder();
				container.ivListAd= (ImageView) arg1.findViewById(R.id.iv_list_ad);
				container.tvAdtitle1= (TextView) arg1.findViewById(R.id.tv_ad_title1);
				container.tvAdtitle2= (TextView) arg1.findViewById(R.id.tv_ad_title2);
				container.ivCloseAd= (ImageView) arg1.findViewById(R.id.iv_close_ad);
				container.tvADdesc= (TextView) arg1.findViewById(R.id.tv_ad_desc);
				// The close button is hidden once, when the row is inflated, so recycled ad rows
				// never show it.
				container.ivCloseAd.setVisibility(View.GONE);
				arg1.setTag(container);
			} else {
				container = (ViewHolder) arg1.getTag();
			}
			if (items.get(arg0) instanceof Advert){
				Advert advert= (Advert) items.get(arg0);
				container.tvAdtitle1.setText(advert.title);
				container.tvAdtitle2.setText(advert.content);
				// The tag view is hidden on a null tag and shown again when a later ad has a tag.
				if (advert.tag!=null){
					container.tvADdesc.setText(advert.tag);
					container.tvADdesc.setVisibility(View.VISIBLE);
				}else {
					// The description view is hidden when the tag is null and shown again when a
					// later ad has a tag.
					container.tvADdesc.setVisibility(View.GONE);
				}

				imageLoader.loadRoundImage(context,container.ivListAd,advert.pic,context.getResources().getDimensionPixelSize(R.dimen.space_group_img_radius),R.drawable.img_default_group_avatar,R.drawable.img_default_group_avatar);
			}
		}else {
			ViewHolder container;
			if (arg1 == null) {
				arg1 = inflater.inflate(R.layout.adapter_group, null);
				container = new ViewHolder();
				container.nvAvatar = (ImageView) arg1.findViewById(R.id.avatar);
				container.tvName = (TextView) arg1.findViewById(R.id.name);
				container.tvInfo = (TextView) arg1.findViewById(R.id.content);
				container.tvNum = (TextView) arg1.findViewById(R.id.time);
				container.tvGroupNumber = (TextView) arg1.findViewById(R.id.group_id);
				arg1.setTag(container);
			} else {
				container = (ViewHolder) arg1.getTag();
			}
			// A type-0 item that is not a ChatGroup keeps whatever text and image the recycled
			// view last showed.
			if (getItem(arg0) instanceof ChatGroup) {
				ChatGroup group = (ChatGroup) getItem(arg0);
				imageLoader.loadRoundImage(context, container.nvAvatar, group.getGroupAvatar(), context.getResources().getDimensionPixelSize(R.dimen.space_group_img_radius), R.drawable.img_default_group_avatar, R.drawable.img_default_group_avatar);
				// The group name is passed to getLimitLengthString with a limit of 10.
				container.tvName.setText(StringUtils.getLimitLengthString(group.getGroupName(), 10));
				container.tvInfo.setText(group.getGroupDesc());
				// The member count is shown as current over maximum, for example 35/100.
				container.tvNum.setText(group.getCurNum() + "/" + group.getMaxNum());
				container.tvGroupNumber.setText(context.getResources().getString(R.string.text_group_num) + "："
						+ group.getGroupId());
			}
		}
		return arg1;
	}

	/**
	 * One holder class serves both layouts. Each layout fills only its own fields and leaves the
	 * others null.
	 */
	class ViewHolder{
		ImageView nvAvatar;
		TextView tvName;
		TextView tvNum;
		TextView tvGroupNumber;
		TextView tvInfo;
		private TextView tvADdesc;
		private TextView tvAdtitle2;
		private TextView tvAdtitle1;
		private ImageView ivListAd;
		private ImageView ivCloseAd;
		private View line;
	}
}
