/*
 * Binds each view-holding field of a ShareFullActivity to its view in the layout and clears those
 * fields again. bind looks up every id in the source through the ButterKnife Finder and casts the
 * view to the field's type. The Finder fails on a missing id with a message naming the field.
 * unbind sets the same twenty-two fields to null so the activity no longer holds its views. bind
 * only finds views after the activity's content view has been set.
 */
package com.prilavex.peiyin.Room.Share;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

/**
 * The type parameter lets one binder serve ShareFullActivity and any subclass, since it only
 * touches fields declared there.
 */
public class ShareFullActivity$$ViewBinder<T extends ShareFullActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, because each view is stored in its
    // field right after it is found.
    View view;
    // findRequiredView throws if the id is not in the source, so every id below must exist in each
    // layout this activity uses. The quoted text only labels the error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the plain View to the field's declared type (TextView here), and reports
    // the field name if the view has a different type.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport'");
    target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.tv_qzone, "field 'tvQzone'");
    target.tvQzone = finder.castView(view, R.id.tv_qzone, "field 'tvQzone'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.tv_friend, "field 'tvFriend'");
    target.tvFriend = finder.castView(view, R.id.tv_friend, "field 'tvFriend'");
    view = finder.findRequiredView(source, R.id.tv_money_balance, "field 'tvMoneyBalance'");
    target.tvMoneyBalance = finder.castView(view, R.id.tv_money_balance, "field 'tvMoneyBalance'");
    view = finder.findRequiredView(source, R.id.img_ad_close, "field 'imgAdClose'");
    target.imgAdClose = finder.castView(view, R.id.img_ad_close, "field 'imgAdClose'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.layout_dub_share, "field 'layoutDubShare'");
    target.layoutDubShare = finder.castView(view, R.id.layout_dub_share, "field 'layoutDubShare'");
    view = finder.findRequiredView(source, R.id.layout_teacher_finish, "field 'layoutTeacherFinish'");
    target.layoutTeacherFinish = finder.castView(view, R.id.layout_teacher_finish, "field 'layoutTeacherFinish'");
    view = finder.findRequiredView(source, R.id.layout_ad, "field 'layoutAd'");
    target.layoutAd = finder.castView(view, R.id.layout_ad, "field 'layoutAd'");
    view = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    // lineLeft and lineRight are declared as plain View, so no cast is needed and the found view
    // is assigned directly.
    target.lineLeft = view;
    view = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineRight = view;
    view = finder.findRequiredView(source, R.id.img_ad, "field 'imgAd'");
    target.imgAd = finder.castView(view, R.id.img_ad, "field 'imgAd'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so a late callback that touches a view after unbind
    // meets null rather than a detached view.
    target.tvTitle = null;
    target.tvReport = null;
    target.tvShare = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvWeibo = null;
    target.tvQq = null;
    target.tvQzone = null;
    target.tvWechat = null;
    target.tvFriend = null;
    target.tvMoneyBalance = null;
    target.imgAdClose = null;
    target.imgClose = null;
    target.imgHead = null;
    target.imgTitle = null;
    target.layoutDubShare = null;
    target.layoutTeacherFinish = null;
    target.layoutAd = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.imgAd = null;
    target.imgBg = null;
  }
}
