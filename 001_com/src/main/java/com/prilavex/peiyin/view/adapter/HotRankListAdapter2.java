package com.prilavex.peiyin.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

/**
 * Hot rank rows of dubbing works: rank badge, cover, author, course title and support count.
 */
public class HotRankListAdapter2 extends BaseListAdapter<DubbingArt> {
    private Activity context;

    /**
     * Index 0-2 holds the top-three badges and index 3 the background of every lower rank.
     */
    private int[] bgSrcId = new int[] { R.drawable.ic_num_01, R.drawable.ic_num_02,
            R.drawable.ic_num_03, R.drawable.ic_num_04 };

    public HotRankListAdapter2(Activity context) {
        this.context = context;
    }

    // Replaces the rows.
    public void setData(List<DubbingArt> list) {
        setItems(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.hot_rank_list_item_v2, null);
            holder.tvRankno = (TextView) convertView.findViewById(R.id.rankno);
            holder.ivPic = (ImageView) convertView.findViewById(R.id.courseIcon);
            holder.tvName = (TextView) convertView.findViewById(R.id.name);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.courseTitle);
            holder.tvCount = (TextView) convertView.findViewById(R.id.dubNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DubbingArt dub = getItem(position);
        // The first three positions show only the badge image; lower ranks show the number.
        if (position < 3) {
            holder.tvRankno.setBackgroundResource(bgSrcId[position]);
            holder.tvRankno.setText("");
        } else {
            holder.tvRankno.setBackgroundResource(bgSrcId[3]);
            holder.tvRankno.setText(String.valueOf(position + 1));
        }
        holder.tvName.setText(dub.nickname);
        holder.tvTitle.setText(dub.course_title);
        holder.tvCount.setText(OtherUtils.formatCount(dub.getSupports()));
        ImageLoadHelper.getImageLoader().loadImage(context, holder.ivPic, dub.getPic());
        return convertView;
    }

    static class ViewHolder {
        TextView tvRankno;
        ImageView ivPic;
        TextView tvName;
        TextView tvTitle;
        TextView tvCount;
    }
}
