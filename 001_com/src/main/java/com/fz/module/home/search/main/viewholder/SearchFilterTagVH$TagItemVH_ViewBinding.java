/*
 * Binds the tag label TextView of the nested TagItemVH, which draws one selectable value in a
 * filter row, and clears it on unbind.
 */
package com.fz.module.home.search.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.home.R;

public class SearchFilterTagVH$TagItemVH_ViewBinding implements Unbinder {
  private SearchFilterTagVH.TagItemVH target;

  @UiThread
  public SearchFilterTagVH$TagItemVH_ViewBinding(SearchFilterTagVH.TagItemVH target, View source) {
    this.target = target;

    // Throws if tv_tag is missing from the item layout or is not a TextView, and names mTvTag in
    // the message.
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterTagVH.TagItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.mTvTag = null;
  }
}
