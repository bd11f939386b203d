/*
 * List adapter that shows one course per fixed-height row as a cover image, with a text label that
 * is visible only for courses that belong to an album. Rows are recycled through a ViewHolder
 * stored in the view tag, and getView first lets a PatchProxy patch supply the whole row.
 */
package com.prilavex.peiyin.group.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvonor.publicutils.uitls.AppUtils;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatTaskAdapter extends BaseListAdapter<Course> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the dp-to-px conversion, the color lookup and image loading; the inflater used in
     * getView is inherited from BaseListAdapter.
     */
    private Context context;

    public ChatTaskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24458, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A new row is inflated and its views looked up only once; recycled rows get their holder
        // back from the tag set below.
        if (convertView == null) {
            convertView = inflater.inflate(2131493043, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(2131297614);
            holder.title = (TextView) convertView.findViewById(2131302307);
            // Every row is forced to full width and 70dp high, whatever the inflated layout
            // declares.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(context, 70)));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Course course = getItem(position);
        // A null item leaves a recycled row's label and image as they were last bound.
        if (course != null) {
            // Visibility is set in both branches because a recycled row may still show the label
            // from a course that had an album id above zero.
            if (course.album_id > 0) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(2131821004);
                holder.title.setBackgroundColor(ContextCompat.getColor(context, 2131099714));
            } else {
                holder.title.setVisibility(View.GONE);
            }
            ImageLoadHelper.getImageLoader().setPlaceholder(1).loadImage(context, holder.image, course.pic);
        }
        return convertView;
    }

    /**
     * Caches the two child views of a row so that rebinding skips findViewById.
     */
    public class ViewHolder {
        ImageView image;
        TextView title;
    }
}
