/*
 * Shows AlbumOrCourse items as fixed-size grid cells with a title, a formatted view count, a cover
 * image and an album badge. The constructor stores the list and image loader, then calls the init
 * hook. findViews wires each new cell and sizes it from the screen width. Subclasses can override
 * both hooks and reuse ViewHolder.
 */
package com.prilavex.peiyin.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.AlbumOrCourse;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

public class CourseAdapter extends BaseAdapter {
    protected final class ViewHolder {
        public TextView title;
        public TextView viewNum;
        public ImageView isAlbum;
        public ImageView dubIcon;
        public ImageView courseIcon;
        public ImageView courseIconCover;
    }
    protected Activity context;
    private List<AlbumOrCourse> datas;
    private IImageLoader imageLoader;
    /**
     * Keeps the given list itself rather than a copy, so changes to it appear after
     * notifyDataSetChanged. A null list gives an empty adapter.
     */
    public CourseAdapter(Activity context,List<AlbumOrCourse> list) {
        this.datas = list;
        this.context = context;
        imageLoader = ImageLoadHelper.getImageLoader();
        init();
    }

    @Override
    public int getCount() {
        return datas == null ?0:datas.size();
    }

    @Override
    public AlbumOrCourse getItem(int position) {
        // Returns null for a null list or a position past the end. Negative positions are not
        // checked.
        return (datas==null || (position>=datas.size())) ?  null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AlbumOrCourse entity = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout, null);
            findViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entity leaves a reused cell showing whatever it showed before.
        if (entity != null){
            holder.title.setText(entity.getTitle());
            holder.viewNum.setText(OtherUtils.formatCount(entity.getViews()));
            imageLoader.loadImage(context, holder.courseIcon, entity.getPic());
            // type must be non-null. "course" hides the badge with INVISIBLE, which keeps its
            // space; any other type shows it.
            holder.isAlbum.setVisibility(entity.type.equals("course") ? View.INVISIBLE : View.VISIBLE);
            holder.dubIcon.setImageResource(R.drawable.ic_views);
        }
        return convertView;
    }

    /**
     * Hook run at the end of the constructor, after data and loader are set.
     */
    protected void init(){}

    protected void findViews(View convertView, final ViewHolder holder){
        holder.title = (TextView) convertView.findViewById(R.id.courseTitle);
        holder.viewNum = (TextView)convertView.findViewById(R.id.dubNum);
        holder.dubIcon = (ImageView)convertView.findViewById(R.id.dubIcon);
        holder.isAlbum = (ImageView)convertView.findViewById(R.id.iv_album);
        holder.courseIcon = (ImageView)convertView.findViewById(R.id.courseIcon);
        holder.courseIconCover = (ImageView)convertView.findViewById(R.id.courseIcon_1);
        // Two columns with an 8dp gap; height follows a 285:150 image ratio plus 16dp. If
        // dpToPx(8) is 24 on a 1080-wide screen: width = (1080-24)/2 = 528 and height =
        // 504*150/285 + 48 = 265 + 48 = 313.
        int wid = (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.dpToPx(8)) / 2;
        int height = (wid - AppUtils.dpToPx(8)) * 150 / 285 + AppUtils.dpToPx(16);
        // The cell is inflated without a parent, so its size is set here as AbsListView params.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(wid, height);
        convertView.setLayoutParams(layoutParams);
    }

}
