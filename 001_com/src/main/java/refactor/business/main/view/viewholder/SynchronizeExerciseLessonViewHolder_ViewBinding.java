/*
 * Fills and clears the five @BindView fields of SynchronizeExerciseLessonViewHolder. The
 * constructor looks up each id in the source view through findRequiredViewAsType, which throws
 * when a view is absent or of another type. unbind nulls every field and forgets the target, so
 * the holder no longer refers to the row's views.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SynchronizeExerciseLessonViewHolder_ViewBinding implements Unbinder {
  private SynchronizeExerciseLessonViewHolder target;

  public SynchronizeExerciseLessonViewHolder_ViewBinding(SynchronizeExerciseLessonViewHolder target,
      View source) {
    this.target = target;

    target.mLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'mLessonTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mStar'", ImageView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCount'", TextView.class);
    target.mCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'mCountNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SynchronizeExerciseLessonViewHolder target = this.target;
    // Clearing target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLessonTitle = null;
    target.mDescription = null;
    target.mStar = null;
    target.mCount = null;
    target.mCountNum = null;
  }
}
