/*
 * Binds related courses to list rows that show a title, a cover image, a level and a lock overlay.
 * The list passed to the constructor is kept as given and read by getCount, getItem and getView.
 * Rows are recycled, and a ViewHolder kept in each row's tag holds the four child views.
 */
package com.prilavex.peiyin.Room.Course;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.List;

public class RelatedCourseAdapter extends BaseAdapter{

    private List<Course> courses;
    protected Activity context;


    public RelatedCourseAdapter(Activity context,List<Course> showCourses){
        this.courses=showCourses;
        this.context=context;
        init();
    }

    /**
     * Called from the constructor once both fields are set; it is empty, so it is left for
     * subclasses to override.
     */
    protected void init(){
    }

    @Override
    public int getCount() {
        return (courses == null ? 0 : courses.size());
    }

    @Override
    public Course getItem(int position) {
        // Gives null for a null or empty list, or for a position at or beyond the size, e.g.
        // position 5 when there are 5 courses.
        return (courses == null || courses.size() == 0 || position >= courses.size()) ? null
                : courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow a course if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Course subCourse = getItem(position);

        ViewHolder holder = null;
        // Inflation and the four findViewById lookups happen only for new rows; recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_related_item, null);
            findViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing item leaves a recycled row showing its previous course.
        if(subCourse!=null) {
            holder.courseTitleTv.setText(subCourse.getTitle());
            ImageLoadHelper.getImageLoader().loadImage(context,holder.courseIv, subCourse.getPic());
            // The lock overlay is hidden only when is_unlock equals 1; any other value, such as 0,
            // shows it. INVISIBLE keeps the overlay's space in the layout.
            holder.flLock.setVisibility(subCourse.is_unlock == 1 ? View.INVISIBLE : View.VISIBLE);
            // The level is turned into text by appending it to an empty string.
            holder.tvLevel.setText(""+subCourse.level);
        }
        return convertView;
    }
    private void findViews(View convertView, ViewHolder holder) {
        holder.courseTitleTv=(TextView)convertView.findViewById(R.id.course_title_tv);
        holder.courseIv=(ImageView)convertView.findViewById(R.id.course_iv);
        holder.tvLevel=(TextView)convertView.findViewById(R.id.level);
        holder.flLock= (FrameLayout) convertView.findViewById(R.id.fl_lock);
    }

    private final class ViewHolder {
        public TextView courseTitleTv;
        public ImageView courseIv;
        TextView tvLevel;
        FrameLayout flLock;
    }
}
