/*
 * Connects the account screen's six views to its fields. bind finds each required view by id in
 * the source and casts it to the field's type, pairing the tv_wechat_bind id with the field
 * tvweichat. unbind nulls the same six fields so the target stops referencing those views.
 */
package com.prilavex.peiyin.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class AccountManagementActivity$$ViewBinder<T extends com.prilavex.peiyin.setting.AccountManagementActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout that lacks one of these ids fails here instead of
    // leaving a field null; the quoted field name labels that failure.
    view = finder.findRequiredView(source, R.id.tv_mobile_bind, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile_bind, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_qq_bind, "field 'tvQQ'");
    target.tvQQ = (TextView) finder.castView(view, R.id.tv_qq_bind, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.tv_weibo_bind, "field 'tvWeibo'");
    target.tvWeibo = (TextView) finder.castView(view, R.id.tv_weibo_bind, "field 'tvWeibo'");
    view = finder.findRequiredView(source, R.id.tv_wechat_bind, "field 'tvweichat'");
    target.tvweichat = (TextView) finder.castView(view, R.id.tv_wechat_bind, "field 'tvweichat'");
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "field 'tv_change_pwd'");
    target.tv_change_pwd = (TextView) finder.castView(view, R.id.tv_change_pwd, "field 'tv_change_pwd'");
    view = finder.findRequiredView(source, R.id.rl_change_pwd, "field 'rl_change_pwd'");
    target.rl_change_pwd = (RelativeLayout) finder.castView(view, R.id.rl_change_pwd, "field 'rl_change_pwd'");
  }

  @Override public void unbind(T target) {
    target.tvMobile = null;
    target.tvQQ = null;
    target.tvWeibo = null;
    target.tvweichat = null;
    target.tv_change_pwd = null;
    target.rl_change_pwd = null;
  }
}
