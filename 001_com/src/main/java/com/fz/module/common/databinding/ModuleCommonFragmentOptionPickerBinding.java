/*
 * View binding for module_common_fragment_option_picker. inflate builds the layout and passes its
 * root to bind. bind finds each required view by id in a fixed order and throws, naming the first
 * one missing. Otherwise the private constructor keeps the views callers use. There is no
 * inflater-only inflate here, so callers always pass a parent and an attach flag.
 */
package com.fz.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonFragmentOptionPickerBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A Button, while the confirm control is a TextView.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewChooseBg;

  /**
   * The two dividers are required by bind but not stored.
   */
  private ModuleCommonFragmentOptionPickerBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerCancel, @NonNull View dividerConfirm,
      @NonNull RecyclerView recyclerView, @NonNull Button tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle, @NonNull View viewChooseBg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.viewChooseBg = viewChooseBg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommonFragmentOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When Robust's PatchProxy reports the call as supported, its result is returned and inflating
    // is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 2388, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCommonFragmentOptionPickerBinding.class);
    if (result.isSupported) {
      return (ModuleCommonFragmentOptionPickerBinding) result.result;
    }
    // Inflated against the parent without attaching, so parent-based layout params apply. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_common_fragment_option_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonFragmentOptionPickerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 2389, new Class[]{View.class}, ModuleCommonFragmentOptionPickerBinding.class);
    if (result.isSupported) {
      return (ModuleCommonFragmentOptionPickerBinding) result.result;
    }
    String id;
    // Checks run in declaration order and stop at the first miss. Example: with both
    // divider_cancel and tv_title absent, the message names only "dividerCancel".
    missingId: {
      View dividerCancel = rootView.findViewById(R.id.divider_cancel);
      if (dividerCancel == null) {
        id = "dividerCancel";
        break missingId;
      }

      View dividerConfirm = rootView.findViewById(R.id.divider_confirm);
      if (dividerConfirm == null) {
        id = "dividerConfirm";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }

      Button tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = "tvCancel";
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = "tvConfirm";
        break missingId;
      }

      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        id = "tvEmpty";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = "tvTitle";
        break missingId;
      }

      View viewChooseBg = rootView.findViewById(R.id.view_choose_bg);
      if (viewChooseBg == null) {
        id = "viewChooseBg";
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleCommonFragmentOptionPickerBinding((LinearLayout) rootView, dividerCancel,
          dividerConfirm, recyclerView, tvCancel, tvConfirm, tvEmpty, tvTitle, viewChooseBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
