/*
 * Fills one lesson row. bindData casts the item to a LessonEntity and sets the title and
 * description. It shows progress as the star count followed by a slash and the number of lesson
 * parts, so 2 stars over 3 parts shows 2 and /3. The @BindView fields are filled by the matching
 * _ViewBinding class.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.common.baseUi.FZBaseViewHolder;

public class SynchronizeExerciseLessonViewHolder extends FZBaseViewHolder {
    @BindView(R.id.tv_lesson_title)TextView mLessonTitle;
    @BindView(R.id.tv_description)TextView mDescription;
    @BindView(R.id.iv_star)ImageView mStar;
    @BindView(R.id.tv_count)TextView mCount;
    @BindView(R.id.tv_count_num)TextView mCountNum;

    @Override
    public void bindData(Object o, int pos) {
        bindLesson((LessonUnitListEntity.ListEntity.LessonEntity) o,pos);
    }



    public void bindLesson(LessonUnitListEntity.ListEntity.LessonEntity lesson, int pos){
        mLessonTitle.setText(lesson.getLessonTitle());
        mDescription.setText(lesson.getDescription());
        mCount.setText(String.valueOf(lesson.getLessonStar()));
        // getLessonParts() must be non-null, since its size is read directly.
        mCountNum.setText("/"+String.valueOf(lesson.getLessonParts().size()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_synchronize_exercise_lesson;
    }
}
