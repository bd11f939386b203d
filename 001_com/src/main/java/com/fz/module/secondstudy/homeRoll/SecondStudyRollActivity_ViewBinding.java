/*
 * Binds the roll activity's vertical pager field to its view by id and later clears it. The
 * constructor needs the content view already set, and unbind may run only once.
 */
package com.fz.module.secondstudy.homeRoll;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.secondstudy.R;
import com.fz.module.secondstudy.common.ui.VerticalViewPager;

public class SecondStudyRollActivity_ViewBinding implements Unbinder {
  private SecondStudyRollActivity activity;

  public SecondStudyRollActivity_ViewBinding(SecondStudyRollActivity target, View source) {
    this.activity = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    SecondStudyRollActivity target = this.activity;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewPager = null;
  }
}
