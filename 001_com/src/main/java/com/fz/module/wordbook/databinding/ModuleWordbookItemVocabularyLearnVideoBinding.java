/*
 * Declares the abstract binding for the vocabulary video item layout. It holds that layout's
 * groups, icons, loading bar, player view, waveform and text views as final fields. It also holds
 * the loader options, click listener and video item, which a concrete binding sets through the
 * three abstract setters. The static bind methods attach a binding to an already inflated view;
 * the one-argument form first asks the patch proxy and otherwise uses the default binding
 * component.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.view.WaveformView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ui.RoundPlayerView;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookItemVocabularyLearnVideoBinding extends ViewDataBinding {
    /**
     * Patch hook; when the proxy in bind(View) reports isSupported, its result is returned instead
     * of a normal bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  public final Group groupSentence;
  public final Group groupPlaying;
  public final Group groupRecord;
  public final ImageView ivSentencePlay;
  public final ImageView ivWordPlay;
  public final ImageView ivMyVoicePlay;
  public final ImageView ivRecord;
  public final ImageView ivVideoCover;
  public final ProgressBar progressLoading;
  public final RoundPlayerView playerView;
  public final WaveformView waveform;
  public final TextView tvSentence;
  public final TextView tvSentenceTranslate;
  public final TextView tvFullTranslate;
  public final TextView tvWord;
  public final TextView tvStandard;
  public final TextView tvMyVoice;
  public final TextView tvStopRecord;
  public final View viewDivider;
  /**
   * These bound variables are protected so a subclass setter can store them; only
   * mVocabularyLearnVideo has a public getter.
   */
  protected LoaderOptions mLoaderOptions;
  protected View.OnClickListener mClickListener;
  protected VocabularyLearnVideo mVocabularyLearnVideo;

  public ModuleWordbookItemVocabularyLearnVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupSentence, Group groupPlaying, Group groupRecord,
      ImageView ivSentencePlay, ImageView ivWordPlay, ImageView ivMyVoicePlay, ImageView ivRecord,
      ImageView ivVideoCover, ConstraintLayout layoutRoot, ProgressBar progressLoading,
      RoundPlayerView playerView, WaveformView waveform, TextView firstLabel, TextView secondLabel,
      TextView tvSentence, TextView thirdLabel, TextView tvSentenceTranslate,
      TextView tvFullTranslate, TextView tvWord, TextView fourthLabel, TextView fifthLabel,
      TextView tvStandard, TextView tvMyVoice, TextView tvStopRecord, View viewDivider) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSentence = groupSentence;
    this.groupPlaying = groupPlaying;
    this.groupRecord = groupRecord;
    this.ivSentencePlay = ivSentencePlay;
    this.ivWordPlay = ivWordPlay;
    this.ivMyVoicePlay = ivMyVoicePlay;
    this.ivRecord = ivRecord;
    this.ivVideoCover = ivVideoCover;
    this.progressLoading = progressLoading;
    this.playerView = playerView;
    this.waveform = waveform;
    this.tvSentence = tvSentence;
    this.tvSentenceTranslate = tvSentenceTranslate;
    this.tvFullTranslate = tvFullTranslate;
    this.tvWord = tvWord;
    this.tvStandard = tvStandard;
    this.tvMyVoice = tvMyVoice;
    this.tvStopRecord = tvStopRecord;
    this.viewDivider = viewDivider;
  }

  public abstract void setLoaderOptions(LoaderOptions loaderOptions);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setVocabularyLearnVideo(VocabularyLearnVideo vocabularyLearnVideo);

  /**
   * Returns the value held in mVocabularyLearnVideo, which is null before any is stored.
   */
  public VocabularyLearnVideo getVocabularyLearnVideo() {
    return mVocabularyLearnVideo;
  }

  public static ModuleWordbookItemVocabularyLearnVideoBinding bind(View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17681, new Class[]{View.class}, ModuleWordbookItemVocabularyLearnVideoBinding.class);
    if (result.isSupported) {
      return (ModuleWordbookItemVocabularyLearnVideoBinding) result.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for the
   * module_wordbook_item_vocabulary_learn_video layout, so the view is expected to come from that
   * layout.
   */
  @Deprecated
  public static ModuleWordbookItemVocabularyLearnVideoBinding bind(View view,
                                                                   Object _bindingComponent) {
    return (ModuleWordbookItemVocabularyLearnVideoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.module_wordbook_item_vocabulary_learn_video);
  }
}
