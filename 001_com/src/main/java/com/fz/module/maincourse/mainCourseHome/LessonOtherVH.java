/*
 * Binds the extra entries of the course home list, choosing icon and title from the item's
 * position code; codes 3 and 4 share the report icon, and only 4 takes its title from the item.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonOtherVH<D extends LessonOther> extends BaseViewHolder<D> {

    private ImageView iconView;
    private TextView titleView;

    @Override
    public void initView(View itemView) {

        iconView = itemView.findViewById(R.id.img_icon);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_home_lesson_other;
    }

    @Override
    public void bindData(D data, int i) {
        // Codes other than 1, 3 and 4 set nothing, so a recycled holder keeps the icon and text of
        // the item it showed before.
        switch (data.getPosition()) {
            // suggestion entry
            case 1:
                iconView.setImageResource(R.drawable.icon_suggest);
                titleView.setText(R.string.module_maincourse_suggest);
                break;
            // unit report entry
            case 3:
                iconView.setImageResource(R.drawable.icon_lesson_report);
                titleView.setText(R.string.module_maincourse_unit_report);
                break;
            // other entry showing its own title
            case 4:
                iconView.setImageResource(R.drawable.icon_lesson_report);
                titleView.setText(data.getSubtitle());
                break;
        }
    }
}
