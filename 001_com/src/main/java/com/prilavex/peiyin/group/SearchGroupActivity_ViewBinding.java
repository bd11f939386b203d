/*
 * Binds SearchGroupActivity's nine view fields to views found by id in a source view, and clears
 * them on unbind. The constructor fills every field at once and fails if a required view is
 * absent. unbind nulls each field and drops the target, so it can run only once per binding.
 */
package com.prilavex.peiyin.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.groupCreating.AutoNextLineLayout;

public class SearchGroupActivity_ViewBinding implements Unbinder {
  private SearchGroupActivity target;

  public SearchGroupActivity_ViewBinding(SearchGroupActivity target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivIcoSearch = Utils.findRequiredViewAsType(source, R.id.iv_ico_search, "field 'ivIcoSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.autoNextLineLayout = Utils.findRequiredViewAsType(source, R.id.autoNextLineLayout, "field 'autoNextLineLayout'", AutoNextLineLayout.class);
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Uses the untyped lookup because vNoData is declared as a plain View.
    target.vNoData = Utils.findRequiredView(source, R.id.v_no_data, "field 'vNoData'");
    target.lvGroups = Utils.findRequiredViewAsType(source, R.id.lv_groups, "field 'lvGroups'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchGroupActivity target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.ivIcoSearch = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.autoNextLineLayout = null;
    target.tvHotSearch = null;
    target.tvNoData = null;
    target.vNoData = null;
    target.lvGroups = null;
  }
}
