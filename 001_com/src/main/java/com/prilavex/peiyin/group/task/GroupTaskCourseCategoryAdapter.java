/*
 * Fills a list with course categories, one row each with an icon and a title, using the inflater,
 * context and getItem inherited from BaseListAdapter. getView reuses rows through a ViewHolder
 * stored in the row's tag and chooses the icon from the category's type.
 */
package com.prilavex.peiyin.group.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.search.GroupTaskCourseCategory;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupTaskCourseCategoryAdapter extends BaseListAdapter<GroupTaskCourseCategory> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupTaskCourseCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 24549, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A new row is inflated and its two views are looked up once. Recycled rows already carry
        // their ViewHolder as the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(2131493033, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupTaskCourseCategory course = getItem(position);
        // A null item leaves a recycled row showing its previous icon and title.
        if (course != null) {
            // equals is called on the type field itself, so a category whose type is null throws
            // NullPointerException here.
            if (course.type.equals("collection")) {
                holder.icon.setImageResource(2131234071);
            } else if (course.type.equals("my_book")) {
                holder.icon.setImageResource(2131234076);
            } else {
                // Any type other than "collection" or "my_book" loads course.pic through the image
                // loader, passing the collection drawable id for both of its extra arguments.
                ImageLoadHelper.getImageLoader().loadImage(this.context, holder.icon, course.pic, 2131234071, 2131234071);
            }
            holder.title.setText(course.title);
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
