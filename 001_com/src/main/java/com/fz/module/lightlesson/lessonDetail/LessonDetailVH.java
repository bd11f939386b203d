/*
 * Binds one row of the lesson-detail timeline from a LessonDetailItem. The type picks the title
 * and subtitle, the status picks the icon, dimming and lock, and the counts set the progress text.
 * Scored types show their score once complete unless hideScore is set. Views are looked up once in
 * initViews, and bindData resets every view it may change because the holder is reused for other
 * items.
 */
package com.fz.module.lightlesson.lessonDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonDetailVH  extends BaseViewHolder<LessonDetailVH.LessonDetailItem> {

    /**
     * bindData also compares status with the raw number 1 for COMPLETE.
     */
    public static final int LESSON_STATUS_COMPLETE = 1;// 已完成
    public static final int LESSON_STATUS_START = 2; // 开始
    public static final int LESSON_STATUS_NOT_COMPLETE = 3; //未完成
    private TextView titleView;
    private TextView subtitleView;
    private ImageView statusIcon;
    private View topLine;
    private View bottomLine;
    private TextView progressView;
    private TextView scoreView;
    private ImageView starIcon;
    private ImageView lockIcon;
    private ImageView firstStudyIcon;
    /**
     * When true, completed scored rows show neither score nor star.
     */
    private boolean hideScore;

    public LessonDetailVH(boolean hideScore) {
        this.hideScore = hideScore;
    }

    @Override
    public void initViews(View itemView) {
        topLine = itemView.findViewById(R.id.view_line_top);
        bottomLine = itemView.findViewById(R.id.view_line_bottom);
        statusIcon = (ImageView) itemView.findViewById(R.id.img_complete);
        titleView = (TextView) itemView.findViewById(R.id.tv_lesson_title);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_lesson_subtitle);
        progressView = (TextView) itemView.findViewById(R.id.tv_progress);
        lockIcon = (ImageView) itemView.findViewById(R.id.iv_wait_lock);
        scoreView = (TextView) itemView.findViewById(R.id.tv_score);
        starIcon = (ImageView) itemView.findViewById(R.id.img_star);
        firstStudyIcon = (ImageView) itemView.findViewById(R.id.iv_first_study);
    }

    @Override
    public void bindData(LessonDetailItem data, int position) {
        topLine.setVisibility(data.isFirst() ? View.GONE : View.VISIBLE);
        bottomLine.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
        // Reset first because a reused holder may still show the badge or lock from another item.
        firstStudyIcon.setVisibility(View.GONE);
        lockIcon.setVisibility(View.GONE);
        // A type outside 1 to 6 sets no text, so the row keeps the text the reused views last
        // showed.
        switch (data.getType()) {
            case 1:
                titleView.setText(R.string.module_lightlesson_detail_warm_up);
                subtitleView.setText(R.string.module_lightlesson_detail_sub_warm_up);
                // The first-study badge appears on a warm-up row only while the LightLessonSp flag
                // is set, and is marked shown at once, so later binds no longer show it.
                if (LightLessonSp.getInstance().isFirstStudy()) {
                    firstStudyIcon.setVisibility(View.VISIBLE);
                    LightLessonSp.getInstance().markFirstStudyShown();
                }
                break;
            case 2:
                titleView.setText(R.string.module_lightlesson_detail_video);
                subtitleView.setText(R.string.module_lightlesson_detail_sub_video);
                break;
            case 3:
                titleView.setText(R.string.module_lightlesson_detail_explain);
                subtitleView.setText(R.string.module_lightlesson_detail_sub_explain);
                break;
            case 4:
                titleView.setText(R.string.module_lightlesson_detail_exercise);
                subtitleView.setText(R.string.module_lightlesson_detail_sub_exercise);
                break;
            case 5:
                titleView.setText(R.string.module_lightlesson_detail_dub);
                subtitleView.setText(R.string.module_lightlesson_detail_sub_dub);
                break;
            case 6:
                titleView.setText(R.string.module_lightlesson_detail_result);
                subtitleView.setText(R.string.module_lightlesson_detail_sub_result);
                break;
        }
        // Undoes the dimming and score display a previous item may have left on these reused
        // views.
        subtitleView.setAlpha(1);
        titleView.setAlpha(1);
        progressView.setAlpha(1);
        scoreView.setVisibility(View.GONE);
        starIcon.setVisibility(View.GONE);

        switch (data.getStatus()) {
            case LESSON_STATUS_COMPLETE:
                statusIcon.setImageResource(R.drawable.ic_light_lesson_complete);
                // Only explain, exercise and dub rows carry scores. At 80 or above the score is
                // shown in the correct colour with a star; 79 gets the wrong colour and no star.
                if (data.getType() == 3 || data.getType() == 4 || data.getType() == 5) {
                    if (!hideScore) {
                        scoreView.setVisibility(View.VISIBLE);
                        scoreView.setText(String.valueOf(data.getScore()));
                        scoreView.setTextColor(ContextCompat.getColor(mContext, data.getScore() >= 80 ? R.color.module_lightlesson_correct : R.color.module_lightlesson_wrong));
                        starIcon.setVisibility(data.getScore() >= 80 ? View.VISIBLE : View.GONE);
                        lockIcon.setVisibility(View.GONE);
                        firstStudyIcon.setVisibility(View.GONE);
                    }
                }
                break;
            case LESSON_STATUS_START:
                statusIcon.setImageResource(R.drawable.ic_light_lesson_seek_point);
                lockIcon.setVisibility(View.GONE);
                break;
            case LESSON_STATUS_NOT_COMPLETE:
                statusIcon.setImageResource(R.drawable.module_lightlesson_img_not_complete);
                subtitleView.setAlpha(0.3f);
                titleView.setAlpha(0.3f);
                progressView.setAlpha(0.3f);
                lockIcon.setVisibility(View.VISIBLE);
                break;
        }

        // A total of 0 hides progress. A COMPLETE row shows total of total whatever finishedCount
        // holds, for example 10 of 10 even when 3 were recorded.
        if (data.getTotalCount() > 0) {
            progressView.setVisibility(View.VISIBLE);
            if (data.getStatus() == 1) {
                progressView.setText(mContext.getString(R.string.module_lightlesson_lesson_detail_progress, data.getTotalCount(), data.getTotalCount()));
            } else {
                progressView.setText(mContext.getString(R.string.module_lightlesson_lesson_detail_progress, data.getFinishedCount(), data
                        .getTotalCount()));
            }
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_lesson_detail;
    }

    /**
     * Mutable row model; the presenter changes status, score and counts in place after events and
     * then refreshes the list.
     */
    public static class LessonDetailItem {
        private boolean first;
        private boolean last;

        private String id;
        /**
         * 类型 1：热身2：视频 3：讲解 4：练习 5：配音 6：结果（鼓励页）
         */
        private int type;
        private int status; //是否完成 1：完成 2：开始 3：未完成
        // 评分适用于：章节讲解练习配音
        private int score;
        /**
         * Filled from the local database only for explain and exercise rows.
         */
        private int finishedCount;
        /**
         * Set from the server's exercise_count.
         */
        private int totalCount;

        /**
         * first, last, finishedCount and totalCount start at false and 0 until set.
         */
        public LessonDetailItem(String id, int type, int status, int score) {
            this.id = id;
            this.type = type;
            this.status = status;
            this.score = score;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getId() {
            return id;
        }
    }
}
