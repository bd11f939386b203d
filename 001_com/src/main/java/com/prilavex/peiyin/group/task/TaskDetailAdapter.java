/*
 * Supplies the grid cells for the task detail screen: one per course plus a last add tile whose id
 * is "-1". Every cell gets a fixed height computed once from the screen width. Delete taps go
 * through one shared listener that reads the cell position from the button's tag and passes that
 * item to the registered onDelectClickListener.
 */
package com.prilavex.peiyin.group.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;

public class TaskDetailAdapter extends BaseListAdapter<FZICourseVideo> {
    private onDelectClickListener deleteListener;
    private int itemHeight;
    /**
     * Because getView sets the tag on every bind, a recycled cell's delete button reports the item
     * it currently shows.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int position = (int) v.getTag();
            FZICourseVideo view = getItem(position);
            if (deleteListener != null)
                deleteListener.onDelete(view);
        }
    };

    public TaskDetailAdapter(Context context) {
        super(context);
        // Screen width minus four 6 dp gaps, split over three columns, at a 16:9 ratio; with width
        // 1080 and 6 dp as 18 px this is (1080 - 72) * 9 / 48 = 189 px, and multiplying before
        // dividing keeps integer precision.
        itemHeight = (IShowDubbingApplication.getInstance().getScreenWidth() - 4 * AppUtils.dpToPx(6)) * 9 / (16 * 3);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_task_detail_item, null);
            holder = new ViewHolder();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            ImageView play = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.albumTag = (TextView) convertView.findViewById(R.id.tv_album);
            // The fixed height is applied once, when the cell is inflated, and kept when the cell
            // is reused.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            holder.deleteButton.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FZICourseVideo item = getItem(position);
        if (item != null) {
            // The add tile hides its album tag and delete button, so its button tag is never read.
            if (item.getId().equals("-1")) {
                // Seven items means six courses plus "+", so the add cover is hidden at the limit.
                // Below the limit the cover is made visible again on every bind.
                holder.cover.setVisibility(items.size() == 7 ? View.GONE : View.VISIBLE);//个数限制
                holder.albumTag.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                holder.cover.setImageResource(R.drawable.my_course_play_list_add);
            } else {
                // Visibility is set in both branches because cells are reused for other items.
                if (item instanceof FZHomeWrapper.Album) {
                    holder.albumTag.setVisibility(View.VISIBLE);
                } else {
                    holder.albumTag.setVisibility(View.GONE);
                }
                holder.deleteButton.setTag(position);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.cover.setVisibility(View.VISIBLE);

                ImageLoadHelper.getInstance().loadImage(context, holder.cover, item.getCover());
            }
        }
        return convertView;
    }

    public void setOnDelectClickListener(onDelectClickListener e) {
        this.deleteListener = e;
    }

    public interface onDelectClickListener {
        void onDelete(FZICourseVideo view);
    }

    public class ViewHolder {
        ImageView cover, deleteButton;
        TextView albumTag;
    }
}
