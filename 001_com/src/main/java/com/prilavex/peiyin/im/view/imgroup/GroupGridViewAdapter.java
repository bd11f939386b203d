/*
 * Binds one grid cell per TaskFinishInfo from the BaseListAdapter's items: the avatar is loaded as
 * a circle and the nickname set as text. Each cell's alpha comes from one adapter-wide flag, so a
 * grid shows either all its cells dimmed or none.
 */
package com.prilavex.peiyin.im.view.imgroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.task.TaskFinishInfo;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

/**
 * Members of a group task in a grid: avatar and nickname; dimmed cells for those who have not
 * finished it.
 */
public class GroupGridViewAdapter extends BaseListAdapter<TaskFinishInfo> {
    /**
     * Cells already drawn keep their alpha until getView binds them again.
     */
    private boolean dimmed;

    public GroupGridViewAdapter(Context context) {
        super(context);
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent.
            convertView = inflater.inflate(R.layout.adapter_group_item_perform, null);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskFinishInfo info = getItem(position);
        ImageLoadHelper.getImageLoader().loadCircleImage(context, holder.avatar, info.image);
        holder.name.setText(info.nickname);
        // Set on every bind, because a recycled cell would otherwise keep the alpha of its
        // previous use.
        convertView.setAlpha(dimmed ? 0.5f : 1f);
        return convertView;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
    }
}
