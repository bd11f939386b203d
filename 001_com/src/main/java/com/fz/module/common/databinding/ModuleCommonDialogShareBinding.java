/*
 * View binding for module_common_dialog_share, built without data binding. inflate creates the
 * layout and passes its root to bind. bind looks up each required view by id and throws, naming
 * the first one absent. Otherwise the private constructor stores the views that callers use. Only
 * the root, share list, cancel text and divider line are exposed.
 */
package com.fz.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.common.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCommonDialogShareBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewLine;

  /**
   * layoutRoot and tvShareTo must exist for bind to succeed, but they are not stored.
   */
  private ModuleCommonDialogShareBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvShare,
      @NonNull TextView tvCancel, @NonNull TextView tvShareTo, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleCommonDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // When Robust's PatchProxy reports the call as supported, its result is returned and the body
    // is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2383, new Class[]{LayoutInflater.class}, ModuleCommonDialogShareBinding.class);
    if (result.isSupported) {
      return (ModuleCommonDialogShareBinding) result.result;
    }
    // With no parent, layout params in the root's XML are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommonDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 2384, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCommonDialogShareBinding.class);
    if (result.isSupported) {
      return (ModuleCommonDialogShareBinding) result.result;
    }
    // Inflating with the parent but without attaching lets the parent supply layout params; the
    // view is then added by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_common_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommonDialogShareBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 2385, new Class[]{View.class}, ModuleCommonDialogShareBinding.class);
    if (result.isSupported) {
      return (ModuleCommonDialogShareBinding) result.result;
    }
    String id;
    // Labeled block: each failed lookup records the field name and breaks out to the throw, so
    // only a full set of views reaches the constructor. Example: without R.id.rv_share the message
    // ends in "rvShare".
    missingId: {
      ConstraintLayout layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        id = "layoutRoot";
        break missingId;
      }

      RecyclerView rvShare = rootView.findViewById(R.id.rv_share);
      if (rvShare == null) {
        id = "rvShare";
        break missingId;
      }

      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = "tvCancel";
        break missingId;
      }

      TextView tvShareTo = rootView.findViewById(R.id.tv_share_to);
      if (tvShareTo == null) {
        id = "tvShareTo";
        break missingId;
      }

      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        id = "viewLine";
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleCommonDialogShareBinding((ConstraintLayout) rootView, layoutRoot, rvShare,
          tvCancel, tvShareTo, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
