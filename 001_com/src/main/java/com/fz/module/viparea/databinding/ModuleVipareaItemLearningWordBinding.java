/*
 * Abstract data binding base for the word-progress item layout: it holds the two count TextViews
 * and the current LearningEntity.WordEntity, and offers bind helpers that attach to an already
 * inflated view. The generated subclass does the actual text updates.
 */
package com.fz.module.viparea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.LearningEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleVipareaItemLearningWordBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;


  protected LearningEntity.WordEntity mWordEntity;

  public final TextView masterCountText;

  public final TextView wordCountText;

  /**
   * Receives every mapped view of the layout, while only the two count texts are kept as fields.
   */
  public ModuleVipareaItemLearningWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgArrow, ImageView imgIcon, TextView masterCountText,
      TextView wordCountText, TextView wordTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.masterCountText = masterCountText;
    this.wordCountText = wordCountText;
  }


  public abstract void setWordEntity(LearningEntity.WordEntity wordEntity);


  public static ModuleVipareaItemLearningWordBinding bind(View view) {
    // When PatchProxy reports isSupported, its result replaces the normal binding.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15468, new Class[]{View.class}, ModuleVipareaItemLearningWordBinding.class);
    if (result.isSupported) {
      return (ModuleVipareaItemLearningWordBinding) result.result;
    }
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleVipareaItemLearningWordBinding bind(View view,
      Object component) {
    // Binds the existing view, which must have been inflated from
    // module_viparea_item_learning_word.
    return (ModuleVipareaItemLearningWordBinding)bind(component, view, R.layout.module_viparea_item_learning_word);
  }
}
