/*
 * Base for view holders that show one lesson test. It binds their views with ButterKnife and holds
 * the callback, active flag and last-question flag that subclasses read. destroy stops the shared
 * audio player.
 */
package com.fz.module.maincourse.lessonTest;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public abstract class BaseTestVH<D extends LessonTest> extends BaseViewHolder<D> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set from outside through setActive; subclasses decide what being active changes.
   */
  protected boolean active;
  protected TestListener listener;
  /**
   * True for the last question of the list; it picks the finish label over "next question".
   */
  protected boolean lastTest;


  public BaseTestVH(TestListener listener) {
    this.listener = listener;
  }

  public void setLastQuestion(boolean lastQuestion) {
    this.lastTest = lastQuestion;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  @Override
  public void initView(View rootView) {
    if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 11562, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    // Fills this holder's annotated view fields from rootView, so they are null until initView
    // runs.
    ButterKnife.bind(this, rootView);
  }

  public void destroy() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11563, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The player is one shared singleton, so this stops audio started by any holder, not just this
    // one.
    AudioPlayerHelper.getInstance().stop();
  }

}
