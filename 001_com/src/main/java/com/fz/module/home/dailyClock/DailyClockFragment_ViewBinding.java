/*
 * Connects a DailyClockFragment to its inflated layout. The constructor looks up every required
 * view by id, casts it to the type of the matching fragment field and assigns it. For eight of
 * those views it also installs a click listener that forwards to the fragment's single
 * onViewClicked(View) method. Those eight views are kept in private fields so that unbind() can
 * remove their listeners after clearing every fragment field. The constructor must run on the UI
 * thread once the layout exists, and unbind() may be called only once per instance.
 */
package com.fz.module.home.dailyClock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class DailyClockFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind() sets this to null, which also marks the binding as
   * cleared so that a second unbind() throws.
   */
  private DailyClockFragment target;

  /**
   * Each view* field holds a view that received a click listener, so unbind() can still detach it
   * after the fragment's own field has been nulled.
   */
  private View viewTextCanSignNum;

  private View viewLayoutSignDetail;

  private View viewTvRank;

  private View viewTvShare;

  private View viewTvSeeMoreSignIn;

  private View viewTvSeeMoreTreasureBox;

  private View viewImgBack;

  private View viewBtnSign;

  @UiThread
  public DailyClockFragment_ViewBinding(final DailyClockFragment target, View source) {
    this.target = target;

    View view;
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    // findRequiredView followed by castView is used where the same view also needs a listener.
    // castView throws IllegalStateException if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.textCanSignNums, "field 'mTextCanSignNum' and method 'onViewClicked'");
    target.mTextCanSignNum = Utils.castView(view, R.id.textCanSignNums, "field 'mTextCanSignNum'", TextView.class);
    viewTextCanSignNum = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // been processed, then forwards to onViewClicked. Every clickable view shares that one
    // handler, so the fragment can tell them apart only by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sign_detail, "field 'mLayoutSignDetail' and method 'onViewClicked'");
    target.mLayoutSignDetail = Utils.castView(view, R.id.layout_sign_detail, "field 'mLayoutSignDetail'", TextView.class);
    viewLayoutSignDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpDayBig = Utils.findRequiredViewAsType(source, R.id.vp_day_big, "field 'mVpDayBig'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rank, "field 'mTvRank' and method 'onViewClicked'");
    target.mTvRank = Utils.castView(view, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    viewTvRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSignInCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_count, "field 'mTvSignInCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_sign_in, "field 'mTvSeeMoreSignIn' and method 'onViewClicked'");
    target.mTvSeeMoreSignIn = Utils.castView(view, R.id.tv_see_more_sign_in, "field 'mTvSeeMoreSignIn'", TextView.class);
    viewTvSeeMoreSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'mRvPerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more_treasure_box, "field 'mTvSeeMoreTreasureBox' and method 'onViewClicked'");
    target.mTvSeeMoreTreasureBox = Utils.castView(view, R.id.tv_see_more_treasure_box, "field 'mTvSeeMoreTreasureBox'", TextView.class);
    viewTvSeeMoreTreasureBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvTreasureBox = Utils.findRequiredViewAsType(source, R.id.rv_treasure_box, "field 'mRvTreasureBox'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwitchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'mSwitchNotify'", SwitchCompat.class);
    // mViewLine and mLayoutClockRoot are taken as plain View, so no type check is made for them.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvAggregateDay = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_day, "field 'mTvAggregateDay'", TextView.class);
    target.mTvContinueDay = Utils.findRequiredViewAsType(source, R.id.tv_continue_day, "field 'mTvContinueDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'mBtnSign' and method 'onViewClicked'");
    target.mBtnSign = Utils.castView(view, R.id.btnSign, "field 'mBtnSign'", TextView.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutClockRoot = Utils.findRequiredView(source, R.id.layout_clock_root, "field 'mLayoutClockRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyClockFragment target = this.target;
    // Guards against a second call: target is nulled right after this check, so the next call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference on the fragment so it no longer points into the old view
    // hierarchy; any later read of these fields sees null.
    target.mImgCover = null;
    target.mTextCanSignNum = null;
    target.mLayoutSignDetail = null;
    target.mVpDayBig = null;
    target.mTvRank = null;
    target.mTvShare = null;
    target.mTvSignInCount = null;
    target.mTvSeeMoreSignIn = null;
    target.mRvPerson = null;
    target.mTvSeeMoreTreasureBox = null;
    target.mRvTreasureBox = null;
    target.mScrollView = null;
    target.mImgBack = null;
    target.mSwitchNotify = null;
    target.mViewLine = null;
    target.mLayoutToolbar = null;
    target.mTvAggregateDay = null;
    target.mTvContinueDay = null;
    target.mBtnSign = null;
    target.mLayoutClockRoot = null;

    // Listeners are removed through the saved view* fields because the fragment fields were
    // already nulled above. Each anonymous listener captured the fragment, so leaving it attached
    // would keep the fragment reachable from the view.
    viewTextCanSignNum.setOnClickListener(null);
    viewTextCanSignNum = null;
    viewLayoutSignDetail.setOnClickListener(null);
    viewLayoutSignDetail = null;
    viewTvRank.setOnClickListener(null);
    viewTvRank = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSeeMoreSignIn.setOnClickListener(null);
    viewTvSeeMoreSignIn = null;
    viewTvSeeMoreTreasureBox.setOnClickListener(null);
    viewTvSeeMoreTreasureBox = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
  }
}
