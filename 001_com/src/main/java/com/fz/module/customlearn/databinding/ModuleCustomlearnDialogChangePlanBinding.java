/*
 * Wraps the inflated change-plan dialog layout and exposes its close button and learning-path list
 * as fields. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally adds it to the parent and passes the root to bind. bind looks up each
 * required view by id and throws if one is absent. Every static entry first calls the Robust
 * PatchProxy and returns the proxied result when it reports isSupported, skipping its own body.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleCustomlearnDialogChangePlanBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; the id argument (2890 to 2892 here)
   * differs per method so each entry point can be redirected on its own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private final ConstraintLayout rootView;

  public final ImageView imgClose;

  public final RecyclerView rvLearnPath;

  private ModuleCustomlearnDialogChangePlanBinding(ConstraintLayout rootView,
      ImageView imgClose, RecyclerView rvLearnPath, TextView tvTitle,
      View viewLine) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvLearnPath = rvLearnPath;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the caller must place getRoot()
   * itself.
   */
  public static ModuleCustomlearnDialogChangePlanBinding inflate(
      LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 2890, new Class[]{LayoutInflater.class}, ModuleCustomlearnDialogChangePlanBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleCustomlearnDialogChangePlanBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  public static ModuleCustomlearnDialogChangePlanBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The boolean goes to the proxy boxed as a Byte of 1 or 0, while the signature array declares
    // it as Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2891, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnDialogChangePlanBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleCustomlearnDialogChangePlanBinding) patchProxyResult.result;
    }
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done explicitly below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_customlearn_dialog_change_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the constructor call casts it, and must contain
   * all four ids checked below.
   */
  public static ModuleCustomlearnDialogChangePlanBinding bind(View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 2892, new Class[]{View.class}, ModuleCustomlearnDialogChangePlanBinding.class);
    if (patchProxyResult.isSupported) {
      return (ModuleCustomlearnDialogChangePlanBinding) patchProxyResult.result;
    }
    String missingId;
    // Each failed lookup records the field name and breaks out of this labeled block to the throw;
    // a successful pass returns from inside the block. For example, if img_close is absent the
    // message ends in "imgClose" and the later lookups are not made.
    missingId: {
      ImageView imgClose = (ImageView) rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        missingId = "imgClose";
        break missingId;
      }

      RecyclerView rvLearnPath = (RecyclerView) rootView.findViewById(R.id.rv_learn_path);
      if (rvLearnPath == null) {
        missingId = "rvLearnPath";
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      return new ModuleCustomlearnDialogChangePlanBinding((ConstraintLayout) rootView, imgClose,
          rvLearnPath, tvTitle, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
