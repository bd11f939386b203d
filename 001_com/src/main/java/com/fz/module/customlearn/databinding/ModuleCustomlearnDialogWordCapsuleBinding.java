/*
 * Abstract binding for the word-capsule dialog, exposing previous, next and play image buttons, an
 * ExoPlayer PlayerView and the word, phonetic and meaning text views. It also holds vocabulary and
 * clickListener variables whose setters are left abstract for a subclass. The one-argument inflate
 * checks the Robust patch proxy, then inflates through ViewDataBinding.inflateInternal with the
 * default binding component, a null parent and no attachment, so the caller places the root.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.Vocabulary;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnDialogWordCapsuleBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView imgPrevious;

  public final ImageView imgNext;

  public final ImageView imgPlay;

  public final PlayerView playerView;

  public final TextView tvWord;

  public final TextView tvPhonetic;

  public final TextView tvMeaning;

  /**
   * Protected for a subclass to read when binding; nothing in this class reads it.
   */
  protected Vocabulary vocabulary;

  protected View.OnClickListener clickListener;

  /**
   * Only seven of the views passed in are kept as fields; the others are reachable only through
   * the root view.
   */
  public ModuleCustomlearnDialogWordCapsuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPrevious, ImageView imgNext, ImageView imgPlay,
      TextView tvAlpha, PlayerView playerView, TextView tvWord, TextView tvPhonetic,
      TextView tvMeaning, TextView tvProgress, View viewLeft, View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrevious = imgPrevious;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.playerView = playerView;
    this.tvWord = tvWord;
    this.tvPhonetic = tvPhonetic;
    this.tvMeaning = tvMeaning;
  }

  /**
   * Abstract; the subclass decides how a new Vocabulary reaches the views.
   */
  public abstract void setVocabulary(Vocabulary Vocabulary);

  /**
   * Abstract; the subclass decides which of the exposed views receive the listener.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ModuleCustomlearnDialogWordCapsuleBinding inflate(
      LayoutInflater inflater) {
    // Id 2916 identifies this entry point to the patch proxy; a supported result replaces the
    // normal inflation.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2916, new Class[]{LayoutInflater.class}, ModuleCustomlearnDialogWordCapsuleBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleCustomlearnDialogWordCapsuleBinding) patchProxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCustomlearnDialogWordCapsuleBinding inflate(
      LayoutInflater inflater, Object component) {
    // Null parent and false for attach mean the inflated root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_dialog_word_capsule, null, false, component);
  }
}
