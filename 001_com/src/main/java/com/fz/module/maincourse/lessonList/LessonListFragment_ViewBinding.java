/*
 * Connects LessonListFragment's view fields to its layout and wires the back arrow to
 * onViewClicked; unbind undoes both. The constructor fills mTvCourseTitle, mSrvLesson and mImgBg
 * from the source view and fails if any required view is missing. unbind clears the target
 * reference first, so a second call throws IllegalStateException rather than clearing the fields
 * twice.
 */
package com.fz.module.maincourse.lessonList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonListFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private LessonListFragment target;

  private View imgBackView;

  public LessonListFragment_ViewBinding(final LessonListFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mSrvLesson = Utils.findRequiredViewAsType(source, R.id.srv_lesson, "field 'mSrvLesson'", SwipeRefreshRecyclerView.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession. Each click it accepts
    // calls onViewClicked, unless the patch proxy handles it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if(!PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,11525,new Class[]{View.class},Void.TYPE).isSupported)
          target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,11524,new Class[0],Void.TYPE).isSupported) return;
    LessonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTitle = null;
    target.mSrvLesson = null;
    target.mImgBg = null;

    // Removing the listener drops the click callback's reference to the fragment, which it holds
    // as target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
