/*
 * Binds FillSentenceTestVH2's seven views by id and clears them all on unbind. These are the three
 * sentence, chip and complete-button views that FillSentenceTestVH also uses, plus a scroll view
 * and an answer area. Every lookup is required and typed, so a missing id or a wrong view class
 * fails at bind time.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

import org.apmem.tools.layouts.FlowLayout;

public class FillSentenceTestVH2_ViewBinding implements Unbinder {
  private FillSentenceTestVH2 target;

  @UiThread
  public FillSentenceTestVH2_ViewBinding(FillSentenceTestVH2 target, View source) {
    this.target = target;

    target.mLayoutWord = Utils.findRequiredViewAsType(source, R.id.layout_word, "field 'mLayoutWord'", FlowLayout.class);
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    // These four fields, a ScrollView, a RelativeLayout and two TextViews, are what this holder
    // binds beyond the three shared views.
    target.mWordScroll = Utils.findRequiredViewAsType(source, R.id.wordScroll, "field 'mWordScroll'", ScrollView.class);
    target.mLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.layoutAnswer, "field 'mLayoutAnswer'", RelativeLayout.class);
    target.mTvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'mTvUserAnswer'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'mTvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillSentenceTestVH2 target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutWord = null;
    target.mTvSentence = null;
    target.mTvComplete = null;
    target.mWordScroll = null;
    target.mLayoutAnswer = null;
    target.mTvUserAnswer = null;
    target.mTvAnswer = null;
  }
}
