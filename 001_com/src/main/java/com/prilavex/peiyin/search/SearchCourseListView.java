/*
 * Shows courses two per row in a paged list and lets the user pick courses into an app-wide
 * selection that has a cap. loadPage fills the list either from a keyword search or from a course
 * list, depending on which of setSearchContent or setHotCourse was called last, and turns each
 * result into an FZHomeWrapper.Course. getItemView binds pairs of those items to one row. The
 * row's click listener either opens the video screen or toggles the course in
 * FZApplicationGlobalData, then refreshes the list and the counter TextView passed to the
 * constructor.
 */
package com.prilavex.peiyin.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationGlobalData;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZVideoSearch;

public class SearchCourseListView extends LoadMoreListView2 {
    /**
     * Pixel height of each row, computed once in setupListView from the screen width; it stays
     * zero until then.
     */
    private int itemHeight = 0;
    
    /**
     * One listener serves all four clickable views of every row. Each view carries the row's
     * ViewHolder as its tag, so the view id decides which half and which action. The two action
     * views fall through to open the course, while the two select icons toggle selection and
     * return early.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder)v.getTag();
            FZHomeWrapper.Course course = null;
            switch(v.getId()){
            case R.id.select_course_left:
                course = holder.leftCourse;
                break;
            case R.id.select_course_right:
                course = holder.rightCourse;
                break;
                
            case R.id.icon_left:
                setSelectCourseId(holder.leftCourse);
                return;
            case R.id.icon_right:
                setSelectCourseId(holder.rightCourse);
                return;
            }
            if(course != null) {
                try {
                    // The course id is kept as a string, so it is parsed back here. A non-numeric
                    // id or a missing current activity throws, the exception is swallowed, and the
                    // click does nothing.
                    Intent intent = ShowVideoActivity.createIntentById(IShowDubbingApplication.getInstance().getCurrentActivity(),Integer.parseInt(course.id));
                    IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(intent);
                } catch (Exception e){
                    // ignored
                }
            }
        }
    };

    /**
     * Counter view supplied by the constructor; it shows how many courses are selected out of the
     * limit.
     */
    private TextView selectedCountView;
    
    /**
     * Toggles one course in the shared selection held by FZApplicationGlobalData. Deselecting
     * always goes through. Selecting goes through only while the selection holds fewer than
     * getLimit() entries. For example, with a limit of 3 and 3 already chosen, a fourth tap shows
     * a toast and leaves the list and the counter unchanged.
     */
    private void setSelectCourseId(FZHomeWrapper.Course course){
        try {
            if(course != null) {
                if(course.isSelected()) {
                    course.setIsSelected(false);
                    FZApplicationGlobalData.getInstance().removeSelectedVideo(course);
                } else {
                    if(FZApplicationGlobalData.getInstance().getSelectedVideos().size()<FZApplicationGlobalData.getInstance().getLimit()) {
                        course.setIsSelected(true);
                        FZApplicationGlobalData.getInstance().addSelectedVideo(course);
                    } else {
                        ToastUtils.show(context, context.getString(R.string.select_max_course,FZApplicationGlobalData.getInstance().getLimit()));
                        return;
                    }
                }
                
                // Redraws the rows so the select icons pick up the course's new isSelected flag.
                adapter.notifyDataSetChanged();
                selectedCountView.setText(context.getString(R.string.select_course_count,FZApplicationGlobalData.getInstance().getSelectedVideos().size(),FZApplicationGlobalData.getInstance().getLimit()));
                
                // The counter view is enabled only while at least one course is selected.
                if (FZApplicationGlobalData.getInstance().getSelectedVideos().size()>0) {
                    selectedCountView.setEnabled(true);
                } else {
                    selectedCountView.setEnabled(false);
                }
            }
        } catch (Exception e){
            // ignored
        }
    }
    
    @Override
    public int getItemKey(Object item) {
        // Every item is an FZHomeWrapper.Course, and getCourseType returns 0 here, so all items
        // share key 0.
        FZHomeWrapper.Course course = (FZHomeWrapper.Course)item;
        int key = getCourseType(course);
        return key;
    }

    // each row shows two courses
    @Override
    public int getListItemCount() {
        // Rounds up: 5 courses give 5 / 2 + 1 = 3 rows, and 4 courses give 2 rows. The last row of
        // an odd count has only a left course.
        return items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2 + 1;
    }

    /**
     * setupListView runs before the counter view is stored; the counter is only read later, from
     * setSelectCourseId.
     */
    public SearchCourseListView(Context context, TextView tv) {
        super(context);
        setupListView();
        selectedCountView = tv;
    }

    private boolean hotCourse = false;

    /**
     * Switches to the course-list mode used by loadPage and clears any search keyword, since
     * loadPage checks the keyword first.
     */
    public void setHotCourse(boolean show) {
        searchContent = null;
        this.hotCourse = show;
    }

    private String searchContent;

    /**
     * Switches to keyword search mode; a non-null content makes loadPage search no matter what
     * hotCourse holds, and hotCourse is cleared anyway.
     */
    public void setSearchContent(String content) {
        hotCourse=false;
        searchContent = content;
    }

    private void setupListView() {
        setDividerHeight(0);
        int paddingWidth = AppUtils.dpToPx(4);
        int horSpace = AppUtils.dpToPx(8);
        setPadding(paddingWidth, 0, paddingWidth, 0);
        setCacheColorHint(0);
        setSelector(R.drawable.listview_item_bg_repeat);
        // Half the screen width minus spacing gives the width of one course; the height is then
        // scaled by 150/285 and padded by 16dp. For example, at 1080px wide with 1dp = 2px: (1080
        // - 16) / 2 - 16 = 516, then 516 * 150 / 285 = 271 in integer math, plus 32 gives 303px.
        itemHeight = (IShowDubbingApplication.getInstance().getScreenWidth() - horSpace) / 2 - AppUtils.dpToPx(8);
        itemHeight = itemHeight * 150 / 285 + AppUtils.dpToPx(16);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_course, null);
            // Every row gets the fixed height computed in setupListView rather than wrapping its
            // content.
            convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            initHolder(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
            // A recycled view without a ViewHolder tag is returned as it is, without binding.
            if (holder==null){
                return convertView;
            }
        }
        // Row position maps to item position * 2 on the left and position * 2 + 1 on the right, so
        // row 2 shows items 4 and 5.
        FZHomeWrapper.Course course = (FZHomeWrapper.Course) items.get(position * 2);
        holder.leftCourse = course;
        holder.leftTitle.setText(course.getTitle());
        holder.leftViews.setText(course.views);
        holder.leftBadge.setVisibility(View.VISIBLE);
        ImageLoadHelper.getInstance().loadImage(context, holder.leftPic,course.pic);
        holder.leftPlayIcon.setVisibility(View.INVISIBLE);
        holder.leftSelectIcon.setImageResource(course.isSelected()?R.drawable.list_btn_selected_a:R.drawable.list_btn_selected_a_out);
        
        // The right half exists only when there is another item. Otherwise it is hidden and
        // rightCourse is cleared, so clicks on it find no course.
        if (items.size() > position * 2 + 1) {
            holder.rightContainer.setVisibility(View.VISIBLE);
            course = (FZHomeWrapper.Course) items.get(position * 2 + 1);
            holder.rightCourse = course;
            holder.rightTitle.setText(course.getTitle());
            holder.rightViews.setText(course.views);
            holder.rightBadge.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().loadImage(context, holder.rightPic,course.pic);
            holder.rightPlayIcon.setVisibility(View.INVISIBLE);
            holder.rightSelectIcon.setImageResource(course.isSelected()?R.drawable.list_btn_selected_a:R.drawable.list_btn_selected_a_out);
        } else {
            holder.rightCourse = null;
            holder.rightContainer.setVisibility(View.INVISIBLE);
        }

        // course holds the right course when one was bound and the left one otherwise, so the
        // single VIP label follows that course.
        if(course.isVip()){
            holder.vipLabel.setVisibility(View.VISIBLE);
        }else{
            holder.vipLabel.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Looks up every child view once per inflated row and tags each clickable view with the
     * holder, which is how itemClickListener finds the courses bound to the row.
     */
    public void initHolder(View convertView, ViewHolder holder) {
        holder.container = convertView.findViewById(R.id.course_container);
        holder.leftTitle = (TextView)convertView.findViewById(R.id.course_title_left);
        holder.leftViews = (TextView)convertView.findViewById(R.id.course_views_left);
        holder.leftBadge = (ImageView)convertView.findViewById(R.id.course_badge_left);
        holder.leftPic = (ImageView)convertView.findViewById(R.id.course_pic_left);
        holder.leftAction = (ImageView)convertView.findViewById(R.id.select_course_left);
        holder.leftPlayIcon = (ImageView)convertView.findViewById(R.id.play_icon_left);
        holder.leftSelectIcon = (ImageView)convertView.findViewById(R.id.icon_left);
        
        holder.rightContainer = convertView.findViewById(R.id.course_container_right);
        holder.rightTitle = (TextView)convertView.findViewById(R.id.course_title_right);
        holder.rightViews = (TextView)convertView.findViewById(R.id.course_views_right);
        holder.rightBadge = (ImageView)convertView.findViewById(R.id.course_badge_right);
        holder.rightPic = (ImageView)convertView.findViewById(R.id.course_pic_right);
        holder.rightAction = (ImageView)convertView.findViewById(R.id.select_course_right);
        holder.rightPlayIcon = (ImageView)convertView.findViewById(R.id.play_icon_right);
        holder.rightSelectIcon = (ImageView)convertView.findViewById(R.id.icon_right);
        
        holder.leftSelectIcon.setVisibility(View.VISIBLE);
        holder.rightSelectIcon.setVisibility(View.VISIBLE);
        
        holder.leftSelectIcon.setTag(holder);
        holder.rightSelectIcon.setTag(holder);
        
        holder.leftSelectIcon.setOnClickListener(itemClickListener);
        holder.rightSelectIcon.setOnClickListener(itemClickListener);
        
        holder.leftAction.setTag(holder);
        holder.rightAction.setTag(holder);
        holder.leftAction.setOnClickListener(itemClickListener);
        holder.rightAction.setOnClickListener(itemClickListener);
        
        holder.vipLabel = (TextView)convertView.findViewById(R.id.tv_search_mine_item_vip);
    }

    /**
     * Caches a row's views and the two courses currently bound to it; the courses are reassigned
     * on every bind.
     */
    public final class ViewHolder {
        public View container;
        public TextView leftTitle;
        public TextView leftViews;
        public ImageView leftBadge;
        public ImageView leftPic;
        public ImageView leftAction;
        public ImageView leftPlayIcon;
        public ImageView leftSelectIcon;
        public FZHomeWrapper.Course leftCourse;
        public View rightContainer;
        public TextView rightTitle;
        public TextView rightViews;
        public ImageView rightBadge;
        public ImageView rightPic;
        public ImageView rightAction;
        public ImageView rightPlayIcon;
        public ImageView rightSelectIcon;
        public FZHomeWrapper.Course rightCourse;
        private TextView vipLabel;
    }

    @Override
    public List<FZHomeWrapper.Course> loadPage(int act, int from, int len) throws Exception {
        List<FZHomeWrapper.Course> courses = new ArrayList<FZHomeWrapper.Course>();

        if (searchContent != null) {
            // Requests with type "group" at an offset of act * 10, so page 2 starts at 20, and
            // asks for len items.
            FZVideoSearch result = NetInterface.getInstance().searchVideos(searchContent, "group", act * 10, len);

            if (result != null && FZUtils.isNotEmpty(result.course_list)) {
                FZHomeWrapper.Course config = null;
                for (FZVideoSearch.Course course : result.course_list) {
                    config = new FZHomeWrapper.Course();
                    // The numeric id and views are turned into strings because
                    // FZHomeWrapper.Course stores them as text; the click handler parses the id
                    // back.
                    config.id = "" + course.id;
                    config.title = course.title;
                    config.sub_title = course.sub_title;
                    config.pic = course.pic;
                    config.create_time = course.create_time;
                    config.views = "" + course.views;
                    courses.add(config);
                }
            }
        } else if (hotCourse) {
            // The offset is page times page size; for example, act 2 with len 10 asks for items 20
            // to 29.
            List<Course> result = NetInterface.getInstance().getCourseList(act*len, len);
            if(result!=null && result.size()>0){
                FZHomeWrapper.Course course = null;
                for(Course tmp : result){
                    course = new FZHomeWrapper.Course();
                    course.id = tmp.id+"";
                    course.title = tmp.title;
                    // The list's subtitle_zh is what fills sub_title here.
                    course.sub_title = tmp.subtitle_zh;
                    course.pic = tmp.pic;
                    course.create_time = tmp.create_time;
                    course.views = ""+tmp.views;
                    courses.add(course);
                }
            }
        } else {
            return null;
        }
        return courses;
    }

    /**
     * Always 0 in this class, giving every item the same key from getItemKey.
     */
    public int getCourseType(FZHomeWrapper.Course course){
        return 0;
    }
}
