/*
 * Declares the typed view references for the lib_ui_input_view layout and the static methods that
 * inflate it. The fields are final and are assigned once by the constructor, which the
 * implementation class feeds from the array of views its base class collects. The three-argument
 * inflate passes the default binding component to the four-argument one, which inflates
 * R.layout.lib_ui_input_view and casts the result. The click listener is kept in a protected field
 * that the implementation's setter writes.
 */
package com.fz.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.R;
import com.fz.lib.ui.view.emoji.EmojiEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class LibUiInputViewBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Button button;

  public final EmojiEditText editText;

  public final ImageView imageClear;

  public final ImageView imageVoice;

  public final ImageView imageEmoji;

  public final ImageView imageSend;

  public final TextView hintText;

  /**
   * Written by the implementation's setClickListener and read once per executeBindings pass; it is
   * null until a listener is set.
   */
  protected View.OnClickListener clickListener;

  public LibUiInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EmojiEditText editText, ImageView imageClear, ImageView imageVoice,
      ImageView imageEmoji, ImageView imageSend, TextView hintText) {
    // _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.imageClear = imageClear;
    this.imageVoice = imageVoice;
    this.imageEmoji = imageEmoji;
    this.imageSend = imageSend;
    this.hintText = hintText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static LibUiInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // For the PatchProxy argument array the boolean is boxed as a Byte of 1 or 0, while the
    // declared parameter type stays Boolean.TYPE.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 1389, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LibUiInputViewBinding.class);
    if (proxy.isSupported) {
      return (LibUiInputViewBinding) proxy.result;
    }
    return com.fz.lib.ui.databinding.LibUiInputViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibUiInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because DataBinderMapperImpl returns a LibUiInputViewBindingImpl for this
    // layout when the root tag matches.
    return (LibUiInputViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_ui_input_view, root, attachToRoot, component);
  }
}
