/*
 * Declares the typed view holder for a dubbing mode settings dialog. It exposes an image, four
 * switches, three gradient texts and one plain text, and keeps a DubbingViewModel and a click
 * listener for a subclass to bind.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.dubbing.DubbingViewModel;

public abstract class DialogDubModeSettingBinding extends ViewDataBinding {
  /**
   * Held for subclasses to read when binding; this class never reads it itself.
   */
  protected DubbingViewModel mViewModel;
  protected View.OnClickListener mClickListener;

  public final ImageView image;

  public final SwitchCompat firstSwitch;

  public final SwitchCompat secondSwitch;

  public final SwitchCompat thirdSwitch;

  public final SwitchCompat fourthSwitch;

  public final GradientTextView firstGradientText;

  public final TextView textView;

  public final GradientTextView secondGradientText;

  public final GradientTextView thirdGradientText;

  /**
   * Fields are filled by argument position: tvTag4 becomes firstGradientText, tvTag5 becomes
   * textView, tvTag7 becomes secondGradientText and tvTag8 becomes thirdGradientText.
   */
  public DialogDubModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, SwitchCompat firstSwitch, SwitchCompat secondSwitch,
      SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, TextView tvTitle,
      TextView tvDescription, GradientTextView tvTag4, TextView tvTag5, TextView tvTag6,
      TextView tvTag1, GradientTextView tvTag7, GradientTextView tvTag8, TextView tvTag9,
      View split1, View split2, View split3, View split4, View split5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.firstGradientText = tvTag4;
    this.textView = tvTag5;
    this.secondGradientText = tvTag7;
    this.thirdGradientText = tvTag8;
  }
  public static ChangeQuickRedirect changeQuickRedirect;
}
