/*
 * Declares the data-binding base for a comment reply row: public references to its audio, enlarge,
 * layout and text views, plus the reply and click listener held for the generated subclass to
 * bind. The subclass supplies both setters. The static bind and inflate methods attach an existing
 * view of the module_minivideo_item_comment_replay layout and cast the result to this type.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ui.EmojiTextView;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoItemCommentReplayBinding extends ViewDataBinding {
  public final ImageView imgAudio;

  public final ImageView imgEnlarge;

  public final RelativeLayout commentLayout;

  public final FrameLayout audioLayout;

  public final TextView lengthText;

  public final EmojiTextView contentText;

  /**
   * Assigned by the subclass in setReply; getReply returns it as is, which is null until a reply
   * is set.
   */
  protected MiniVideoComment.Reply mReply;

  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views come from
   * the subclass's mapped binding array.
   */
  public ModuleMinivideoItemCommentReplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAudio, ImageView imgEnlarge,
      RelativeLayout commentLayout, FrameLayout audioLayout, TextView lengthText,
      EmojiTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAudio = imgAudio;
    this.imgEnlarge = imgEnlarge;
    this.commentLayout = commentLayout;
    this.audioLayout = audioLayout;
    this.lengthText = lengthText;
    this.contentText = contentText;
  }

  public abstract void setReply(MiniVideoComment.Reply reply);

  public MiniVideoComment.Reply getReply() {
    return mReply;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  @Deprecated
  public static ModuleMinivideoItemCommentReplayBinding inflate(View v,
      Object bindingComponent) {
    // Despite its name this binds an already inflated view rather than inflating one, and that
    // view is expected to come from the module_minivideo_item_comment_replay layout.
    return (ModuleMinivideoItemCommentReplayBinding) ViewDataBinding.bind(bindingComponent, v, R.layout.module_minivideo_item_comment_replay);
  }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unless the patch proxy supplies a result, this binds through inflate with DataBindingUtil's
     * default component, which is null when none has been set.
     */
    public static ModuleMinivideoItemCommentReplayBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true,
                13081, new Class[]{View.class},
                ModuleMinivideoItemCommentReplayBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemCommentReplayBinding) result.result;
        }
        return ModuleMinivideoItemCommentReplayBinding.inflate(view, DataBindingUtil.getDefaultComponent());
    }
}
