/*
 * Binds FillSentenceTestVH's chip FlowLayout, sentence TextView and complete button by id, and
 * clears them on unbind.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

import org.apmem.tools.layouts.FlowLayout;

public class FillSentenceTestVH_ViewBinding implements Unbinder {
  private FillSentenceTestVH target;

  @UiThread
  public FillSentenceTestVH_ViewBinding(FillSentenceTestVH target, View source) {
    this.target = target;

    // The view must really be a FlowLayout, since the chip code adds children with
    // FlowLayout.LayoutParams.
    target.mLayoutWord = Utils.findRequiredViewAsType(source, R.id.layout_word, "field 'mLayoutWord'", FlowLayout.class);
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillSentenceTestVH target = this.target;
    // A second unbind throws; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutWord = null;
    target.mTvSentence = null;
    target.mTvComplete = null;
  }
}
