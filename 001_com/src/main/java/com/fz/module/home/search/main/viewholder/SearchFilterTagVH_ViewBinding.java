/*
 * Binds the tag RecyclerView and the divider view of a SearchFilterTagVH and clears both on
 * unbind.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class SearchFilterTagVH_ViewBinding implements Unbinder {
  private SearchFilterTagVH target;

  @UiThread
  public SearchFilterTagVH_ViewBinding(SearchFilterTagVH target, View source) {
    this.target = target;

    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    // The divider is bound as a plain View because the holder only toggles its visibility.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterTagVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw.
    this.target = null;

    target.mRvTag = null;
    target.mViewLine = null;
  }
}
