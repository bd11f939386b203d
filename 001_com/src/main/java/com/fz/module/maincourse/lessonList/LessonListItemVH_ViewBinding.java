/*
 * Connects a LessonListItemVH to its item layout through ButterKnife. The constructor looks up
 * each bound view by id in the given source view and stores it in the holder's matching field, and
 * unbind drops those references again. One instance serves one holder for a single bind and unbind
 * cycle.
 */
package com.fz.module.maincourse.lessonList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class LessonListItemVH_ViewBinding implements Unbinder {
  private LessonListItemVH target;
  
  public LessonListItemVH_ViewBinding(LessonListItemVH target, View source) {
    this.target = target;
    
    // findRequiredViewAsType fails if no view has this id or the view is not of the stated class,
    // and it names the field in its message.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mImgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'mImgTest'", ImageView.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }
  
  @Override
  public void unbind() {
    LessonListItemVH target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mImgCover = null;
    target.mImgTest = null;
    target.mImgPlay = null;
    target.mTvCourseTitle = null;
    target.mLayoutContent = null;
    target.mImgLock = null;
    target.mTvTag = null;
  }
}
