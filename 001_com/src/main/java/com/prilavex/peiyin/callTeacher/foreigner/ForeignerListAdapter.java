/*
 * Builds rows for the foreign-teacher list from a mixed item list: teacher entries get a teacher
 * row, and while adShown is set, the item at index 4 is drawn as an advert row from its own
 * layout. The fragment owns the advert state, flipping adShown and inserting or removing the
 * Advert item, so the flag and the item at index 4 must change together. freeChat is fixed at
 * construction and applies to every teacher row. The advert's close button only reports its click
 * to the analytics aspect.
 */
package com.prilavex.peiyin.callTeacher.foreigner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.uitls.TimeUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForeignerListAdapter extends BaseListAdapter<CommonBean> implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickPart = null;
	
	private Context context;
	private IImageLoader imageLoader;
	private LayoutInflater inflater;
	private boolean freeChat = false;

	/**
	 * Must be true only while an Advert sits at index 4, because getView casts that item to
	 * Advert.
	 */
	private boolean adShown;

	static {
		initJoinPoints();
	}

	// Static join point used by the click tracking aspect
	private static void initJoinPoints() {
		Factory factory = new Factory("ForeignerListAdapter.java", ForeignerListAdapter.class);
		onClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.prilavex.peiyin.callTeacher.foreigner.ForeignerListAdapter",
				"android.view.View", "v", "", "void"), 185);
	}

	public ForeignerListAdapter(Context context, boolean freeChat) {
		this.context = context;
		imageLoader = ImageLoadHelper.getImageLoader();
		this.freeChat = freeChat;
		inflater = LayoutInflater.from(context);
	}

	public boolean isAdShown() {
		return adShown;
	}

	public void setAdShown(boolean adShown) {
		this.adShown = adShown;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: adShown true at position 4 gives type 1; position 4 with adShown false, or any
		// other position, gives type 0.
		return position == 4 && adShown ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Two types keep advert and teacher rows in separate recycle pools, so a recycled
		// convertView carries the holder of its own layout.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(adShown && getItemViewType(position) == 1) {
			ViewHolder holder = null;
			if (null == convertView) {
				// Inflated with no parent, so the root layout params from the XML are not applied.
				convertView = inflater.inflate(R.layout.foreign_list_ad_item, null);
				holder = new ViewHolder();
				holder.adImage = (ImageView) convertView.findViewById(R.id.iv_list_ad);
				holder.adTitle1 = (TextView) convertView.findViewById(R.id.tv_ad_title1);
				holder.adTitle2 = (TextView) convertView.findViewById(R.id.tv_ad_title2);
				holder.adClose = (ImageView) convertView.findViewById(R.id.iv_close_ad);
				holder.adDesc = (TextView) convertView.findViewById(R.id.tv_ad_desc);
				// The close button routes to onClick, which only reports the click to the
				// analytics aspect.
				holder.adClose.setOnClickListener(this);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The cast relies on the fragment having placed the Advert at index 4.
			Advert t = (Advert) items.get(position);
			holder.adTitle1.setText(t.title);
			holder.adTitle2.setText(t.content);
			// Hidden for a null tag and shown again for an advert that has one, so a recycled
			// view follows the current advert.
			if(t.tag != null) { holder.adDesc.setText(t.tag); holder.adDesc.setVisibility(View.VISIBLE); }
			else holder.adDesc.setVisibility(View.GONE);
			imageLoader.loadImage(context, holder.adImage, t.pic);
		}else {
			ViewHolder holder = null;
			if (null == convertView) {
				convertView = inflater.inflate(R.layout.list_item_foreigner, null);
				holder = new ViewHolder();
				holder.avatar = (ImageView) convertView.findViewById(R.id.riv_avatar);
				holder.onlineState = (ImageView) convertView.findViewById(R.id.img_online_state);
				holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
				holder.teachTime = (TextView) convertView.findViewById(R.id.teach_time);
				holder.starCount = (TextView) convertView.findViewById(R.id.tv_star);
				holder.country = (TextView) convertView.findViewById(R.id.country);
				holder.freeChatLabel = (TextView) convertView.findViewById(R.id.tv_free_chat);
				holder.starIcon = (ImageView) convertView.findViewById(R.id.img_star);
				holder.recommend = (TextView) convertView.findViewById(R.id.iv_recommend);
				holder.avatarCircle = (ImageView) convertView.findViewById(R.id.iv_avatar_circle);
				convertView.setTag(holder);
			}
			// The tag is read again on both paths, so new and recycled views end up with the same
			// holder.
			holder = (ViewHolder) convertView.getTag();
			ForeignerItemBean foreignBean = (ForeignerItemBean) items
					.get(position);
			imageLoader.loadImage(context, holder.avatar, foreignBean.avatar);
			holder.nickname.setText(foreignBean.nickname);
			holder.teachTime.setText(TimeUtil.formatDuration(foreignBean.total_online));
			// Appending an empty string turns the count into text; an int alone would select
			// setText(int), which treats it as a string resource id.
			holder.starCount.setText(foreignBean.star + "");
			holder.country.setText(foreignBean.country_cn);

			// is_online 1 and 2 draw the row in normal colours at full opacity with a green or red
			// dot, and 0 greys it and dims the avatar to 0.7. Any other value matches no branch,
			// so a recycled view keeps the previous row's styling.
			if (foreignBean.is_online == 1) {
				holder.nickname.setTextColor(context.getResources().getColor(
						R.color.c3));
				holder.starCount.setTextColor(context.getResources().getColor(
						R.color.c11));
				holder.onlineState.setImageResource(R.drawable.img_circle_green);
				holder.starIcon.setImageResource(R.drawable.img_star_big_sel);
				// is_top 1 shows the recommend badge and avatar ring in any state; otherwise each
				// branch resets them to GONE because views are reused.
				if(foreignBean.is_top == 1) {
					holder.recommend.setVisibility(View.VISIBLE);
					holder.avatarCircle.setVisibility(View.VISIBLE);
				}else {
					holder.recommend.setVisibility(View.GONE);
					holder.avatarCircle.setVisibility(View.GONE);
				}
				holder.avatar.setAlpha(1f);
			} else if (foreignBean.is_online == 0) {
				holder.nickname.setTextColor(context.getResources().getColor(
						R.color.c5));
				holder.starCount.setTextColor(context.getResources().getColor(
						R.color.c5));
				holder.onlineState.setImageResource(R.drawable.img_circle_c7);
				holder.starIcon.setImageResource(R.drawable.img_star_big_unsel);
				if(foreignBean.is_top == 1) {
					holder.recommend.setVisibility(View.VISIBLE);
					holder.avatarCircle.setVisibility(View.VISIBLE);
				}else {
					holder.recommend.setVisibility(View.GONE);
					holder.avatarCircle.setVisibility(View.GONE);
				}
				holder.avatar.setAlpha(0.7f);
			} else if (foreignBean.is_online == 2) {
				holder.nickname.setTextColor(context.getResources().getColor(
						R.color.c3));
				holder.starCount.setTextColor(context.getResources().getColor(
						R.color.c11));
				holder.onlineState.setImageResource(R.drawable.img_circle_red);
				holder.starIcon.setImageResource(R.drawable.img_star_big_sel);
				if(foreignBean.is_top == 1) {
					holder.recommend.setVisibility(View.VISIBLE);
					holder.avatarCircle.setVisibility(View.VISIBLE);
				}else {
					holder.recommend.setVisibility(View.GONE);
					holder.avatarCircle.setVisibility(View.GONE);
				}
				holder.avatar.setAlpha(1f);
			}
			// Same for every row, from the flag given at construction.
			if(freeChat) {
				holder.freeChatLabel.setVisibility(View.VISIBLE);
			}else {
				holder.freeChatLabel.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
			ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Throws any Throwable from onClick unchanged, even checked ones, without wrapping.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * One holder type serves both layouts: teacher rows fill the first ten fields, advert rows the
	 * last five, and the rest stay null.
	 */
	private class ViewHolder {
		private ImageView avatar;
		private ImageView onlineState;
		private TextView nickname;
		private TextView teachTime;
		private TextView starCount;
		private TextView country;
		private TextView freeChatLabel;
		private ImageView starIcon;
		private TextView recommend;
		private ImageView avatarCircle;
		private ImageView adImage;
		private TextView adTitle1;
		private TextView adTitle2;
		private ImageView adClose;
		private TextView adDesc;
	}

}
