/*
 * Course-video row for a horizontal layout that reuses the base holder's binding and adds two
 * counters, a word count and a sentence-pattern count, both read from the item's course word info.
 * bindData routes to bindCourseVideo, which runs the base binding before it fills the counters.
 * initView likewise calls the base version first, so the inherited views exist before this class
 * looks up its own two.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import refactor.business.main.model.bean.FZICourseVideo;

public class FZBaseHorCourseVideoVH<T extends FZICourseVideo> extends FZBaseCourseVideoVH<T> {

    private TextView tvWordCount;
    private TextView tvPatternCount;

    @Override
    public int getLayoutId() {
        return R.layout.main_course_hor_video;
    }

    @Override
    public void bindData(T item, int position) {
        bindCourseVideo(item, position);
    }

    @Override
    public void initView(View container) {
        super.initView(container);
        tvWordCount = (TextView) container.findViewById(R.id.tv_word_count);
        tvPatternCount = (TextView) container.findViewById(R.id.tv_pattern_count);
    }

    @Override
    public void bindCourseVideo(T courseVideo, int position) {
        super.bindCourseVideo(courseVideo, position);
        // Without word info, both counters are set to empty text, so a recycled row never shows
        // the previous item's counts.
        if (courseVideo.getCourseWordInfo() != null) {
            // The word count comes from getDesc and the pattern count from getText; for example,
            // desc "12" shows 单词12个.
            tvWordCount.setText(String.format("单词%s个", courseVideo.getCourseWordInfo().getDesc()));
            tvPatternCount.setText(String.format("句型%s个", courseVideo.getCourseWordInfo().getText()));
        } else {
            tvWordCount.setText("");
            tvPatternCount.setText("");
        }
    }

    /**
     * Left empty and without a call to super, so whatever the base holder applies per position is
     * skipped here.
     */
    @Override
    public void applyItemPadding(int position) {
        //ignore
    }

    @Override
    public void updateCoverSize() {

    }

    @Override
    public void adjustTitleLayout(T courseVideo) {

    }
}
