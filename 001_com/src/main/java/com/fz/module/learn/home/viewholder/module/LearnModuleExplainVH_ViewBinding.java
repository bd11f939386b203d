/*
 * Connects LearnModuleExplainVH to its layout by finding the required rv_explain RecyclerView and
 * assigning it to mRvExplain, and clears that field on unbind.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.learn.R;

public class LearnModuleExplainVH_ViewBinding implements Unbinder {
  private LearnModuleExplainVH target;

  public LearnModuleExplainVH_ViewBinding(LearnModuleExplainVH target, View source) {
    this.target = target;

    target.mRvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'mRvExplain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnModuleExplainVH target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvExplain = null;
  }
}
