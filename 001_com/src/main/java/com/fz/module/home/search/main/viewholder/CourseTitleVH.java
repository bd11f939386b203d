/*
 * Shows a course title in one TextView and colors the part that matches the search keyword given
 * at construction; bindData builds a SpannableStringBuilder from the title, adds a color span over
 * the match and sets the result.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.home.search.main.CourseTitle;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CourseTitleVH extends BaseViewHolder<CourseTitle> {

    @BindView(R.layout.fz_activity_fzcode_enter)
    TextView mTvTitle;

    private String keyword;

    /**
     * The keyword may be null, in which case titles are shown without any coloring.
     */
    public CourseTitleVH(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void a(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(CourseTitle t, int position) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(t.getTitle());
        if (keyword != null) {
            // Highlight the first case-insensitive match of the keyword
            String postStr = t.getTitle().toLowerCase();
            // For title "Hello World" and keyword "wor", the lowered title "hello world" gives
            // findPos 6, so the span covers indexes 6 to 9, the text "Wor", and the title keeps
            // its original casing.
            int findPos = postStr.indexOf(keyword.toLowerCase());
            if (findPos >= 0) {
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.fz.module.home.R.color.c1)),
                        findPos, findPos + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTvTitle.setText(ssb);
    }

    @Override
    public int f() {
        return com.fz.module.home.R.layout.module_home_item_course_title;
    }
}
