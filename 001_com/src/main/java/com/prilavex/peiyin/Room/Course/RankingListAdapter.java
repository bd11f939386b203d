/*
 * Binds dubbing entries to list rows that show a nickname, a support count and a circular avatar.
 * The constructor keeps the list reference it is given, and getCount, getItem and getView all read
 * from that reference. Rows are recycled, and each row's tag stores a ViewHolder so its child
 * views are looked up only once.
 */
package com.prilavex.peiyin.Room.Course;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

public class RankingListAdapter extends BaseAdapter{

    private List<DubbingArt> dubbingArts;
    /**
     * Used both to inflate rows and as the context for image loading.
     */
    protected Activity context;


    public RankingListAdapter(Activity context,List<DubbingArt> showCourses){
        this.dubbingArts =showCourses;
        this.context=context;
        init();
    }

    /**
     * Runs at the end of the constructor, after both fields are set; it is empty here, so a
     * subclass can override it for extra setup.
     */
    protected void init(){
    }

    @Override
    public int getCount() {
        return (dubbingArts == null ? 0 : dubbingArts.size());
    }

    @Override
    public DubbingArt getItem(int position) {
        // Returns null instead of throwing when the list is null or empty or the position is at or
        // past its end, e.g. position 3 of a 3-item list.
        return (dubbingArts == null || dubbingArts.size() == 0 || position >= dubbingArts.size()) ? null
                : dubbingArts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves with its row whenever the list contents
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DubbingArt subCourse = getItem(position);

        ViewHolder holder = null;
        // Only a freshly inflated row gets a new holder and view lookups; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_ranking_item, null);
            findViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no item, the row is returned unchanged, so a recycled view keeps whatever it showed
        // before.
        if(subCourse!=null) {
            holder.nickTv.setText(subCourse.nickname);
            // Appending to an empty string turns the count into text for setText.
            holder.supportsTv.setText(""+subCourse.supports);
            ImageLoadHelper.getImageLoader().loadCircleImage(context,holder.userIv, subCourse.avatar);
        }
        return convertView;
    }
    private void findViews(View convertView, ViewHolder holder) {
        holder.nickTv=(TextView)convertView.findViewById(R.id.nick_tv);
        holder.supportsTv=(TextView)convertView.findViewById(R.id.supports_tv);
        holder.userIv=(ImageView)convertView.findViewById(R.id.user_icon_iv);
    }

    private final class ViewHolder {
        public TextView nickTv;
        public TextView supportsTv;
        public ImageView userIv;
    }
}
