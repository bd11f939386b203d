/*
 * Abstract binding for the record dialog, exposing its groups, image buttons, text views and the
 * waveform view together with srt and clickListener variables whose setters the Impl class
 * supplies. Several views are stored under names that differ from their constructor parameters.
 * The one-argument inflate checks the Robust patch proxy, then inflates through the default
 * binding component without attaching to a parent.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.view.WaveformView;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.Srt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnDialogRecordBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Group groupMyVoice;

  public final Group groupRecord;

  public final Group groupRecording;

  public final ImageView imgPlay;

  public final ImageView imgRecord;

  public final ImageView imgPoint;

  public final TextView tvRecordHint;

  public final TextView tvCountdown;

  public final TextView scoreView;

  public final TextView tvId;

  public final TextView sentenceText;

  public final WaveformView waveformView;

  /**
   * Supplies the text and id shown in sentenceText and tvId.
   */
  protected Srt srt;

  /**
   * Read by the Impl, which attaches one wrapper for it to imgPlay, imgRecord, imgPoint and
   * waveformView.
   */
  protected View.OnClickListener clickListener;

  public ModuleCustomlearnDialogRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupMyVoice, Group groupRecord, Group groupRecording,
      ImageView imgPlay, ImageView imgRecord, ImageView imgPoint, Space spaceRecord, TextView tvMine,
      TextView tvOriginalAudio, TextView tvRecord, TextView tvRecording, TextView tvScore,
      TextView tvId, TextView tvText, TextView tvTimeLimit, View viewPoint,
      WaveformView waveformView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupMyVoice = groupMyVoice;
    this.groupRecord = groupRecord;
    this.groupRecording = groupRecording;
    this.imgPlay = imgPlay;
    this.imgRecord = imgRecord;
    this.imgPoint = imgPoint;
    // These four assignments rename: tvRecord becomes tvRecordHint, tvRecording becomes
    // tvCountdown, tvScore becomes scoreView and tvText becomes sentenceText, so code using the
    // fields must use the new names.
    this.tvRecordHint = tvRecord;
    this.tvCountdown = tvRecording;
    this.scoreView = tvScore;
    this.tvId = tvId;
    this.sentenceText = tvText;
    this.waveformView = waveformView;
  }

  /**
   * Setting null clears tvId and sentenceText on the next rebind.
   */
  public abstract void setSrt(Srt Srt);

  /**
   * The Impl marks this dirty and requests a rebind; views are wired only when executeBindings
   * runs.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ModuleCustomlearnDialogRecordBinding inflate(LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2903, new Class[]{LayoutInflater.class}, ModuleCustomlearnDialogRecordBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleCustomlearnDialogRecordBinding) patchProxyResult.result;
    }
    // Uses the default DataBindingComponent and goes through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCustomlearnDialogRecordBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and false for attach, so the caller is responsible for adding the returned root
    // to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_dialog_record, null, false, component);
  }
}
