/*
 * Renders one day card from an FZDayInfo: cover, title, a day label, lock dimming, star count and
 * one of three badges. The courseId chooses which last-learned day id is read from LightLessonSp,
 * and showAlias chooses between the alias and a "Day NN" label. Holders are recycled, so every
 * bind sets each alpha and visibility again rather than relying on earlier state. Badge rules run
 * in a fixed order: finish_time sets the success badge, is_today then replaces it with the new
 * badge, and a match with the last-learned id finally replaces both with the last-study badge.
 */
package com.fz.module.lightlesson.lessonMain.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity.FZDayInfo;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonMainDayVH extends BaseViewHolder {
    private ImageView lockIcon;
    private ImageView coverImage;
    private TextView contentText;
    private ImageView star1, star2, star3;
    private TextView dayMarkText;
    private LinearLayout lastStudyLayout, newTodayLayout, successLayout;
    private boolean showAlias;
    private String courseId;

    /**
     * One options object per holder is reused and only its URL changes on each bind.
     */
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();

    public LessonMainDayVH(String courseId, boolean showAlias) {
        this.courseId = courseId;
        this.showAlias = showAlias;
    }

    @Override
    public void initView(View contentView) {
        coverImage = contentView.findViewById(R.id.iv_img_cover);
        contentText = contentView.findViewById(R.id.tv_content);

        dayMarkText = contentView.findViewById(R.id.tv_day_mark);
        star1 = contentView.findViewById(R.id.iv_star_1);
        star2 = contentView.findViewById(R.id.iv_star_2);
        star3 = contentView.findViewById(R.id.iv_star_3);

        lastStudyLayout = contentView.findViewById(R.id.layout_last_study);
        newTodayLayout = contentView.findViewById(R.id.layout_new_today);
        successLayout = contentView.findViewById(R.id.layout_success);
        lockIcon = contentView.findViewById(R.id.iv_lock);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_main_day;
    }

    @Override
    public void bindData(Object item, int position) {
        bindDayInfo((FZDayInfo) item, position);
    }

    public void bindDayInfo(FZDayInfo dayInfo, int position) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.setUrl(dayInfo.cover);
        imageLoader.load(coverImage, loaderOptions);
        contentText.setText(dayInfo.title);

        // Reset here because the code below only sets this layout when a last-learned id is
        // stored.
        lastStudyLayout.setVisibility(View.GONE);

        String day = dayInfo.day;
        // Pads a one-character day: "7" becomes "07", "12" stays as it is, and a null day is left
        // null and shows as "Day null".
        if (day != null && day.length() == 1) {
            day = "0" + day;
        }

        if (showAlias) {
            dayMarkText.setText(dayInfo.alias);
        } else {
            dayMarkText.setText("Day " + day);
        }
        // The badges are hidden here for a locked day, but the finish_time and is_today checks
        // below still run and can show them again.
        if ("1".equals(dayInfo.lock)) {
            contentText.setAlpha(0.2f);
            coverImage.setAlpha(0.2f);

            star1.setAlpha(0.2f);
            star2.setAlpha(0.2f);
            star3.setAlpha(0.2f);

            dayMarkText.setAlpha(0.2f);
            dayMarkText.setBackgroundResource(R.drawable.module_lightlesson_bg_corner_5_orange);
            lockIcon.setVisibility(View.VISIBLE);

            lastStudyLayout.setVisibility(View.GONE);
            newTodayLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
        } else {
            contentText.setAlpha(1f);
            coverImage.setAlpha(1f);

            star1.setAlpha(1f);
            star2.setAlpha(1f);
            star3.setAlpha(1f);

            dayMarkText.setAlpha(1f);
            dayMarkText.setBackgroundResource(R.drawable.module_lightlesson_bg_corner_5_orange);

            lockIcon.setVisibility(View.GONE);
        }

        // Only "0", "1" and "2" select that many stars; any other value, including null or "3",
        // lights all three.
        if ("0".equals(dayInfo.achieve_stars)){
            star1.setSelected(false);
            star2.setSelected(false);
            star3.setSelected(false);
        }else if ("1".equals(dayInfo.achieve_stars)){
            star1.setSelected(true);
            star2.setSelected(false);
            star3.setSelected(false);
        }else if ("2".equals(dayInfo.achieve_stars)){
            star1.setSelected(true);
            star2.setSelected(true);
            star3.setSelected(false);
        }else {
            star1.setSelected(true);
            star2.setSelected(true);
            star3.setSelected(true);
        }

        // finish_time must not be null here because equals is called on it; "0" means not
        // finished.
        if (dayInfo.finish_time.equals("0")){
            successLayout.setVisibility(View.GONE);
        }else {
            successLayout.setVisibility(View.VISIBLE);
        }

        // A day unlocked today shows the new badge in place of the success badge, even if it is
        // finished.
        if ("1".equals(dayInfo.is_today)){
            newTodayLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }else {
            newTodayLayout.setVisibility(View.GONE);
        }

        // The stored value must not be null because equals is called on it, and an empty string
        // means nothing is recorded, so the last-study badge stays hidden from the reset above.
        String lastDay = LightLessonSp.getInstance().getLastTimeLearn(courseId);
        if (!lastDay.equals("")) {
            // The last-learned day shows only the last-study badge, hiding the today and success
            // badges that were set above.
            if (lastDay.equals(dayInfo.id)) {
                if ("1".equals(dayInfo.is_today)){
                    newTodayLayout.setVisibility(View.GONE);
                }
                successLayout.setVisibility(View.GONE);
                lastStudyLayout.setVisibility(View.VISIBLE);
            } else {
                lastStudyLayout.setVisibility(View.GONE);
            }
        }
    }
}
