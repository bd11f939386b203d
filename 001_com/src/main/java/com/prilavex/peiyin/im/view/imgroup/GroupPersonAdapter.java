/*
 * Binds each PersonDayShowCourse in the list to a row that shows its cover picture, course title
 * and creation time. Recycled rows reuse a ViewHolder kept in the view's tag.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.wrapper.PersonDayShowCourse;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

/**
 * A group member's dubbing works: cover, course title and creation time.
 */
public class GroupPersonAdapter extends BaseListAdapter<PersonDayShowCourse> {

    public GroupPersonAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has none to recycle. Its three child views are
        // looked up once and stored in the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fz_item_person_dub, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.image_cover);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PersonDayShowCourse course = getItem(position);
        // Every bound field is set on each call, so a recycled row never keeps the previous item's
        // data.
        ImageLoadHelper.getImageLoader().loadImage(context, holder.cover, course.pic);
        holder.title.setText(course.course_title);
        holder.time.setText(course.create_time);
        return convertView;
    }

    static class ViewHolder {
        ImageView cover;
        TextView title;
        TextView time;
    }
}
