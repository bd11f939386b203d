/*
 * Binds a course unit row: the background follows the selected flag, the label shows the unit
 * title, and progress drives both a bar and a percentage label that is pushed along the bar to sit
 * near its end.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeUnitVH<D extends HomeUnit> extends BaseViewHolder<D> {

    private TextView unitView;
    private TextView progressView;
    private ProgressBar progressBar;
    private View bgView;

    @Override
    public void initView(View itemView) {
        unitView = itemView.findViewById(R.id.tv_unit);
        progressBar = itemView.findViewById(R.id.pb_progress);
        progressView = itemView.findViewById(R.id.tv_progress);
        bgView = itemView.findViewById(R.id.view_bg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_home_unit;
    }

    @Override
    public void bindData(D data, int i) {
        bgView.setSelected(data.isSelected());
        unitView.setText(data.getTitle());
        // The label always shows the real progress, even when the bar below uses a raised value.
        progressView.setText(context.getString(R.string.module_maincourse_d_percent, data.getProgress()));
        int progress = data.getProgress();
        if (progress > 0){
            // Any progress above zero is raised to at least 20, so 5 draws the bar and places the
            // label as 20 while the text still reads 5.
            progress = Math.max(progress, 20);
            progressBar.setProgress(progress);
            double screenHeight = FZUtils.getScreenWidth(context);
            // The bar width is taken as 22.4% of screen width, so one percent is 0.224% of it.
            // For example, a width of 2000 px gives 4.48 px per percent. At 50% that is 224 px of
            // left padding, minus 28dp.
            double playViewHeight = screenHeight * 0.224;
            playViewHeight = 0.01 * playViewHeight;
            progressView.setPadding((int) (playViewHeight * progress) - FZUtils.dpToPx(context, 28), 0, 0, 0);
            progressView.setTextColor(Color.WHITE);
        }else {
            // Zero or negative progress empties the bar and parks the label at a fixed 10dp from
            // the left in a fixed color instead of white.
            progressBar.setProgress(0);
            progressView.setTextColor(Color.parseColor("#FF25DFA6"));
            progressView.setPadding(FZUtils.dpToPx(context, 10), 0, 0, 0);
        }
    }
}
