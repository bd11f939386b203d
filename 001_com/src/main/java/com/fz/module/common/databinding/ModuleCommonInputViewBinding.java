/*
 * Abstract data binding for the module_common_input_view layout. It holds the send button, the
 * emoji text field, four icon images and the record-touch text view, plus a click listener that
 * the subclass applies to the views. Callers normally use the three-argument inflate. That method
 * uses the default binding component, but first lets a PatchProxy hook return a replacement
 * binding.
 */
package com.fz.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.common.R;
import com.fz.module.common.ui.emoji.EmojiEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCommonInputViewBinding extends ViewDataBinding {
  /**
   * Patch hook read by inflate. While it does not report a call as handled, the normal inflate
   * path runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Button sendButton;

  public final EmojiEditText inputEditText;

  public final ImageView emojiIcon;

  public final ImageView imageIcon;

  public final ImageView fileIcon;

  public final ImageView cameraIcon;

  public final TextView recordTouchView;

  /**
   * Last listener given to setClickListener, which the implementation reads when rebinding.
   * Writing the field directly sets no dirty bit, so the views keep their old listeners.
   */
  protected View.OnClickListener clickListener;

  public ModuleCommonInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, EmojiEditText inputEditText, ImageView emojiIcon, ImageView imageIcon,
      ImageView fileIcon, ImageView cameraIcon, TextView recordTouchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.inputEditText = inputEditText;
    this.emojiIcon = emojiIcon;
    this.imageIcon = imageIcon;
    this.fileIcon = fileIcon;
    this.cameraIcon = cameraIcon;
    this.recordTouchView = recordTouchView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ModuleCommonInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The boolean travels as a Byte of 1 or 0 in the argument array. If the hook handles the call,
    // its result is returned as the binding and nothing is inflated.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2395, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ModuleCommonInputViewBinding.class);
    if (result.isSupported) {
      return (ModuleCommonInputViewBinding) result.result;
    }
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCommonInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates module_common_input_view through the given component. attachToParent decides
    // whether the root is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_common_input_view, parent, attachToParent, component);
  }
}
