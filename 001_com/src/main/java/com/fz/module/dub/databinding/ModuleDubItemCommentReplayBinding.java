/*
 * Declares the views and variables of the comment reply row. The views are an audio ImageView, a
 * clickable RelativeLayout, the audio length TextView and the content EmojiTextView; the variables
 * are a ShowComment.Replay and a click listener. The setters are abstract, so a subclass writes
 * the views. bind attaches an already inflated row view through the default DataBindingComponent.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.EmojiTextView;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemCommentReplayBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView imgAudio;

  public final RelativeLayout layout;

  public final TextView tvAudioLength;

  public final EmojiTextView tvContent;

  /**
   * Set by the subclass's setReplay and returned unchanged by getReplay.
   */
  protected ShowComment.Replay mReplay;

  /**
   * Set by the subclass's setClickListener; this class never reads it.
   */
  protected View.OnClickListener mClickListener;

  public ModuleDubItemCommentReplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAudio, ImageView imgEnlarge, RelativeLayout layout,
      TextView tvAudioLength, EmojiTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAudio = imgAudio;
    this.layout = layout;
    this.tvAudioLength = tvAudioLength;
    this.tvContent = tvContent;
  }

  public abstract void setReplay(ShowComment.Replay replay);

  public ShowComment.Replay getReplay() {
    return mReplay;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  @Deprecated
  public static ModuleDubItemCommentReplayBinding bindWithComponent(View root,
      Object dataBindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id; the result is cast to this
    // type.
    return (ModuleDubItemCommentReplayBinding)bind(dataBindingComponent, root, R.layout.module_dub_item_comment_replay);
  }

  public static ModuleDubItemCommentReplayBinding bind(View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4418, new Class[]{View.class}, ModuleDubItemCommentReplayBinding.class);
    if (result.isSupported) {
      return (ModuleDubItemCommentReplayBinding) result.result;
    }
    // When PatchProxy does not handle the call, this uses the default component, which may be null
    // when none was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
