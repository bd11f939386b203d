/*
 * Binds each GroupImConversation to a row with the group head image, the name and the latest
 * content, plus a time label. The label is formatted by TimeUtil and can be hidden for all rows
 * through setShowTime. Recycled rows reuse a ViewHolder stored in the view's tag, so the child
 * views are looked up only once per inflated row.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.TimeUtil;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

/**
 * The user's groups: head, name, latest message and, unless turned off, its time.
 */
public class MyGroupAdapter extends BaseListAdapter<GroupImConversation> {
    private boolean showTime = true;

    public MyGroupAdapter(Context context) {
        super(context);
    }

    /**
     * Only changes the flag, so rows already on screen follow the new value once they are bound
     * again.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_group, null);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupImConversation conversation = getItem(position);
        // The same group head drawable is passed for both image arguments after the URL.
        ImageLoadHelper.getImageLoader().loadImage(context, holder.avatar, conversation.getHeadUrl(), R.drawable.group_img_grouphead, R.drawable.group_img_grouphead);
        holder.name.setText(conversation.getName());
        holder.content.setText(conversation.getContent());
        // Visibility is set in both branches because a recycled row may still carry the visibility
        // its previous item left.
        if (showTime) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(TimeUtil.formatRelativeTime(context, conversation.getTime()));
        } else {
            holder.time.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView content;
        TextView time;
    }
}
