/*
 * Finds the three views of MasterListVH inside the given row view and assigns them to its fields.
 * unbind sets those fields back to null.
 */
package com.fz.module.maincourse.master;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.maincourse.R;

public class MasterListVH_ViewBinding implements Unbinder {
  private MasterListVH target;

  public MasterListVH_ViewBinding(MasterListVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and its
    // message names the field.
    target.mTvMasterTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_title, "field 'mTvMasterTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterListVH target = this.target;
    // Bindings can be cleared only once, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMasterTitle = null;
    target.mRvList = null;
    target.mTvCount = null;
  }
}
