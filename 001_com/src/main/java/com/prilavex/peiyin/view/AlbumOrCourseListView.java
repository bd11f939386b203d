/*
 * Shows albums and courses in a two-column paged list built on LoadMoreListView2. loadPage fetches
 * entries from NetInterface, getListItemCount halves the item count into rows, and getItemView
 * binds the entries at indices 2·row and 2·row+1 into one ViewHolder. Subclasses supply query
 * arguments and category ids through the abstract getters. In group-task mode, tapping a course or
 * its select icon toggles it in AddGroupTaskCtrl and redraws the list; other taps open a detail
 * screen. Clicks find their row through the ViewHolder that initHolder sets as the tag of each
 * clickable view.
 */
package com.prilavex.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.group.task.AddGroupTaskAlbumDetailActivity;
import com.prilavex.peiyin.group.task.AddGroupTaskCtrl;
import com.prilavex.peiyin.model.AlbumOrCourse;
import com.prilavex.peiyin.model.CourseAlbum;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.search.LoadMoreListView2;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class AlbumOrCourseListView extends LoadMoreListView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Computed once in initView from the screen width and used as the fixed height of every row.
     */
    private int itemHeight = 0;
    /**
     * One listener serves all four clickable views of every row; it dispatches on the view id and
     * reads the entries from the ViewHolder tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // When the call is patched it still reports the click to SensorsDataAutoTrackHelper
            // before returning, as every other exit path does.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26875, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            AlbumOrCourse albumOrCourse = null;
            ViewHolder holder = (ViewHolder) v.getTag();
            switch (v.getId()) {
                // In group-task mode, tapping an entry that wraps a course toggles its selection
                // instead of navigating; an entry without a course falls through to navigation.
                case R.id.content_container /*2131296778*/:
                    albumOrCourse = holder.leftCourse;
                    if (AlbumOrCourseListView.this.groupTaskMode && albumOrCourse.course != null) {
                        setSelectCourseId(albumOrCourse);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    break;
                case R.id.content_container2 /*2131296780*/:
                    albumOrCourse = holder.rightCourse;
                    if (AlbumOrCourseListView.this.groupTaskMode && albumOrCourse.course != null) {
                        setSelectCourseId(albumOrCourse);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    break;
                // The select icons toggle the selection in any mode; setSelectCourseId ignores
                // entries that have no course.
                case R.id.select_icon /*2131297992*/:
                    setSelectCourseId(holder.leftCourse);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                case R.id.select_icon2 /*2131297993*/:
                    setSelectCourseId(holder.rightCourse);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                default:
                    break;
            }
            // For an unmatched id albumOrCourse stays null and nothing opens. In group-task mode
            // only an entry without a course reaches this branch, and the album detail screen
            // opens with its album.id.
            if (albumOrCourse != null) {
                if (AlbumOrCourseListView.this.groupTaskMode) {
                    AlbumOrCourseListView.this.context.startActivity(AddGroupTaskAlbumDetailActivity.newIntent(AlbumOrCourseListView.this.context, albumOrCourse.album.id));
                } else {
                    AlbumOrCourse.startActivity(AlbumOrCourseListView.this.context, albumOrCourse);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Fixed at construction; it switches click handling and select-icon display.
     */
    private boolean groupTaskMode;
    /**
     * Taken from AddGroupTaskCtrl.getCourses() only in group-task mode and read at bind time to
     * pick the selected or unselected icon. It stays null otherwise, where getItemView never reads
     * it.
     */
    private List<Course> selectedCourses;

    /**
     * Used by loadPage when getCategoryId returns -1.
     */
    public abstract int getAlbumCategoryId();

    /**
     * A null or empty map makes loadPage return an empty page.
     */
    public abstract LinkedHashMap<String, String> getArgs();

    /**
     * -1 selects the album query; any other value selects the course query for that category.
     */
    public abstract int getCategoryId();

    public abstract int getIShow();

    /**
     * groupTaskMode is assigned before initView because initView reads it.
     */
    public AlbumOrCourseListView(Context context, boolean groupTaskMode) {
        super(context);
        this.groupTaskMode = groupTaskMode;
        initView();
    }

    /**
     * Toggles the course in AddGroupTaskCtrl and notifies the adapter so that every select icon is
     * rebound.
     */
    private void setSelectCourseId(AlbumOrCourse albumOrCourse) {
        if (PatchProxy.proxy(new Object[]{albumOrCourse}, this, changeQuickRedirect, false, 26870, new Class[]{AlbumOrCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (albumOrCourse != null && albumOrCourse.course != null) {
            AddGroupTaskCtrl.getInstance().toggleCourse(albumOrCourse.course);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getListItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26872, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Rows are ceil(n / 2): 5 items give 3 rows, and the last row has only a left entry.
        return this.items.size() % 2 == 0 ? this.items.size() / 2 : (this.items.size() / 2) + 1;
    }

    @Override
    public int getItemKey(Object item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26873, new Class[]{Object.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // getCourseType returns 0 unless a subclass overrides it, so by default every item gets
        // key 0.
        return getCourseType((AlbumOrCourse) item);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setDividerHeight(0);
        setBackgroundColor(-1);
        setSelector(2131231672);
        // The 4 dp side paddings add up to the dpToPx(8) subtracted from the screen width below.
        setPadding(AppUtils.dpToPx(4), 0, AppUtils.dpToPx(4), 0);
        // If dpToPx(8) gives 24 and dpToPx(16) gives 48, a width of 1080 gives (1080 - 24) / 2 =
        // 528, then (528 - 24) / 2 = 252, then 252 + 48 = 300 px.
        this.itemHeight = ((((IShowDubbingApplication.getInstance().getScreenWidth() - AppUtils.dpToPx(8)) / 2) - AppUtils.dpToPx(8)) / 2) + AppUtils.dpToPx(16);
        if (this.groupTaskMode) {
            this.selectedCourses = AddGroupTaskCtrl.getInstance().getCourses();
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 26868, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        View itemView;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the row's layout params are set explicitly: match-parent
            // width and itemHeight.
            itemView = LayoutInflater.from(this.context).inflate(2131493076, null);
            itemView.setLayoutParams(new AbsListView.LayoutParams(-1, this.itemHeight));
            initHolder(itemView, viewHolder);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // A recycled view without a holder is returned as it is, unbound.
            if (viewHolder == null) {
                return convertView;
            }
            itemView = convertView;
        }
        // Each row shows two entries side by side
        int i = position * 2;
        // The left index always exists, because a row index below ceil(n / 2) gives 2·row ≤ n - 1.
        AlbumOrCourse leftData = (AlbumOrCourse) this.items.get(i);
        viewHolder.leftCourse = leftData;
        viewHolder.leftTitle.setText(leftData.getTitle());
        viewHolder.leftViews.setText(OtherUtils.formatCount(leftData.getViews()));
        ImageLoadHelper.getImageLoader().loadDefault(this.context, viewHolder.leftCover, leftData.getPic());
        // INVISIBLE keeps the layout space.
        viewHolder.leftTypeIcon.setVisibility(leftData.type.equals("course") ? View.INVISIBLE : View.VISIBLE);
        viewHolder.leftIcon.setImageResource(2131232410);
        // The select icon appears only in group-task mode for an entry that wraps a course, and
        // its image shows whether selectedCourses contains that course.
        if (!this.groupTaskMode || leftData == null || leftData.course == null) {
            viewHolder.leftSelectIcon.setVisibility(View.GONE);
        } else {
            viewHolder.leftSelectIcon.setVisibility(View.VISIBLE);
            viewHolder.leftSelectIcon.setImageResource(this.selectedCourses.contains(leftData.course) ? 2131231413 : 2131231414);
        }
        // The right entry exists only when i + 1 < size: with 5 items, row 2 has i = 4 and no
        // right entry.
        if (this.items.size() > i + 1) {
            viewHolder.rightContainer.setVisibility(View.VISIBLE);
            AlbumOrCourse rightData = (AlbumOrCourse) this.items.get(i + 1);
            viewHolder.rightCourse = rightData;
            viewHolder.rightTitle.setText(rightData.getTitle());
            viewHolder.rightViews.setText(OtherUtils.formatCount(rightData.getViews()));
            ImageLoadHelper.getImageLoader().loadDefault(this.context, viewHolder.rightCover, rightData.getPic());
            viewHolder.rightTypeIcon.setVisibility(rightData.type.equals("course") ? View.INVISIBLE : View.VISIBLE);
            viewHolder.rightIcon.setImageResource(2131232410);
            if (!this.groupTaskMode || rightData == null || rightData.course == null) {
                viewHolder.rightSelectIcon.setVisibility(View.GONE);
            } else {
                viewHolder.rightSelectIcon.setVisibility(View.VISIBLE);
                viewHolder.rightSelectIcon.setImageResource(this.selectedCourses.contains(rightData.course) ? 2131231413 : 2131231414);
            }
        } else {
            // Clearing rightCourse stops a recycled holder from keeping a stale right entry for
            // clicks, and INVISIBLE keeps the left column at half width.
            viewHolder.rightCourse = null;
            viewHolder.rightContainer.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }

    /**
     * Default view-type key for getItemKey; subclasses may override it.
     */
    public int getCourseType(AlbumOrCourse leftData) {
        return 0;
    }

    /**
     * Public and overridable. It pairs left and right view ids and tags the four clickable views
     * with the holder so that clickListener can reach the row's entries; getItemView later sets
     * each select icon's visibility for its own entry.
     */
    public void initHolder(View convertView, ViewHolder viewHolder) {
        if (PatchProxy.proxy(new Object[]{convertView, viewHolder}, this, changeQuickRedirect, false, 26869, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.leftContainer = convertView.findViewById(R.id.content_left);
        viewHolder.leftTitle = (TextView) convertView.findViewById(R.id.content_title);
        viewHolder.leftViews = (TextView) convertView.findViewById(R.id.content_users);
        viewHolder.leftIcon = (ImageView) convertView.findViewById(R.id.content_user_icon);
        viewHolder.leftCover = (ImageView) convertView.findViewById(R.id.content_cover);
        viewHolder.leftAction = (ImageView) convertView.findViewById(R.id.content_container);
        viewHolder.leftTypeIcon = (ImageView) convertView.findViewById(R.id.album_top_mark_left);
        viewHolder.leftSelectIcon = (ImageView) convertView.findViewById(R.id.select_icon);
        viewHolder.rightContainer = convertView.findViewById(R.id.content_right);
        viewHolder.rightTitle = (TextView) convertView.findViewById(R.id.content_title2);
        viewHolder.rightViews = (TextView) convertView.findViewById(R.id.content_users2);
        viewHolder.rightIcon = (ImageView) convertView.findViewById(R.id.content_user_icon2);
        viewHolder.rightCover = (ImageView) convertView.findViewById(R.id.content_cover2);
        viewHolder.rightAction = (ImageView) convertView.findViewById(R.id.content_container2);
        viewHolder.rightTypeIcon = (ImageView) convertView.findViewById(R.id.album_top_mark_right);
        viewHolder.rightSelectIcon = (ImageView) convertView.findViewById(R.id.select_icon2);
        if (this.groupTaskMode) {
            viewHolder.leftSelectIcon.setVisibility(View.VISIBLE);
            viewHolder.rightSelectIcon.setVisibility(View.VISIBLE);
        }
        viewHolder.leftAction.setTag(viewHolder);
        viewHolder.rightAction.setTag(viewHolder);
        viewHolder.leftSelectIcon.setTag(viewHolder);
        viewHolder.rightSelectIcon.setTag(viewHolder);
        viewHolder.leftAction.setOnClickListener(this.clickListener);
        viewHolder.rightAction.setOnClickListener(this.clickListener);
        viewHolder.leftSelectIcon.setOnClickListener(this.clickListener);
        viewHolder.rightSelectIcon.setOnClickListener(this.clickListener);
    }

    @Override
    public List<AlbumOrCourse> loadPage(int curPageIndex, int last_item_id, int pageSize) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(curPageIndex), new Integer(last_item_id), new Integer(pageSize)}, this, changeQuickRedirect, false, 26871, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<AlbumOrCourse> list = new ArrayList<>();
        // A null or empty argument map gives an empty list without a network call.
        if (!(getArgs() == null || getArgs().size() < 1)) {
            if (getCategoryId() == -1) {
                // Each album or course is wrapped with the matching AlbumOrCourse factory, so rows
                // bind one type.
                for (CourseAlbum album : NetInterface.getInstance().getCourseAlbums(curPageIndex * 10, pageSize, getArgs(), getAlbumCategoryId())) {
                    list.add(AlbumOrCourse.createAlbumOrCourseFromAlbum(album));
                }
            } else {
                for (Course course : NetInterface.getInstance().getCoursesByCategory(getCategoryId(), curPageIndex * 10, pageSize, getArgs(), getIShow())) {
                    list.add(AlbumOrCourse.createAlbumOrCourseFromCourse(course));
                }
            }
        }
        return list;
    }

    /**
     * Holds the views of one two-column row plus the entries bound to it; leftCourse and
     * rightCourse are what clicks act on.
     */
    public final class ViewHolder {
        public View leftContainer;
        public AlbumOrCourse leftCourse;
        public ImageView leftCover;
        public ImageView leftAction;
        public ImageView leftIcon;
        public TextView leftTitle;
        public ImageView leftTypeIcon;
        public TextView leftViews;
        public ImageView leftSelectIcon;
        public View rightContainer;
        public AlbumOrCourse rightCourse;
        public ImageView rightAction;
        public ImageView rightCover;
        public ImageView rightIcon;
        public TextView rightTitle;
        public ImageView rightTypeIcon;
        public TextView rightViews;
        public ImageView rightSelectIcon;

        protected ViewHolder() {
        }
    }
}
