/*
 * Binds one LessonHomeLesson, or any subclass chosen through D, to a lesson row of the home list.
 * initView looks up the views by id once and keeps them in fields. bindData then sets the number
 * and title, loads the cover through ImageLoader, tints the three stars by the earned count and
 * shows or hides the lock group. initView must run before bindData, because bindData uses the
 * fields that initView fills.
 */
package com.fz.module.lightlesson.lessonHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 课程列表中的一节课: cover, lesson number, title, earned stars and the lock mark.
 */
public class LessonHomeLessonVH<D extends LessonHomeLesson> extends BaseViewHolder<D> {
    private ImageView coverImage;
    private TextView lessonNumberText;
    private TextView titleText;
    /**
     * Three slots, one for each star view found in initView; the tint loop in bindData walks
     * exactly this length.
     */
    private ImageView[] starImages = new ImageView[3];
    private Group lockGroup;

    @Override
    public void initView(View view) {
        coverImage = view.findViewById(R.id.img_course_cover);
        lessonNumberText = view.findViewById(R.id.tv_lesson_number);
        titleText = view.findViewById(R.id.tv_course_title);
        starImages[0] = view.findViewById(R.id.img_star_1);
        starImages[1] = view.findViewById(R.id.img_star_2);
        starImages[2] = view.findViewById(R.id.img_star_3);
        lockGroup = view.findViewById(R.id.group_lock);
    }

    @Override
    public void bindData(D data, int position) {
        lessonNumberText.setText(data.getLessonNumber());
        titleText.setText(data.getTitle());
        LoaderOptions options = new LoaderOptions();
        options.setUrl(data.getImageUrl());
        // The 5dp radius is converted to pixels for this context, and the list after it applies
        // center crop before rounding.
        options.setRoundRadius(FZUtils.dpToPx(context, 5));
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        ImageLoader.getInstance().load(coverImage, options);
        // Stars beyond the earned count are greyed out.
        for (int i = 0; i < starImages.length; i++) {
            // With 2 stars, indices 0 and 1 are cleared and index 2 is greyed; 0 stars greys all
            // three, and 3 or more clears all three. The clear branch matters because a reused row
            // would otherwise keep the grey of an earlier lesson.
            if (i >= data.getStars()) {
                starImages[i].setColorFilter(ContextCompat.getColor(context, R.color.c8));
            } else {
                starImages[i].clearColorFilter();
            }
        }
        // Set both ways so a row that last showed a locked lesson does not stay locked.
        lockGroup.setVisibility(data.isLocked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_lesson_home;
    }
}
