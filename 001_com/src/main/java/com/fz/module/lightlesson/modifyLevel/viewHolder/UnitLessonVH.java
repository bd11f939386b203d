/*
 * Draws one day row inside a unit list: class name, title, a three-star rating, a lock icon and a
 * divider. The row receives the whole day list at construction so it can hide the divider on the
 * last entry. initView must run before bindDay, because it caches the layout's original text
 * colors, and unlocked rows are restored to those colors.
 */
package com.fz.module.lightlesson.modifyLevel.viewHolder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class UnitLessonVH extends BaseViewHolder {

    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout starLayout;
    private ImageView star1View;
    private ImageView star2View;
    private ImageView star3View;
    private ImageView lockIcon;
    private View lineView;
    private ColorStateList titleColors;
    private ColorStateList descriptionColors;

    /**
     * This is the same list the parent adapter holds. Only its size is read here, to find the last
     * position.
     */
    private List<LevelLessonEntity.DayInfoEntity> days;

    public UnitLessonVH(List<LevelLessonEntity.DayInfoEntity> days) {
        this.days = days;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_unit_single;
    }

    @Override
    public void initView(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        lockIcon = (ImageView) rootView.findViewById(R.id.iv_right);
        descriptionView = (TextView) rootView.findViewById(R.id.description);
        starLayout = (LinearLayout) rootView.findViewById(R.id.layout_star);
        star1View = (ImageView) rootView.findViewById(R.id.iv_star_1);
        star2View = (ImageView) rootView.findViewById(R.id.iv_star_2);
        star3View = (ImageView) rootView.findViewById(R.id.iv_star_3);
        lineView = rootView.findViewById(R.id.view_line);
        // Captured once from the freshly inflated views, before any bind can change them, so both
        // fields keep the layout's default color state lists.
        titleColors = titleView.getTextColors();
        descriptionColors = descriptionView.getTextColors();
    }

    @Override
    public void bindData(Object item, int position) {
        bindDay((LevelLessonEntity.DayInfoEntity) item, position);
    }

    public void bindDay(LevelLessonEntity.DayInfoEntity day, int position) {
        titleView.setText(day.class_name);
        descriptionView.setText(day.title);
        // Reset on every bind so a recycled row does not keep the previous day's lock icon. The
        // lock branch below sets its final visibility.
        lockIcon.setVisibility(View.GONE);
        starLayout.setVisibility(View.GONE);

        //最后一个不显示
        lineView.setVisibility(position == days.size() - 1 ? View.GONE : View.VISIBLE);
        // achieve_stars is a string. "0", "1" and "2" select that many stars in order. Any other
        // value, including null or "3", falls through to the last branch and selects all three.
        // Example: "2" selects star1 and star2 and leaves star3 unselected.
        if ("0".equals(day.achieve_stars)) {
            star1View.setSelected(false);
            star2View.setSelected(false);
            star3View.setSelected(false);
        } else if ("1".equals(day.achieve_stars)) {
            star1View.setSelected(true);
            star2View.setSelected(false);
            star3View.setSelected(false);
        } else if ("2".equals(day.achieve_stars)) {
            star1View.setSelected(true);
            star2View.setSelected(true);
            star3View.setSelected(false);
        } else {
            star1View.setSelected(true);
            star2View.setSelected(true);
            star3View.setSelected(true);
        }
        // The grey text color is set only for locked rows. Unlocked rows get the layout colors
        // back, so a recycled row does not keep grey text.
        if (day.getIsLock()) {
            // Only locked days show the lock icon.
            lockIcon.setVisibility(View.VISIBLE);
            lockIcon.setBackgroundResource(R.mipmap.ic_lightlesson_wait_lock);
            titleView.setTextColor(0xff6d7278);
            descriptionView.setTextColor(0xff6d7278);
        } else {
            // INVISIBLE keeps the icon's space in the row, unlike the GONE set at the start of the
            // bind.
            lockIcon.setVisibility(View.INVISIBLE);
            // Restores the whole cached ColorStateList rather than a single color, so any
            // state-based colors from the layout keep working.
            titleView.setTextColor(titleColors);
            descriptionView.setTextColor(descriptionColors);
        }
    }
}
