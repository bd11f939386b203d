/*
 * Binds the rank and word TextViews of a SearchWordVH and releases them on unbind.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class SearchWordVH_ViewBinding implements Unbinder {
  private SearchWordVH target;

  @UiThread
  public SearchWordVH_ViewBinding(SearchWordVH target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing or of the wrong type, and name the field in the
    // error.
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWordVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    this.target = null;

    target.mTvRank = null;
    target.mTvWord = null;
  }
}
