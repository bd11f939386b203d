/*
 * View binding for the learning item layout: bind looks up the list and title views inside a given
 * root and wraps them, exposing the list as learningList.
 */
package com.fz.module.viparea.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleVipareaItemLearningBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final RecyclerView learningList;

  private ModuleVipareaItemLearningBinding(ConstraintLayout rootView,
      RecyclerView rvLearning, TextView tvVipTitle) {
    this.learningList = rvLearning;
  }

  public static ModuleVipareaItemLearningBinding bind(View rootView) {
    // If PatchProxy reports isSupported, its result is returned and the lookups are skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15456, new Class[]{View.class}, ModuleVipareaItemLearningBinding.class);
    if (result.isSupported) {
      return (ModuleVipareaItemLearningBinding) result.result;
    }
    String id;
    // Each failed lookup records its field name and breaks out of this block to the single throw
    // below.
    missingId: {
      RecyclerView rvLearning = (RecyclerView) rootView.findViewById(R.id.rv_learning);
      if (rvLearning == null) {
        id = "rvLearning";
        break missingId;
      }

      TextView tvVipTitle = (TextView) rootView.findViewById(R.id.tv_vip_title);
      if (tvVipTitle == null) {
        id = "tvVipTitle";
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new ModuleVipareaItemLearningBinding((ConstraintLayout) rootView, rvLearning,
          tvVipTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
