/*
 * Grid adapter for picking album courses to add to a group task. Each cell shows the cover, title
 * and level, a lock overlay for locked courses, and a status icon that shows whether the course is
 * already in the selection held by AddGroupTaskCtrl. The cell height is fixed once in the
 * constructor from the screen width. getView first lets a PatchProxy patch supply the cell.
 */
package com.prilavex.peiyin.group.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddGroupTaskAlbumCourseAdapter extends BaseListAdapter<Course> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Computed once, so cells keep their height even if the screen width changes later.
     */
    private int itemHeight;
    /**
     * The selection list held by the AddGroupTaskCtrl singleton; getView only reads it, with
     * contains deciding which status icon to show.
     */
    private List<Course> courses;

    public AddGroupTaskAlbumCourseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // item height keeps the 453:276 cover ratio for half of the screen width
        double halfWidth = (IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.dpToPx(24)) / 2;
        // With a half width of 340px the height is 340 / 453 × 276 ≈ 207.15, which the int cast
        // truncates to 207.
        itemHeight = (int) (halfWidth / 453.0 * 276.0);
        courses = AddGroupTaskCtrl.getInstance().getCourses();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 24506, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The status icon is made visible once at inflation; binding later changes only its image.
        if (convertView == null) {
            convertView = inflater.inflate(2131493022, null);
            ViewHolder pv = new ViewHolder();
            pv.image = (ImageView) convertView.findViewById(2131296778);
            pv.title = (TextView) convertView.findViewById(R.id.title);
            pv.level = (TextView) convertView.findViewById(2131298795);
            pv.lockOverlay = (FrameLayout) convertView.findViewById(2131297038);
            pv.statusIcon = (ImageView) convertView.findViewById(2131297992);
            pv.statusIcon.setVisibility(View.VISIBLE);
            // Every cell is given the computed ratio height and full column width.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            convertView.setTag(pv);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        Course course = getItem(position);
        ImageLoadHelper.getImageLoader().loadImage(context, holder.image, course.pic);
        holder.title.setText(course.title);
        // Only is_unlock == 1 hides the overlay; any other value, including 0, marks the course as
        // locked.
        holder.lockOverlay.setVisibility(course.is_unlock == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.level.setText("" + course.level);
        // Membership uses the list's contains, so it depends on Course.equals; refreshing after a
        // toggle needs notifyDataSetChanged, as the activity does.
        holder.statusIcon.setImageResource(courses.contains(course) ? 2131231413 : 2131231414);
        return convertView;
    }

    public class ViewHolder {
        ImageView image;
        TextView title;
        TextView level;
        FrameLayout lockOverlay;
        ImageView statusIcon;

        private ViewHolder() {}
    }
}
