/*
 * Shows DubbingArt items in two-column cells like the course grid, with the author nickname, a
 * cover image and a second line that depends on the data source. The constructors copy items into
 * the inherited items list, either from a plain list or from a HomePageContent's show list. In the
 * HomePageContent case the content is kept, and its module chooses what the second line shows.
 */
package com.prilavex.peiyin.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.model.HomePageContent;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

public class LatestDubAdapter extends BaseListAdapter<DubbingArt>{
    private IImageLoader imageLoader;
    private Activity context;
    /**
     * Null when built from a plain list. That switches getView to the view-count display.
     */
    private HomePageContent content;

    /**
     * data must be non-null. Its elements are copied, so later changes to the list are not seen.
     */
    public LatestDubAdapter(Activity context,List<DubbingArt> data) {
        this.context = context;
        imageLoader = ImageLoadHelper.getImageLoader();
        items.addAll(data);
    }

    /**
     * content and content.show must be non-null.
     */
    public LatestDubAdapter(Activity context, HomePageContent content){
        this.context = context;
        imageLoader = ImageLoadHelper.getImageLoader();
        items.addAll(content.show);
        this.content = content;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout, null);
            findViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DubbingArt dub = getItem(position);
        if (dub != null){
            // With content present, only the "show" module sets the second line and icon. For
            // other modules both keep their previous values.
            if(content != null){
                if("show".equals(content.module)){
                    // Keeps create_time from index 11 onward. An 11-character string gives "", and
                    // a shorter one throws StringIndexOutOfBoundsException.
                    holder.viewNum.setText(dub.create_time.substring(11));//show 的创建时间
                    holder.dubIcon.setImageResource(R.drawable.ic_mic_n);
                }
            }else {
                holder.viewNum.setText(OtherUtils.formatCount(dub.views));
                holder.dubIcon.setImageResource(R.drawable.ic_views);
            }
            holder.title.setText(dub.nickname);//作者名称
            imageLoader.loadImage(context, holder.courseIcon, dub.getPic());
        }
        return convertView;
    }

    protected void findViews(View convertView, final ViewHolder holder){
        holder.title = (TextView) convertView.findViewById(R.id.courseTitle);
        holder.viewNum = (TextView)convertView.findViewById(R.id.dubNum);
        holder.dubIcon = (ImageView)convertView.findViewById(R.id.dubIcon);
        holder.courseIcon = (ImageView)convertView.findViewById(R.id.courseIcon);
        holder.courseIconCover = (ImageView)convertView.findViewById(R.id.courseIcon_1);
        // Same sizing as CourseAdapter: half the screen minus an 8dp gap, with height at a 285:150
        // ratio plus 16dp.
        int wid = (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.dpToPx(8)) / 2;
        int height = (wid - AppUtils.dpToPx(8)) * 150 / 285 + AppUtils.dpToPx(16);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(wid, height);
        convertView.setLayoutParams(layoutParams);
    }
    protected final class ViewHolder {
        public TextView title;
        public TextView viewNum;
        public ImageView dubIcon;
        public ImageView courseIcon;
        public ImageView courseIconCover;
    }
}
