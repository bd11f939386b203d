/*
 * Binds each view of the home layout to its LearnPlanHomeActivity field by id and routes clicks on
 * the back, manage and title-left views to onViewClicked. The constructor looks each view up in
 * the given source view; a required lookup that finds no view throws, with a message naming the
 * field or method. Click handling goes through DebouncingOnClickListener, which drops quick
 * repeated taps. The three clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls every bound field and the activity reference, and it may run only once
 * per binding.
 */
package com.fz.module.learn.learnPlan.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fz.module.learn.R;

public class LearnPlanHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks the binding as already released.
   */
  private LearnPlanHomeActivity activity;

  private View imgBackView;

  private View tvManageView;

  private View imgTitleLeftView;

  public LearnPlanHomeActivity_ViewBinding(LearnPlanHomeActivity target, View source) {
    this.activity = target;

    View view;
    // A missing or wrongly typed view fails here, with the text naming the field that could not be
    // filled.
    target.mLayoutAllPlan = Utils.findRequiredViewAsType(source, R.id.layout_all_plan, "field 'mLayoutAllPlan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // Each click is passed on to the activity's shared handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'mTvManage' and method 'onViewClicked'");
    target.mTvManage = Utils.castView(view, R.id.tv_manage, "field 'mTvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutHasPlan = Utils.findRequiredViewAsType(source, R.id.layout_has_plan, "field 'mLayoutHasPlan'", LinearLayout.class);
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", FrameLayout.class);
    target.mLayoutToolbar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'mLayoutToolbar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // This view has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onViewClicked'");
    imgTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LearnPlanHomeActivity target = this.activity;
    // A second unbind call throws because the activity reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mLayoutAllPlan = null;
    target.mImgBack = null;
    target.mTabs = null;
    target.mTvManage = null;
    target.mViewPager = null;
    target.mLayoutHasPlan = null;
    target.mLayoutRoot = null;
    target.mLayoutToolbar = null;
    target.mTvTitle = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    imgTitleLeftView.setOnClickListener(null);
    imgTitleLeftView = null;
  }
}
