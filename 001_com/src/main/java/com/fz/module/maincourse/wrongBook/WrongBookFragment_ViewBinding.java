/*
 * Binds a WrongBookFragment to the views found under a given root view. The constructor looks up
 * each required view by id and stores it in the fragment's fields, and it routes clicks on five of
 * those views to the fragment's onViewClicked. The binding keeps its own references to the five
 * clickable views so unbind can later detach their listeners. unbind clears the fragment's fields
 * and works once per binding: a second call finds target already null and throws.
 */
package com.fz.module.maincourse.wrongBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class WrongBookFragment_ViewBinding implements Unbinder {
  private WrongBookFragment target;

  /**
   * Held apart from the fragment field so unbind can still reach the view and remove its listener
   * after that field has been nulled.
   */
  private View viewImgBack;

  private View viewImgAudio;

  private View viewImgNext;

  private View viewLayoutWrongDetail;

  private View viewLayoutWrongQuestionDetailRoot;

  @UiThread
  public WrongBookFragment_ViewBinding(final WrongBookFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped, then cast with
    // castView, which reports the field name if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops rapid repeated clicks; passing v lets the single shared
    // onViewClicked receive whichever view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio, "field 'mImgAudio' and method 'onViewClicked'");
    target.mImgAudio = Utils.castView(view, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    viewImgAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_wrong_detail, "field 'mLayoutWrongDetail' and method 'onViewClicked'");
    // No cast is made here, because this field takes a plain View and so accepts any view type
    // with this id.
    target.mLayoutWrongDetail = view;
    viewLayoutWrongDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWrongQuestionFrom = Utils.findRequiredViewAsType(source, R.id.tv_wrong_question_from, "field 'mTvWrongQuestionFrom'", TextView.class);
    target.mTvWrongQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_wrong_question_type, "field 'mTvWrongQuestionType'", TextView.class);
    target.mTvKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_points, "field 'mTvKnowledgePoints'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    target.mLayoutWrongQuestionDetail = Utils.findRequiredViewAsType(source, R.id.layout_wrong_question_detail, "field 'mLayoutWrongQuestionDetail'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_wrong_question_detail_root, "field 'mLayoutWrongQuestionDetailRoot' and method 'onViewClicked'");
    target.mLayoutWrongQuestionDetailRoot = view;
    viewLayoutWrongQuestionDetailRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing anything makes a repeated
    // unbind fail at once on the null check.
    WrongBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCount = null;
    target.mImgBack = null;
    target.mImgAudio = null;
    target.mLayoutToolbar = null;
    target.mImgNext = null;
    target.mLayoutRoot = null;
    target.mLayoutWrongDetail = null;
    target.mTvWrongQuestionFrom = null;
    target.mTvWrongQuestionType = null;
    target.mTvKnowledgePoints = null;
    target.mTvTranslate = null;
    target.mLayoutWrongQuestionDetail = null;
    target.mLayoutWrongQuestionDetailRoot = null;

    // Each listener is removed because the anonymous handlers capture target and would keep
    // calling it after unbinding.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgAudio.setOnClickListener(null);
    viewImgAudio = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
    viewLayoutWrongDetail.setOnClickListener(null);
    viewLayoutWrongDetail = null;
    viewLayoutWrongQuestionDetailRoot.setOnClickListener(null);
    viewLayoutWrongQuestionDetailRoot = null;
  }
}
