/*
 * Holds the views of a dubbing item layout for data binding: fourteen views are kept as public
 * final fields, together with a protected click listener that is applied to them later.
 * FzItemDubbingBindingImpl passes in every view from its mapped bindings array. In executeBindings
 * it wraps clickListener and sets it on thirteen of the stored views; mHeader gets no listener.
 * The other constructor parameters are only passed in, and none of them is stored.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.lib.ui.view.WaveformView;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.dubbing.SrtNestedScrollView;

public abstract class FzItemDubbingBinding extends ViewDataBinding {
  /**
   * Static redirect slot of the type that PatchProxy.proxy takes; the subclass declares its own
   * field of the same name for its own calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Each stored view is non-null by contract, and the subclass clears the layout tag on every one
   * of them right after construction.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView5;

  /**
   * Root of the item: the subclass passes bindings[0] here, and this view is untagged but given no
   * click listener.
   */
  @NonNull
  public final ConstraintLayout mHeader;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Read once per pass by executeBindings; if it is null, the thirteen clickable views get a null
   * listener on the next pass whose dirty bits hit mask 0x6.
   */
  protected View.OnClickListener clickListener;

  /**
   * Takes the full view set in layout order and forwards the component, root and localFieldCount
   * to ViewDataBinding; the subclass passes 0 for localFieldCount because it watches no observable
   * fields.
   */
  public FzItemDubbingBinding(@NonNull final Object dataBindingComponent, @NonNull View root,
      final int localFieldCount, @NonNull ImageView imageView10, @NonNull ImageView imageView9,
      @NonNull Group group39, @NonNull Group group27, @NonNull Group group23,
      @NonNull ImageView imageView1, @NonNull ImageView imageView17, @NonNull ImageView imageView6,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView51, @NonNull ImageView imageView24,
      @NonNull ImageView imageView25, @NonNull ImageView imageView11,
      @NonNull ImageView imageView5, @NonNull ImageView imageView29,
      @NonNull ShadowConstraintLayout shadowLayout14, @NonNull ConstraintLayout layout47,
      @NonNull ConstraintLayout layout44, @NonNull ConstraintLayout layout28,
      @NonNull SrtNestedScrollView scrollView35, @NonNull ConstraintLayout mHeader,
      @NonNull LinearLayout linearLayout41, @NonNull Guideline guideline21,
      @NonNull Guideline guideline19, @NonNull Guideline guideline20,
      @NonNull ProgressBar progressBar45, @NonNull ProgressBar progressBar16,
      @NonNull SeekBar seekBar33, @NonNull Space space38, @NonNull Space space22,
      @NonNull SrtNestedScrollView scrollView40, @NonNull TextView textView54,
      @NonNull TextView textView4, @NonNull TextView textView36, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView34, @NonNull TextView textView15,
      @NonNull TextView textView18, @NonNull TextView textView46, @NonNull TextView textView50,
      @NonNull TextView textView52, @NonNull TextView textView49, @NonNull TextView textView53,
      @NonNull TextView textView2, @NonNull TextView textView26, @NonNull TextView textView3,
      @NonNull TextView textView42, @NonNull TextView textView31, @NonNull TextView textView30,
      @NonNull TextView textView43, @NonNull View view32, @NonNull View view37,
      @NonNull View view55, @NonNull WaveformView waveformView) {
    super(dataBindingComponent, root, localFieldCount);
    // Only these fourteen arguments are kept, and they are exactly the views the subclass untags
    // and then wires with the click listener (mHeader is untagged only).
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.imageView1 = imageView1;
    this.imageView6 = imageView6;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView11 = imageView11;
    this.imageView5 = imageView5;
    this.mHeader = mHeader;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
