/*
 * Fills a list of groups that mixes two row layouts, advert rows and group rows. getItemViewType
 * marks Advert items as type 1 and everything else as type 0, and getView inflates and binds the
 * matching layout. Recycled views are reused through a ViewHolder kept in the view tag. Group rows
 * are filled only when the item is a GroupImConversation, and their rank badge comes from
 * bindRankBadge. That method picks a medal icon or a number from the row position and the rankMode
 * and rankLimit fields. Images load with rounded corners through the shared image loader.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.callTeacher.foreigner.CommonBean;
import com.prilavex.peiyin.model.Advert;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

public class FindGroupAdapter extends BaseListAdapter<CommonBean> {
    /**
     * Medal drawables for positions 0 to 2; an index outside that range throws.
     */
    private int[] rankIcons = new int[]{R.drawable.ic_rank_1, R.drawable.ic_rank_2, R.drawable.ic_rank_3};
    /**
     * Read only by bindRankBadge, which takes the plain top-three branch while this is false.
     */
    private boolean rankMode;
    private int rankLimit;

    private IImageLoader imageLoader = ImageLoadHelper.getImageLoader();

    public FindGroupAdapter(Context context) {
        super(context);
    }


    @Override
    public int getViewTypeCount() {
        // Must agree with getItemViewType so that ListView keeps separate recycle pools and never
        // hands an advert view to a group row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        CommonBean commonBean = getItem(position);
        if (commonBean instanceof Advert) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            ViewHolder holder;
            if (convertView == null) {
                // The close icon is hidden once when the view is created, so recycled advert views
                // keep it hidden.
                convertView = inflater.inflate(R.layout.group_list_ad_item, null);
                holder = new ViewHolder();
                holder.adImage = (ImageView)convertView.findViewById(R.id.iv_list_ad);
                holder.adTitle1 = (TextView)convertView.findViewById(R.id.tv_ad_title1);
                holder.adTitle2 = (TextView)convertView.findViewById(R.id.tv_ad_title2);
                holder.closeAdView = (ImageView) convertView.findViewById(R.id.iv_close_ad);
                holder.adDesc = (TextView)convertView.findViewById(R.id.tv_ad_desc);
                holder.closeAdView.setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (items.get(position) instanceof Advert) {
                Advert advert = (Advert) items.get(position);
                holder.adTitle1.setText(advert.title);
                holder.adTitle2.setText(advert.content);
                // Visibility is set on both branches because a recycled view may still show the
                // previous advert's tag.
                if (advert.tag != null) {
                    holder.adDesc.setVisibility(View.VISIBLE);
                    holder.adDesc.setText(advert.tag);
                } else {
                    holder.adDesc.setVisibility(View.GONE);
                }

                imageLoader.loadRoundImage(context, holder.adImage, advert.pic, context.getResources().getDimensionPixelSize(R.dimen.space_group_img_radius), R.drawable.group_img_grouphead, R.drawable.group_img_grouphead);
            }
        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.adapter_group, null);
                holder = new ViewHolder();
                holder.headView = (ImageView) convertView.findViewById(R.id.img_head);
                holder.rankIcon = (ImageView) convertView.findViewById(R.id.img_rank);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.introView = (TextView) convertView.findViewById(R.id.tv_introduce);
                holder.memberNumView = (TextView) convertView.findViewById(R.id.tv_num);
                holder.rankNumView = (TextView) convertView.findViewById(R.id.tv_rank);
                holder.livenessView = (TextView)convertView.findViewById(R.id.tv_liveness);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Only GroupImConversation items are bound here; any other type-0 item leaves the
            // inflated or recycled views as they are.
            if (getItem(position) instanceof GroupImConversation) {
                GroupImConversation conversation = (GroupImConversation) getItem(position);
                imageLoader.loadRoundImage(context, holder.headView, conversation.getHeadUrl(), context.getResources().getDimensionPixelSize(R.dimen.space_group_img_radius), R.drawable.group_img_grouphead, R.drawable.group_img_grouphead);

                holder.nameView.setText(StringUtils.truncate(conversation.getName(), 10));
                holder.introView.setText(conversation.info);
                // Member count is formatted as current and limit through the text_group_member_num
                // string.
                holder.memberNumView.setText(context.getString(R.string.text_group_member_num, conversation.cur_num, conversation.limit_num));
                holder.livenessView.setText(String.valueOf(conversation.weekliveness));
                bindRankBadge(holder, position, conversation);
            }
        }
        return convertView;
    }

    // Top positions get a medal icon, the others show their rank number.
    private void bindRankBadge(ViewHolder holder, int position, GroupImConversation conversation) {
        // Every branch sets the visibility of both the icon and the number, since a recycled row
        // may have shown the other one.
        if (rankMode) {
            // When rankLimit is 3 or more, positions 0 to 2 get medals and positions below
            // rankLimit show position + 1. Positions at or past rankLimit show the bare position,
            // so rankLimit 10 gives position 4 the text 5 and position 12 the text 12.
            if (rankLimit >= 3) {
                if (position < 3) {
                    holder.rankNumView.setVisibility(View.GONE);
                    holder.rankIcon.setVisibility(View.VISIBLE);
                    holder.rankIcon.setImageResource(rankIcons[position]);
                } else if (position < rankLimit) {
                    holder.rankIcon.setVisibility(View.GONE);
                    holder.rankNumView.setVisibility(View.VISIBLE);
                    holder.rankNumView.setText(String.valueOf(position + 1));
                } else {
                    holder.rankIcon.setVisibility(View.GONE);
                    holder.rankNumView.setVisibility(View.VISIBLE);
                    holder.rankNumView.setText(String.valueOf(position));
                }


            } else {
                // When rankLimit is under 3, positions 0 to 3 all get medals: rankIcons[position]
                // below rankLimit and rankIcons[position - 1] otherwise. For example, rankLimit 1
                // at position 2 uses the second medal, and positions above 3 show the bare
                // position.
                if (position <= 3) {
                    if (position < rankLimit) {
                        holder.rankNumView.setVisibility(View.GONE);
                        holder.rankIcon.setVisibility(View.VISIBLE);
                        holder.rankIcon.setImageResource(rankIcons[position]);
                    } else {
                        holder.rankNumView.setVisibility(View.GONE);
                        holder.rankIcon.setVisibility(View.VISIBLE);
                        holder.rankIcon.setImageResource(rankIcons[position - 1]);
                    }

                } else {
                    holder.rankIcon.setVisibility(View.GONE);
                    holder.rankNumView.setVisibility(View.VISIBLE);
                    holder.rankNumView.setText(String.valueOf(position));
                }
            }
        } else {
            // Plain ranking: the first three rows get medals and the rest show one-based numbers,
            // so position 3 reads 4.
            if (position < 3) {
                holder.rankNumView.setVisibility(View.GONE);
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankIcon.setImageResource(rankIcons[position]);
            } else {
                holder.rankIcon.setVisibility(View.GONE);
                holder.rankNumView.setVisibility(View.VISIBLE);
                holder.rankNumView.setText(String.valueOf(position + 1));
            }
        }
    }

    /**
     * Shared by both layouts; only the fields found in the inflated layout are set, and the others
     * stay null.
     */
    class ViewHolder {
        public ImageView headView;
        public ImageView rankIcon;
        public TextView nameView;
        public TextView introView;
        public TextView memberNumView;
        public TextView livenessView;
        public TextView rankNumView;

        private ImageView adImage;
        private TextView adTitle1;
        private TextView adTitle2;
        private ImageView closeAdView;
        private TextView adDesc;
    }
}
