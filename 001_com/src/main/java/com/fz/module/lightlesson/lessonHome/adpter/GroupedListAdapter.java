/*
 * Builds a grouped RecyclerView list in which each GroupEntity supplies a header and a list of
 * child items. Every group gets a header, and its view type, decided from the group's header text,
 * picks either a full-width image banner loaded from the group's imageUrl or a plain text title.
 * Children all share one layout and are bound by their runtime class: two fixed entries with local
 * artwork, and a general lesson entry with a remote cover, title, number and a relative date
 * label. Star ratings are drawn by first filling the shared starViews array with the holder's
 * three star images and then tinting them in updateStars.
 */
package com.fz.module.lightlesson.lessonHome.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonHome.LessonHomeLesson;
import com.fz.module.lightlesson.lessonHome.data.GroupEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Declared abstract, so it is only created through a subclass.
 */
public abstract class GroupedListAdapter extends GroupedRecyclerViewAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected List<GroupEntity> groups;
    /**
     * Scratch slots for the three star ImageViews of the child being bound; they are overwritten
     * on every child bind and only describe that one holder until the next bind.
     */
    private ImageView[] starViews = new ImageView[3];

    public GroupedListAdapter(Context context, List<GroupEntity> groups) {
        super(context);
        // Keeps the caller's list itself rather than a copy, so changes the caller makes to it are
        // seen by later count and bind calls.
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // When PatchProxy.proxy reports the call as supported, its result is returned in place of
        // the body; the same guard opens most methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10209, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null groups list counts as zero groups.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group reports a header, so the header view type alone decides between banner and
        // title for each group.
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 10210, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ArrayList<Object> items = groups.get(groupPosition).getItems();
        // A null items list counts as zero children.
        return items != null ? items.size() : 0;
    }

    /**
     * Header view type of a group: 3 for a "format" group, 4 otherwise.
     */
    @Override
    public int getHeaderViewType(int groupPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(groupPosition)}, this, changeQuickRedirect, false, 10213, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return "format".equals(groups.get(groupPosition).getHeader()) ? 3 : 4;
    }

    @Override
    public int getChildLayout(int viewType) {
        // All children use one layout whatever their item class; onBindChildViewHolder fills it
        // differently per class.
        return R.layout.module_lightlesson_item_lesson_home;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        // Type 3, the "format" group, gets the banner layout; any other value gets the text header
        // layout.
        return viewType == 3 ? R.layout.module_lightlesson_item_lesson_format : R.layout.module_lightlesson_adapter_header;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(groupPosition)}, this, changeQuickRedirect, false, 10214, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GroupEntity data = groups.get(groupPosition);
        if (getHeaderViewType(groupPosition) == 3) {
            // Width is the screen width minus 15dp of margin on each side. The height keeps a
            // 690:194 aspect, so a width of 690 gives a height of 194.
            int width = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 15) * 2;
            // Integer math truncates: a width of 1000 gives 1000 * 194 / 690 = 281.
            int height = width * 194 / 690;
            ImageView imageView = holder.get(R.id.formal_class);
            imageView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);

            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setPlaceholderResId(R.drawable.module_lightlesson_bg_corner_5_c7);
            options.setErrorResId(R.drawable.module_lightlesson_bg_corner_5_c7);
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            // Corners are rounded by 10dp after center-cropping; Objects.requireNonNull throws
            // NullPointerException if mContext is null.
            options.setRoundRadius(FZUtils.dpToPx(Objects.requireNonNull(mContext), 10));
            options.setUrl(data.getImageUrl());
            loader.load(imageView, options);

        } else {
            holder.setText(R.id.tv_header, data.getHeader());
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 10216, new Class[]{BaseViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items are untyped Objects, so the branches below choose the binding by instanceof; an
        // object of any other class binds nothing and leaves the holder's views as they were.
        Object entity = groups.get(groupPosition).getItems().get(childPosition);
        ImageView imgStar0 = holder.get(R.id.img_star_1);
        ImageView imgStar1 = holder.get(R.id.img_star_2);
        ImageView imgStar2 = holder.get(R.id.img_star_3);
        // The holder's three stars are stored before any branch runs, because updateStars in each
        // branch tints whatever starViews holds at that moment.
        starViews[0] = imgStar0;
        starViews[1] = imgStar1;
        starViews[2] = imgStar2;

        if (entity instanceof LessonHomeLesson.LessonHomeIntroduce) {
            LessonHomeLesson.LessonHomeIntroduce entity1 = (LessonHomeLesson.LessonHomeIntroduce) entity;
            // tv_today_course visibility is set in every branch because a recycled holder may last
            // have shown a different kind of item.
            holder.get(R.id.tv_today_course).setVisibility(View.INVISIBLE);
            ((ImageView) holder.get(R.id.img_course_cover)).setImageResource(R.drawable.img_light_lesson_course_introduce);
            // Fixed entries take their cover, title and tag from resources; only the star count
            // and locked state come from the item.
            holder.setText(R.id.tv_course_title, R.string.module_lightlesson_course_introduce_title);
            holder.setText(R.id.tv_lesson_number, R.string.module_lightlesson_course_introduce);
            updateStars(entity1.getStars());
            holder.setVisible(R.id.group_lock, entity1.isLocked() ? View.VISIBLE : View.GONE);
        } else if (entity instanceof LessonHomeLesson.LessonAddTeacher) {
            LessonHomeLesson.LessonAddTeacher entity1 = (LessonHomeLesson.LessonAddTeacher) entity;
            holder.get(R.id.tv_today_course).setVisibility(View.INVISIBLE);
            ((ImageView) holder.get(R.id.img_course_cover)).setImageResource(R.drawable.module_lightlesson_bg_add_teacher);
            holder.setText(R.id.tv_course_title, R.string.module_lightlesson_course_add_teacher);
            holder.setText(R.id.tv_lesson_number, R.string.module_lightlesson_tag_add_taercher);
            updateStars(entity1.getStars());
            holder.setVisible(R.id.group_lock, entity1.isLocked() ? View.VISIBLE : View.GONE);
        } else if (entity instanceof LessonHomeLesson) {
            LessonHomeLesson entity1 = (LessonHomeLesson) entity;
            holder.setText(R.id.tv_lesson_number, entity1.getLessonNumber());
            holder.setText(R.id.tv_course_title, entity1.getTitle());
            holder.setVisible(R.id.tv_today_course, View.VISIBLE);
            // formatDate turns the lesson time into a relative label; a time of 0 gives an empty
            // label.
            holder.setText(R.id.tv_today_course, formatDate(entity1.getTime()));
            ImageView imageView = holder.get(R.id.img_course_cover);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(entity1.getImageUrl());
            options.setRoundRadius(FZUtils.dpToPx(mContext, 5));
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            loader.load(imageView, options);
            updateStars(entity1.getStars());
            holder.setVisible(R.id.group_lock, entity1.isLocked() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tints stars at index size and above with color c8 and clears the tint on lower ones; for
     * size 2, stars 0 and 1 keep their own color and star 2 is tinted. A size of 0 or less tints
     * all three, and 3 or more tints none.
     */
    private void updateStars(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 10217, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < starViews.length; i++) {
            if (i >= size) {
                starViews[i].setColorFilter(ContextCompat.getColor(mContext, R.color.c8));
            } else {
                starViews[i].clearColorFilter();
            }
        }
    }

    /**
     * Returns "" for 0, the today, tomorrow or yesterday string when the day of year equals
     * today's or is one away, and otherwise "MM-dd" followed by a weekday name.
     */
    private String formatDate(long t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(t)}, this, changeQuickRedirect, false, 10218, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (t == 0) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(t);
        // Both day numbers come from the same Calendar, so they share a time zone; only the day of
        // year is compared, not the year.
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.setTimeInMillis(System.currentTimeMillis());
        int curDay = calendar.get(Calendar.DAY_OF_YEAR);
        if (day == curDay) {
            return mContext.getString(R.string.module_lightlesson_today_course);
        } else if (day - curDay == 1) {
            return mContext.getString(R.string.module_lightlesson_tomorrow_course);
        } else if (day - curDay == -1) {
            return mContext.getString(R.string.module_lightlesson_yesterday_course);
        } else {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the weeks array from
            // 0 for Sunday; the result is the date, one space, then that entry.
            return sdf.format(new Date(t)) + ' ' + mContext.getResources().getStringArray(R.array.module_lightlesson_weeks)[weekDay - 1];
        }
    }
}
