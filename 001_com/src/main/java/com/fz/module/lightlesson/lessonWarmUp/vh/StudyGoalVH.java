/*
 * Row holder for one study goal line: initView finds the text view once, and bindData copies the
 * goal's content into it. StudyGoal is a plain holder of that one string.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class StudyGoalVH extends BaseViewHolder<StudyGoalVH.StudyGoal> {

    private TextView contentText;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_study_goal;
    }

    @Override
    public void initView(View contentView) {
        contentText = contentView.findViewById(R.id.tv_content);
    }

    @Override
    public void bindData(StudyGoal item, int position) {
        // Set on every bind, so a recycled row never keeps earlier text.
        contentText.setText(item.getContent());
    }

    public static class StudyGoal {
        private String content;

        public StudyGoal(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
