/*
 * Abstract binding for a completed new-word row. It holds the word and meaning TextViews and a
 * WordListBean variable, which the subclass applies through setWordItem. bind(View) lets a Robust
 * patch answer first; otherwise it binds the view against R.layout.item_new_words_complete using
 * the default component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.nwords.model.bean.FZNewWordsCompleteBean;

public abstract class ItemNewWordsCompleteBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 单词中文含义
   */
  public final TextView meaningView;
  /**
   * 新单词
   */
  public final TextView wordView;
  /**
   * model
   */
  protected FZNewWordsCompleteBean.WordListBean wordItem;

  /**
   * The views are passed in already located by the subclass.
   */
  public ItemNewWordsCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView meaningView, TextView wordView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meaningView = meaningView;
    this.wordView = wordView;
  }

  public abstract void setWordItem(FZNewWordsCompleteBean.WordListBean wordItem);

  @Deprecated
  public static ItemNewWordsCompleteBinding bindWithComponent(View view,
      Object bindingComponent) {
    // Resolves the binding for item_new_words_complete and casts it to this type.
    return (ItemNewWordsCompleteBinding)bind(bindingComponent, view, R.layout.item_new_words_complete);
  }

  /**
   * The preferred entry point; the deprecated bindWithComponent above takes an explicit component
   * instead.
   */
  public static ItemNewWordsCompleteBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23268, new Class[]{View.class}, ItemNewWordsCompleteBinding.class);
    if (proxyResult.isSupported) {
      return (ItemNewWordsCompleteBinding) proxyResult.result;
    }
    return bindWithComponent(view,DataBindingUtil.getDefaultComponent());
  }
}
